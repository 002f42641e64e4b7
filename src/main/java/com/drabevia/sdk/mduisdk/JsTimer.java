package com.drabevia.sdk.mduisdk;

import android.os.CountDownTimer;

/**
 * 浏览计时：每秒一次，长时间未操作（hasTimedOut）时不计时，累计够 duration 秒后完成
 */
final class JsTimer extends CountDownTimer {
    private final JsWebActivity activity;

    JsTimer(JsWebActivity activity) {
        // 最多等三倍时长
        super(activity.duration * 3000L, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.hasTimedOut || activity.hasFinished) return;
        activity.progress++;
        int left = activity.duration - activity.progress;
        if (left <= 0) {
            cancel();
            activity.jsListener.onFinish();
        } else {
            activity.jsListener.onTick(left);
        }
    }

    @Override
    public void onFinish() {
        if (!activity.hasFinished) {
            activity.promptText.setText("任务超时，请返回重新开始");
        }
    }
}
