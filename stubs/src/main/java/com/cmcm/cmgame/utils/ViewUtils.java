/* Stand-in for the cmgame SDK's ViewUtils (not served): whether a view shows on screen. */
package com.cmcm.cmgame.utils;

import android.graphics.Rect;
import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static boolean isViewVisible(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}
