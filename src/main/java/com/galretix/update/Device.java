/*
 * Static device helpers: emulator detection by model name, conversions between dp, sp and pixels
 * using the system display metrics, and MD5 hex hashing of strings.
 */
package com.galretix.update;

import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.security.MessageDigest;

/**
 * 设备
 *
 */
public class Device {
    public static final boolean isEmulator = Build.MODEL.equals("sdk") || Build.MODEL.equals("google_sdk");
    public static final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

    public static final String ONE_BASE = "OneBase";
    public static final String API_KEY = "YOUR_API_KEY";
    public static String telecomId = "tel";

    public static int dp2px(float dpVal) {
        // Truncates rather than rounds: 3dp at density 1.5 gives 4.5, which is returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, dm);
    }

    public static int px2dp(float pxVal) {
        // Adding 0.5 before the cast rounds to the nearest value: 45px at density 2.0 gives 22.5 +
        // 0.5 = 23.
        return (int) (pxVal / dm.density + 0.5f);
    }

    public static int sp2px(float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, dm);
    }

    public static int px2sp(float pxVal) {
        return (int) (pxVal / dm.scaledDensity + 0.5f);
    }

    public static String encodeToMD5(String src) {
        byte[] bytes = new byte[0];
        try {
            bytes = MessageDigest.getInstance("MD5").digest(src.getBytes("UTF-8"));
        } catch (Exception e) {
            // On any failure, including a null src, bytes stays empty and no hex digits are
            // produced.
            e.printStackTrace();
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            int c = b & 0xFF;
            // Pads each byte to two digits: 0x0A becomes "0a", and -1 masks to 255, giving "ff".
            if (c < 0x10) {
                builder.append("0");
            }
            builder.append(Integer.toHexString(c));
        }
        return builder.toString();
    }

}
