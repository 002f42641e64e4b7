/*
 * Holds one step of an H5 task, built from the S1, S2 or S3 object by AdUriHandler.parseTaskGuide
 * and kept inside JsParams.
 */
package com.drabevia.sdk.mduisdk.task;

import java.io.Serializable;

/**
 * 每个任务操作具体的步骤
 *
 */
public final class TaskGuide implements Serializable {
    /**
     * id, taskId and gold have setters but no getters here, so toString is their only reader.
     */
    private String id;

    private String taskId;

    // 引导信息
    private String taskGuide;

    // 该步骤时长
    private int duration;

    // 该步骤奖励
    private int gold;

    public final String getTaskGuide() {
        return taskGuide;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final int getDuration() {
        return duration;
    }

    public final void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public final void setGold(int gold) {
        this.gold = gold;
    }

    public final void setTaskGuide(String taskGuide) {
        this.taskGuide = taskGuide;
    }

    @Override
    public final String toString() {
        // Prints taskId without quotes, unlike id and taskGuide.
        return "TaskGuideBen{" +
                "id='" + id + '\'' +
                ", taskId=" + taskId +
                ", taskGuide='" + taskGuide + '\'' +
                ", duration=" + duration +
                ", gold=" + gold +
                '}';
    }
}
