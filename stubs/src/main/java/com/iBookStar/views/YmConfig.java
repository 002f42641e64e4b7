/* Stand-in for the iBookStar novel reader SDK's YmConfig (not served), plain: it keeps the user id; with no reader
 * bundled, openReader only logs that no reader is present. */
package com.iBookStar.views;

import android.util.Log;

public class YmConfig {
    private static String outUserId;

    public static void setOutUserId(String userId) {
        outUserId = userId;
    }

    public static void openReader() {
        Log.w("YmConfig", "no novel reader in this build; user " + outUserId);
    }
}
