/* Stand-in for RxErrorHandler (not served): the app's hook that is told of every error an ErrorHandleSubscriber receives. */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
