/* Stand-in for DBFlow 5's StringUtils (com.dbflow5, not served): the one check the app calls. */
package com.dbflow5;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNotNullOrEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}
