package com.drabevia.sdk.mduisdk;

/**
 * 当前进行中的签到试玩
 */
final class ForegroundState {
    private static AppUtils current;

    static AppUtils get() {
        return current;
    }

    static void set(AppUtils state) {
        current = state;
    }
}
