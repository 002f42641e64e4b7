/*
 * Carries one H5 task's identifiers between the link parser and the task reports.
 * AdUriHandler.buildJsParams fills it, and TaskReporter reads source, adId, taskId, step and
 * reportId from it to build each request. It is Serializable, so it can be put into an Intent or
 * Bundle as a serializable extra.
 */
package com.drabevia.sdk.mduisdk.task;

import java.io.Serializable;

/**
 * H5任务参数
 *
 */
public final class JsParams implements Serializable {
    /**
     * Filled from the stored CID. Like userId, which holds the device id, it has no getter, so
     * only toString reads it.
     */
    private String mediumId;
    private String userId;
    private String source;
    private String adId;
    private String taskId;
    private String reportId;
    // 当前步骤，如 S1、S2、S3
    private String step;
    private String price;
    /**
     * Null when the taskGuide JSON lacks this step or fails to parse.
     */
    private TaskGuide guideS1;
    private TaskGuide guideS2;
    private TaskGuide guideS3;

    /**
     * Returns milliseconds since the epoch as a decimal string, read fresh on each call, so every
     * TaskReporter request carries its own send time.
     */
    public static String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public final String getSource() {
        return source;
    }

    public final void setGuideS1(TaskGuide guideS1) {
        this.guideS1 = guideS1;
    }

    public final void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public final String getAdId() {
        return adId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setGuideS2(TaskGuide guideS2) {
        this.guideS2 = guideS2;
    }

    public final String getTaskId() {
        return taskId;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void setGuideS3(TaskGuide guideS3) {
        this.guideS3 = guideS3;
    }

    public final void setAdId(String adId) {
        this.adId = adId;
    }

    public final String getReportId() {
        return reportId;
    }

    public final void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public final String getStep() {
        return step;
    }

    public final void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public final void setStep(String step) {
        this.step = step;
    }

    public final TaskGuide getGuideS1() {
        return guideS1;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final TaskGuide getGuideS2() {
        return guideS2;
    }

    public final TaskGuide getGuideS3() {
        return guideS3;
    }

    public final String getPrice() {
        return price;
    }

    @Override
    public final String toString() {
        // timestamp and duration are printed as the fixed values null and 0, because the class
        // stores neither.
        return "JsParamsBean{" +
                "mediumId='" + mediumId + '\'' +
                ", userId='" + userId + '\'' +
                ", source='" + source + '\'' +
                ", adId='" + adId + '\'' +
                ", taskId='" + taskId + '\'' +
                ", reportId='" + reportId + '\'' +
                ", step='" + step + '\'' +
                ", timestamp='" + null + '\'' +
                ", duration=" + 0 +
                ", price=" + price +
                ", S1=" + guideS1 +
                ", S2=" + guideS2 +
                ", S3=" + guideS3 +
                '}';
    }

}
