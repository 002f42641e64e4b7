/*
 * Callbacks a caller can register to receive a download task's start, breakpoint info, overall
 * progress and end events, which are passed on from the notification listener.
 */
package com.galtevio.migu.app.download.listener

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend

/**
 * 下载回调
 */

interface DownloadTaskListener {
    fun taskStart(task: DownloadTask)
    fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel)
    fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator)
    /**
     * realCause may be null; cause tells how the task ended.
     */
    fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator)
}
