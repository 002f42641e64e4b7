package com.drabevia.sdk.mduisdk;

/**
 * 当前进行中的签到试玩
 */
final class ForegroundState {
    private static AppUtils2 current;

    static AppUtils2 get() {
        return current;
    }

    static void set(AppUtils2 state) {
        current = state;
    }
}
