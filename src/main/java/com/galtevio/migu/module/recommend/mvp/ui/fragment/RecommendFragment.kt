/*
 * Shows recommendations in a pager with a dot indicator and acts on a tapped item according to its
 * behavior_type. The presenter loads the list and hands it back through showRecommendList. For app
 * items it launches the app if installed, installs an APK already on disk, or starts a download.
 * The download goes through GlobalTaskManager with a NotificationSampleListener, which calls back
 * here. A finished download, or a notification-click broadcast, leads to installApk, and both
 * paths read the shared mTask.
 */
package com.galtevio.migu.module.recommend.mvp.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gyf.barlibrary.ImmersionBar
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DeviceUtils
import com.jess.arms.utils.LogUtils
import com.galtevio.migu.R
import com.galtevio.migu.app.download.GlobalTaskManager
import com.galtevio.migu.app.download.listener.DownloadTaskListener
import com.galtevio.migu.app.download.listener.NotificationSampleListener
import com.galtevio.migu.app.utils.FileUtil
import com.galtevio.migu.common.Constant
import com.galtevio.migu.common.Router
import com.galtevio.migu.common.onPageSelectedListener
import com.galtevio.migu.common.toast
import com.galtevio.migu.module.recommend.di.component.DaggerRecommendComponent
import com.galtevio.migu.module.recommend.mvp.contract.RecommendContract
import com.galtevio.migu.module.recommend.mvp.model.entity.RecommendList
import com.galtevio.migu.module.recommend.mvp.presenter.RecommendPresenter
import com.galtevio.migu.module.recommend.mvp.ui.adapter.RecommendListDotAdapter
import com.galtevio.migu.module.recommend.mvp.ui.adapter.RecommendPageAdapter
import com.galtevio.migu.module.task.mvp.ui.activity.HighTaskDetailActivity
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import com.maning.updatelibrary.InstallUtils
import kotlinx.android.synthetic.main.fragment_recommend.*

import java.io.File

class RecommendFragment : BaseFragment<RecommendPresenter>(), RecommendContract.View, DownloadTaskListener {

    /**
     * Built lazily because it needs the attached activity; initData is its first use.
     */
    private val mAdapter by lazy {
        RecommendPageAdapter(activity!!)
    }

    /**
     * Assigned in initData, which must run before any tap or download callback reads it, or
     * lateinit access throws.
     */
    private lateinit var mListener: NotificationSampleListener

    /**
     * Holds only the most recently started download, so the receiver and the install callback act
     * on that task's file and id.
     */
    private var mTask: DownloadTask? = null

    private var mDotAdapter = RecommendListDotAdapter()

    companion object {
        fun newInstance(): BaseFragment<*> {
            val fragment = RecommendFragment()
            return fragment
        }
    }

    override fun useImmersionBar(): Boolean {
        return true
    }

    override fun setupImmersionBar(immersionBar: ImmersionBar) {
        immersionBar.statusBarDarkFont(false).titleBar(tv_title).init()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerRecommendComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun layoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_recommend, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewPager.adapter = mAdapter
        dot_recyclerView.adapter = mDotAdapter
        mListener = NotificationSampleListener(activity!!)
        mListener.setDownloadTaskListener(this)
        // Registered here and unregistered in onDestroyView, so it receives only while the view
        // exists; the action must match the broadcast fired on notification click.
        val filter = IntentFilter("NotificationClickReceiver")
        activity!!.registerReceiver(receiver, filter)

        // Keeps the highlighted dot equal to the selected page index.
        viewPager.onPageSelectedListener {
            mDotAdapter.setDotPosition(it)
        }

        mAdapter.onCallback {
            // The callback passes the clicked position, which indexes the list set by
            // showRecommendList.
            val item = mAdapter.item[it]
            // 1 opens the task detail screen, 2 routes to the item URL, 4 handles an app download;
            // any other value does nothing.
            when(item.behavior_type){
                1 -> HighTaskDetailActivity.start(activity!!, item.taskNo)
                2 -> Router.go(activity!!, item.url)
                4 -> {
                    // For taskNo 57, apkName is "jingle_recommend_57" and path is APK_SAVE_PATH
                    // plus "jingle_recommend_57.apk". initTask writes that same name into the same
                    // folder, so a later tap finds the downloaded file.
                    val apkName: String = "jingle_recommend_" + "${item.taskNo}"
                    val path: String = Constant.APK_SAVE_PATH + apkName + ".apk"
                    if (DeviceUtils.isPackageExist(getActivity(), item.package_name)) {
                        val intent = getActivity()!!.packageManager.getLaunchIntentForPackage(item.package_name)
                        startActivity(intent)
                    } else {
                        // Reuses a file on disk only if it passes the APK check; otherwise it
                        // downloads again.
                        if (FileUtil.isExist(path) && FileUtil.isApkFile(getActivity(), path)) {
                            installApk(path)
                        } else {
                            initTask(item.url, apkName)
                            mListener.mApkName = item.app_name
                            mListener.initNotification()
                        }
                    }
                }
            }
        }

        mPresenter.getRecmmendList()
    }

    private fun initTask(apkUrl: String, apkName: String) {
        mTask = DownloadTask.Builder(apkUrl, File(Constant.APK_SAVE_PATH))
                .setFilename(apkName + ".apk")
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false)
                .build()

        mTask?.run {
            GlobalTaskManager.getInstance().attachListener(this, mListener)
            // Listeners are detached automatically when the task ends, so repeated taps do not
            // pile up listeners.
            GlobalTaskManager.getInstance().addAutoRemoveListenersWhenTaskEnd(this.id)

            // A tap while the same task is pending or running attaches the listener but does not
            // enqueue a second copy.
            if (!StatusUtil.isSameTaskPendingOrRunning(this)) {
                GlobalTaskManager.getInstance().enqueueTask(this, mListener)
            }
        }
    }

    // Installs the downloaded APK when the download notification is clicked
    private val receiver = object : BroadcastReceiver() {
        // A missing file is ignored silently. A file that fails the APK check shows an error toast
        // instead of installing.
        override fun onReceive(context: Context, intent: Intent) {
            mTask?.run {
                when {
                    !FileUtil.isExist(this.file.toString()) -> Unit
                    !FileUtil.isApkFile(activity, this.file.toString()) -> toast("应用安装文件错误，请重新下载或者联系客服！")
                    else -> installApk(this.file.toString())
                }
            }
        }
    }

    private fun installApk(path: String) {
        // On success, the notification is removed through the listener's manager using the task id
        // as its key; a failure is ignored.
        InstallUtils.installAPK(activity, path, object : InstallUtils.InstallCallBack {
            override fun onSuccess() {
                mTask?.run {
                    mListener.mManager.cancel(this.id)
                }
            }

            override fun onFail(e: Exception) {

            }
        })
    }

    /**
     * Only COMPLETED leads to an install, with the same file checks as the receiver. ERROR logs
     * realCause, and every other cause, such as cancellation, is ignored.
     */
    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {
        when (cause) {
            EndCause.COMPLETED -> {
                when {
                    !FileUtil.isExist(task.file.toString()) -> Unit
                    !FileUtil.isApkFile(activity, task.file.toString()) -> toast("应用安装文件错误，请重新下载或者联系客服！")
                    else -> installApk(task.file.toString())
                }
            }
            EndCause.ERROR -> LogUtils.e("++++++++++---------realCause--->$realCause")
            else -> {
            }
        }
    }

    override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {

    }

    override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {

    }

    override fun taskStart(task: DownloadTask) {
    }

    override fun showRecommendList(data: MutableList<RecommendList>) {
        // The adapter gets its own copy of the list, while the dot adapter receives the list as
        // given.
        mAdapter.item = data.toMutableList()
        mAdapter.notifyDataSetChanged()
        mDotAdapter.setNewData(data)
    }

    /**
     * Reloads the list; the result arrives again through showRecommendList.
     */
    fun refresh() {
        mPresenter.getRecmmendList()
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down, matching the registration in initData.
        activity?.unregisterReceiver(receiver)
        super.onDestroyView()
    }
}
