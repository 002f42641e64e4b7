/*
 * Sends H5 task progress to three endpoints: monitorTask to jstask/monitor, finishTaskStep to
 * jstask/finish and submitTaskReport to jstask/jsok. Each builds the same query string from the
 * device id, the stored CID and CUID, and the JsParams fields. It encrypts that string with
 * AesCrypto, URL-encodes the result and posts it as a single sign field. A successful monitor
 * reply stores a report id in JsWebActivity.jsParams, and submitTaskReport reads the report id
 * from the JsParams it is given.
 */
package com.drabevia.sdk.mduisdk.task;

import android.app.Activity;

import com.drabevia.sdk.mduisdk.AdKeys;
import com.drabevia.sdk.mduisdk.AdManager;
import com.drabevia.sdk.mduisdk.PrefKeys;
import com.drabevia.sdk.mduisdk.TaskCallback;
import com.drabevia.sdk.mduisdk.network.AdHttpClient;
import com.drabevia.sdk.mduisdk.network.AesCrypto;
import com.drabevia.sdk.mduisdk.network.DeviceInfo;

import java.net.URLEncoder;

/**
 * 砖块任务进度上报
 *
 */
public final class TaskReporter {
    private Activity activity;

    public TaskReporter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Differs from monitorTask only in the trailing reportId field, taken from jsParams, and in
     * the endpoint. Its callback fires only when the reply's code is 1.
     */
    public final void submitTaskReport(JsParams jsParams, TaskCallback callback) {
        String imei = DeviceInfo.getDeviceId(activity);
        String chromid = AdManager.getInstance(activity).getValue(PrefKeys.CID);
        String chromuid = AdManager.getInstance(activity).getValue(PrefKeys.CUID);
        StringBuilder params = new StringBuilder();
        params.append("imei=").append(imei).append("&cid=").append(chromid)
                .append("&cuid=").append(chromuid).append("&source=")
                .append(jsParams.getSource()).append("&adId=").append(jsParams.getAdId())
                .append("&taskId=").append(jsParams.getTaskId()).append("&step=")
                .append(jsParams.getStep()).append("&timestamp=")
                .append(JsParams.currentTimestamp()).append("&reportId=")
                .append(jsParams.getReportId());

        // URL-encoding keeps any '+', '=' or '&' in the encrypted text from being read as a space
        // or a form separator.
        String s = AesCrypto.encrypt(params.toString());
        String encode = URLEncoder.encode(s);
        String text = ("sign=" + encode);

        String reportId = ("reportId:" + jsParams.getReportId());
        String urls = AdKeys.url("api/jstask/jsok");
        String si1 = "url:" + urls;
        AdHttpClient.sendPost(urls, text, new TaskFinishCallback(this, callback));
    }

    /**
     * Sends the same request as submitTaskReport, but takes reportId from the argument instead of
     * from jsParams and posts to jstask/finish. The reply is ignored.
     */
    public final void finishTaskStep(JsParams jsParams, String reportId) {
        String imei = DeviceInfo.getDeviceId(activity);
        String chromid = AdManager.getInstance(activity).getValue(PrefKeys.CID);
        String chromuid = AdManager.getInstance(activity).getValue(PrefKeys.CUID);
        StringBuilder params = new StringBuilder();
        params.append("imei=").append(imei).append("&cid=").append(chromid)
                .append("&cuid=").append(chromuid).append("&source=")
                .append(jsParams.getSource()).append("&adId=").append(jsParams.getAdId())
                .append("&taskId=").append(jsParams.getTaskId()).append("&step=")
                .append(jsParams.getStep()).append("&timestamp=")
                .append(JsParams.currentTimestamp()).append("&reportId=")
                .append(reportId);
        String text = ("sign=" + URLEncoder.encode(AesCrypto.encrypt(params.toString())));
        String urls = AdKeys.url("api/jstask/finish");
        String si1 = "url:" + urls;
        AdHttpClient.sendPost(urls, text, new TaskStepFinishCallback(this));
    }

    /**
     * 持续监测任务执行进度（发送http请求，持续监测任务是否完成）
     *
     */
    public final void monitorTask(JsParams jsParams, TaskCallback callback) {
        // Sends no reportId; the reply supplies one through TaskMonitorCallback.
        String imei = DeviceInfo.getDeviceId(activity);
        String chromid = AdManager.getInstance(activity).getValue(PrefKeys.CID);
        String chromuid = AdManager.getInstance(activity).getValue(PrefKeys.CUID);
        StringBuilder params = new StringBuilder();
        params.append("imei=").append(imei).append("&cid=").append(chromid)
                .append("&cuid=").append(chromuid).append("&source=")
                .append(jsParams.getSource()).append("&adId=").append(jsParams.getAdId())
                .append("&taskId=").append(jsParams.getTaskId()).append("&step=")
                .append(jsParams.getStep()).append("&timestamp=")
                .append(JsParams.currentTimestamp());
        String text = ("sign=" + URLEncoder.encode(AesCrypto.encrypt(params.toString())));

        String si1 = ("params:" + text);
        String urls = AdKeys.url("api/jstask/monitor");
        AdHttpClient.sendPost(urls, text, new TaskMonitorCallback(this, callback));
    }
}
