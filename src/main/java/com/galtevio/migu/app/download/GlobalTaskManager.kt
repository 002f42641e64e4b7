package com.galtevio.migu.app.download

import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.UnifiedListenerManager

/**
 * One app-wide okdownload listener registry, so a screen opened again reattaches to a download
 * that is still running instead of starting it twice.
 */
class GlobalTaskManager private constructor() {
    private val mManager = UnifiedListenerManager()

    fun attachListener(task: DownloadTask, listener: DownloadListener) = mManager.attachListener(task, listener)

    /** The task's listeners are dropped once it ends, whatever the cause. */
    fun addAutoRemoveListenersWhenTaskEnd(id: Int) = mManager.addAutoRemoveListenersWhenTaskEnd(id)

    /** Attaches listener and enqueues the task with all listeners attached to it. */
    fun enqueueTask(task: DownloadTask, listener: DownloadListener) =
            mManager.enqueueTaskWithUnifiedListener(task, listener)

    companion object {
        private val sInstance by lazy { GlobalTaskManager() }

        @JvmStatic
        fun getInstance(): GlobalTaskManager = sInstance
    }
}
