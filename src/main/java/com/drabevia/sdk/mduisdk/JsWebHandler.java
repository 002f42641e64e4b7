package com.drabevia.sdk.mduisdk;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.drabevia.sdk.mduisdk.network.ToastUtil;
import com.drabevia.sdk.mduisdk.task.JsListener;
import com.drabevia.sdk.mduisdk.task.JsParams;
import com.drabevia.sdk.mduisdk.task.TaskGuide;

/**
 * 浏览任务的流程：开始监测 → 计时 → 完成本步并提交
 */
final class JsWebHandler extends Handler implements TaskCallback, JsListener {
    static final int MSG_IDLE = 1;
    private final JsWebActivity activity;
    private String reportId = "";

    JsWebHandler(JsWebActivity activity) {
        this.activity = activity;
    }

    // 页面首次加载完成：有任务参数时先上报开始，否则直接按 duration 计时
    void startTask() {
        activity.jsListener = this;
        JsParams params = JsWebActivity.jsParams;
        if (params != null) {
            TaskGuide guide = guide(params);
            if (guide != null && !TextUtils.isEmpty(guide.getTaskGuide())) {
                activity.promptText.setText(guide.getTaskGuide());
            }
            activity.jsBridge.monitorTask(params, this);
        } else {
            onTaskResult("", activity.duration);
        }
    }

    private static TaskGuide guide(JsParams params) {
        if ("S2".equals(params.getStep())) return params.getGuideS2();
        if ("S3".equals(params.getStep())) return params.getGuideS3();
        return params.getGuideS1();
    }

    // 监测开始（服务器返回 reportId 与时长）
    @Override
    public void onTaskResult(String reportId, int duration) {
        this.reportId = reportId;
        if (duration > 0) activity.duration = duration;
        JsWebActivity.clearProgress(activity, 0);
        activity.progressBar.setMax(activity.duration);
        activity.progressBar.setProgress(0);
        if (activity.timer != null) activity.timer.cancel();
        activity.timer = new JsTimer(activity);
        activity.timer.start();
        sendEmptyMessageDelayed(MSG_IDLE, 20000L);
    }

    @Override
    public void onTick(int secondsLeft) {
        activity.progressBar.setProgress(activity.progress);
        activity.promptText.setText("继续浏览" + secondsLeft + "秒即可完成任务");
    }

    @Override
    public void onFinish() {
        JsWebActivity.markFinished(activity, true);
        removeMessages(MSG_IDLE);
        activity.progressBar.setProgress(activity.duration);
        activity.promptText.setText("浏览完成，正在提交…");
        JsParams params = JsWebActivity.jsParams;
        if (params == null) {
            taskDone();
            return;
        }
        activity.jsBridge.finishTaskStep(params, reportId);
        activity.jsBridge.submitTaskReport(params, new TaskCallback() {
            @Override
            public void onTaskResult(String id, int duration) {
                taskDone();
            }
        });
    }

    private void taskDone() {
        JsWebActivity.enableFinishOnBack(activity, true);
        activity.promptText.setText("任务完成，可以返回了");
        ToastUtil.showToast(activity, "任务完成");
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_IDLE && !activity.hasFinished) {
            JsWebActivity.markTimedOut(activity, true);
            activity.promptText.setText("长时间未操作，请滑动浏览页面继续计时");
        }
    }
}
