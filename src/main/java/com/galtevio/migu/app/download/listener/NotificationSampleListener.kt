/*
 * Shows an Android notification that follows an okdownload task, changing one shared builder as
 * each callback arrives and re-posting it under the task id. Call initNotification first, after
 * setting mApkName and any action, because it creates the channel and sets the title, click intent
 * and action. Later callbacks change only the text, the progress bar and the ongoing and
 * auto-cancel flags. The start, info, progress and end events also go to an optional
 * DownloadTaskListener, while the block-level and connect-end callbacks do nothing.
 */
package com.galtevio.migu.app.download.listener

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.NotificationCompat

import com.galtevio.migu.R
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend

/**
 * okdownload通知进度条
 */
class NotificationSampleListener(context: Context) : DownloadListener4WithSpeed() {

    /**
     * Optional; each callback that passes events on checks it for null before calling it.
     */
    private var mTaskListener: DownloadTaskListener? = null

    private val mContext: Context = context.applicationContext
    private val mChannelId = "jingle"
    private var mAction: NotificationCompat.Action? = null
    /**
     * Read by initNotification for the channel name and the title, so set it before that call;
     * taskStart also appends it to the ticker and the text.
     */
    var mApkName = ""
    var mManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * One builder is shared by all callbacks, and each notify builds a new Notification from its
     * current state, so settings made by earlier callbacks carry over.
     */
    var mBuilder = NotificationCompat.Builder(mContext, mChannelId)

    fun setDownloadTaskListener(taskListener: DownloadTaskListener) {
        this.mTaskListener = taskListener
    }

    fun setAction(action: NotificationCompat.Action) {
        this.mAction = action
    }

    fun initNotification() {
        //适配android8.0通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(mChannelId, "正在下载：$mApkName", NotificationManager.IMPORTANCE_MIN)
            mManager.createNotificationChannel(channel)
        }

        val intent = Intent("NotificationClickReceiver")
        // Tapping the notification sends a broadcast with this action string; the request code and
        // flags are 0.
        val pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0)

        mBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setContentTitle("正在下载：$mApkName")
                .setContentText("")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
        // The action is added only if setAction was called before this method.
        if (null != mAction)
            mBuilder.addAction(mAction!!)
    }

    override fun taskStart(task: DownloadTask) {
        mBuilder.setTicker("开始下载" + mApkName)
        mBuilder.setOngoing(true)
        mBuilder.setAutoCancel(false)
        mBuilder.setContentText("开始下载" + mApkName)
        // A max of 0 with indeterminate set to true shows a moving bar until the total length is
        // known.
        mBuilder.setProgress(0, 0, true)
        if (null != mTaskListener)
            mTaskListener!!.taskStart(task)
        // Using task.id as the notification id keeps one notification per task, and each update
        // replaces the one before it.
        mManager.notify(task.id, mBuilder.build())
    }

    override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo, blockSpeed: SpeedCalculator) {
    }

    override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: Map<String, List<String>>) {
        mBuilder.setContentText("玩命下载中...")
        mBuilder.setProgress(0, 0, true)
        mManager.notify(task.id, mBuilder.build())
    }

    override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int,
                            responseHeaderFields: Map<String, List<String>>) {
    }

    override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean,
                           model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
        if (null != mTaskListener)
            mTaskListener!!.infoReady(task, info, fromBreakpoint, model)
    }

    override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) {
    }

    override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
        mBuilder.setContentText("下载速度: " + taskSpeed.speed())
        // Both lengths are converted to Int for the bar. For example, a 100 MB file gives a max of
        // 104857600, and the current offset is also in bytes. task.info must be non-null here or
        // the !! throws.
        mBuilder.setProgress(task.info!!.totalLength.toInt(), currentOffset.toInt(), false)
        if (null != mTaskListener)
            mTaskListener!!.progress(task, currentOffset, taskSpeed)
        mManager.notify(task.id, mBuilder.build())
    }

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {
        // Clearing ongoing lets the user swipe the notification away, and auto-cancel removes it
        // when tapped.
        mBuilder.setOngoing(false)
        mBuilder.setAutoCancel(true)

        when (cause) {
            // Only a completed task gets a full bar (1 of 1) and the install prompt; any other
            // cause leaves the last progress and text on screen.
            EndCause.COMPLETED -> {
                mBuilder.setProgress(1, 1, false)
                mBuilder.setContentText("下载完成点击安装")
            }
            else -> {}
        }
        // The final notification is posted before the listener is told that the task ended.
        mManager.notify(task.id, mBuilder.build())
        if (null != mTaskListener)
            mTaskListener!!.taskEnd(task, cause, realCause, taskSpeed)
    }

}
