package com.drabevia.sdk.mduisdk;

import android.view.MotionEvent;
import android.view.View;

// 每次操作页面都重新开始20秒的未操作计时
final class JsTouchListener implements View.OnTouchListener {
    private final JsWebActivity activity;

    JsTouchListener(JsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.hasTimedOut = false;
            activity.handler.removeMessages(JsWebHandler.MSG_IDLE);
            activity.handler.sendEmptyMessageDelayed(JsWebHandler.MSG_IDLE, 20000L);
        }
        return false;
    }
}
