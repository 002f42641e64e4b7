/* Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served), plain: no device identifier service, so InitSdk
 * answers "device not supported" (1008612) and, like the SDK on that code, calls no listener. */
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    /** ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT of the SDK. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
