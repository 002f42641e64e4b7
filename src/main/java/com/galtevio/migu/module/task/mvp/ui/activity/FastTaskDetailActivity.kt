/*
 * Shows one fast task's details and takes it from acceptance, through opening, downloading,
 * installing or launching the target, to collecting the reward. onRefresh asks the presenter for
 * data. The result arrives in showFastTaskDetail, which stores it in mFastTaskDetail, fills the
 * views and rebuilds mTask for the APK. Button clicks branch on is_receive and uncollected_money
 * into presenter calls or startTask. Download events come back through mListener to the
 * DownloadTaskListener callbacks, which swap the progress bar and buttons and install the APK on
 * completion; a broadcast receiver registered in initData and unregistered in onDestroy can also
 * trigger installation.
 */
package com.galtevio.migu.module.task.mvp.ui.activity

import android.app.AppOpsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.jess.arms.utils.LogUtils
import com.galtevio.migu.R
import com.galtevio.migu.app.UseTimeStatistic.domain.UseTimeDataManager
import com.galtevio.migu.app.download.GlobalTaskManager
import com.galtevio.migu.app.download.listener.DownloadTaskListener
import com.galtevio.migu.app.download.listener.NotificationSampleListener
import com.galtevio.migu.app.utils.FileUtil
import com.galtevio.migu.common.Constant
import com.galtevio.migu.common.Router
import com.galtevio.migu.common.click
import com.galtevio.migu.common.getColorRes
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.common.toJson
import com.galtevio.migu.common.toast
import com.galtevio.migu.common.entity.TabEntity
import com.galtevio.migu.common.event.RefreshBalanceEvent
import com.galtevio.migu.module.task.di.component.DaggerFastTaskDetailComponent
import com.galtevio.migu.module.task.mvp.contract.FastTaskDetailContract
import com.galtevio.migu.module.task.mvp.model.entity.FastTaskDetail
import com.galtevio.migu.module.task.mvp.presenter.FastTaskDetailPresenter
import com.galtevio.migu.module.task.mvp.ui.adapter.FastTaskDetailListAdapter
import com.galtevio.migu.module.task.mvp.ui.adapter.FastTaskNoticeAdapter
import com.galtevio.migu.widget.decoration.DividerDecoration
import com.kennyc.view.MultiStateView
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import com.maning.updatelibrary.InstallUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_fast_task_detail.*
import java.io.File
import org.simple.eventbus.EventBus

class FastTaskDetailActivity : BaseActivity<FastTaskDetailPresenter>(),
    FastTaskDetailContract.View, OnRefreshListener, DownloadTaskListener {

    private var mFastTaskDetail: FastTaskDetail? = null

    /**
     * Read lazily from the "TASK_NO" extra written by start, and sent with every presenter
     * request.
     */
    private val mTaskNo: String by lazy {
        intent.getStringExtra("TASK_NO")
    }

    /**
     * The key "PACKAG_ENAME" must match the spelling used in start. The value is null when the
     * caller omits it, and it selects the usage-time records sent in onRefresh.
     */
    private val mPackageName: String? by lazy {
        intent.getStringExtra("PACKAG_ENAME")
    }

    /**
     * Built on first use with this activity as its DownloadTaskListener, so GlobalTaskManager
     * events reach taskStart, progress and taskEnd here. The same instance is attached in
     * initTask, passed to every enqueueTask call and given the app name in showFastTaskDetail.
     */
    private val mListener: NotificationSampleListener by lazy {
        NotificationSampleListener(this).apply {
            setDownloadTaskListener(this@FastTaskDetailActivity)
        }
    }

    private val mUseTimeDataManager: UseTimeDataManager by lazy {
        UseTimeDataManager(this)
    }

    private val mNoticeAdapter = FastTaskNoticeAdapter()

    private var mAdapter = FastTaskDetailListAdapter()

    /**
     * Rebuilt by initTask each time showFastTaskDetail runs. Until the first detail arrives it is
     * null, so startTask's download branch, installApk's success callback and the receiver do
     * nothing.
     */
    private var mTask: DownloadTask? = null

    companion object {
        /**
         * Puts both values into a bundle under the keys the lazy fields read; packageName defaults
         * to null.
         */
        fun start(context: Context, taskNo: String?, packageName: String? = null) {
            val bundle = Bundle()
            bundle.putString("TASK_NO", taskNo)
            bundle.putString("PACKAG_ENAME", packageName)
            ArmsUtils.startActivity(context, FastTaskDetailActivity::class.java, bundle)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerFastTaskDetailComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun layoutId(savedInstanceState: Bundle?) = R.layout.activity_fast_task_detail

    override fun initData(savedInstanceState: Bundle?) {
        notice_recyclerView.adapter = mNoticeAdapter
        recyclerView.adapter = mAdapter
        val itemDecoration = DividerDecoration()
        recyclerView.addItemDecoration(itemDecoration)
        refreshLayout.setOnRefreshListener(this)

        // Listens for the "NotificationClickReceiver" action; it stays registered until onDestroy
        // unregisters it.
        val filter =  IntentFilter("NotificationClickReceiver")
        registerReceiver(receiver, filter)

        //加载数据
        onRefresh(refreshLayout)

        //设置点击事件
        arrayOf(rtv_start_task, rtv_receive_award).click {
            // Both buttons do nothing until a detail has loaded. For start, an unaccepted task
            // (is_receive == 0) is first accepted by the presenter, whose success calls startTask
            // with true; an accepted task goes straight to startTask with false.
            when (it) {
                rtv_start_task -> {
                    mFastTaskDetail?.run {
                        if (is_receive == 0) {
                            mPresenter.receiveTask(mTaskNo)
                        } else {
                            startTask(this, false)
                        }
                    }
                }
                rtv_receive_award -> {
                    mFastTaskDetail?.run {
                        // The presenter is asked only when uncollected_money is positive; zero or
                        // a negative value only shows a toast.
                        if (uncollected_money <= 0) {
                            toast("你还没有可以领取的奖励哦！")
                        } else {
                            mPresenter.receiveReward(mTaskNo)
                        }
                    }
                }
            }
        }

    }

    /**
     * Carries out the task according to type: 3 and 4 copy download_url to the clipboard and
     * launch a fixed app package, 5 hands download_url to Router, and any other type downloads,
     * installs or opens an app. isStartTask is true only right after acceptance. For types 3 to 5
     * it decides whether the button labels change, and for other types it forces a fresh download.
     */
    private fun startTask(fastTaskDetail: FastTaskDetail, isStartTask: Boolean) {
        when (fastTaskDetail.type) {
            3 -> {
                // A missing package stops here, before anything is copied.
                if (!DeviceUtils.isPackageExist(this, "com.tencent.mm")) {
                    toast("请检查是否安装微信")
                    return
                }
                // 复制文字
                DeviceUtils.copyTextToBoard(this, fastTaskDetail.download_url)

                // 跳转微信
                val intent = packageManager.getLaunchIntentForPackage("com.tencent.mm")
                startActivity(intent)

                toast("已复制微信公众号，请粘贴搜索关注即可或者任务奖励！！")
                // Only right after acceptance do the labels change and the reward button appear;
                // later clicks keep the labels set by showFastTaskDetail.
                if (!isStartTask) {
                    return
                }
                rtv_start_task.text = "复制打开"
                rtv_receive_award.isVisible(true)
            }
            4 -> {
                if (!DeviceUtils.isPackageExist(this, "com.tencent.mobileqq")) {
                    toast("请检查是否安装手机QQ")
                    return
                }
                // 复制文字
                DeviceUtils.copyTextToBoard(this, fastTaskDetail.download_url)

                // 跳转QQ
                val intent = packageManager.getLaunchIntentForPackage("com.tencent.mobileqq")
                startActivity(intent)

                toast("已复制QQ账号，请粘贴搜索添加即可获得任务奖励！！")
                if (!isStartTask) {
                    return
                }
                rtv_start_task.text = "复制打开"
                rtv_receive_award.isVisible(true)
            }
            5 -> {
                Router.go(this, fastTaskDetail.download_url)
                if (!isStartTask) {
                    return
                }
                rtv_start_task.text = "复制打开"
                rtv_receive_award.isVisible(true)
            }
            else -> {
                // Nothing happens when mTask is still null.
                mTask?.let {
                    // The usage-stats app-op check below needs API 21, so older devices stop here.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        toast("手机系统版本过低，请使用5.0及以上版本系统接收任务！")
                        return
                    }
                    val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    // Despite its name, this is true when usage-stats access is not allowed. The
                    // user is then sent to the usage-access settings, and the task does not
                    // proceed.
                    val isGrant =
                        appOpsManager.checkOpNoThrow(
                            AppOpsManager.OPSTR_GET_USAGE_STATS,
                            Process.myUid(), packageName
                        ) != AppOpsManager.MODE_ALLOWED
                    if (isGrant) {
                        startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                        toast("找到值客优选，开启访问权限，才能获得任务奖励！")
                        return
                    }
                    // Right after acceptance the download is always queued, even if the app is
                    // installed or the file already exists.
                    if (isStartTask) {
                        rtv_start_task.text = "安装体验"
                        GlobalTaskManager.getInstance().enqueueTask(it, mListener)
                        return
                    }
                    // Otherwise the order is: launch the installed app, else install a valid APK
                    // already at mTask's file, else download again.
                    if (DeviceUtils.isPackageExist(this, fastTaskDetail.package_name)) {
                        startActivity(packageManager.getLaunchIntentForPackage(fastTaskDetail.package_name))
                    } else {
                        val path = it.file.toString()
                        if (FileUtil.isExist(path) && FileUtil.isApkFile(this, path)) {
                            installApk(path)
                        } else {
                            GlobalTaskManager.getInstance().enqueueTask(it, mListener)
                        }
                    }
                }
            }
        }
    }

    /**
     * On success it cancels the notification keyed by the task id and reloads the detail so the
     * labels reflect the installed app; a failure is logged and shown as a toast.
     */
    private fun installApk(path: String) {
        InstallUtils.installAPK(this, path, object : InstallUtils.InstallCallBack{
            override fun onSuccess() {
                mTask?.run {
                    mListener.mManager.cancel(id)
                    onRefresh(refreshLayout)
                }
            }

            override fun onFail(e: Exception) {
                LogUtils.e("++++++++++---------installApk--->$e")
                toast("应用安装失败，请重新下载或者联系客服！")
            }
        })

    }

    /**
     * Called by the presenter with loaded data. It shows the content state and stores the data for
     * the click handlers and onResume.
     */
    override fun showFastTaskDetail(data: FastTaskDetail) {
        multiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        mFastTaskDetail = data
        iv_app_img.loadImage(data.app_logo)
        tv_app_name.text = data.app_name
        tv_app_size.text = "${data.app_size}MB"
        val moneyStr = data.money
        tv_money.text = "+${moneyStr}元"
        // The reward button is visible only for an accepted task. It is red when uncollected_money
        // is above zero and grey otherwise, matching the click check.
        rtv_receive_award.isVisible(data.is_receive == 1)

        if (data.uncollected_money > 0) {
            rtv_receive_award.delegate.backgroundColor = getColorRes(R.color.public_color_F73A4C)
        } else {
            rtv_receive_award.delegate.backgroundColor = getColorRes(R.color.public_color_CCCCCC)
        }

        // onResume compares the button against these exact labels, so they must stay in step. An
        // accepted task of another type shows "open" if its package is installed and "install"
        // otherwise.
        if (data.is_receive == 1) {
            when (data.type) {
                3 -> {
                    rtv_start_task.text = "复制打开"
                }
                4 -> {
                    rtv_start_task.text = "复制打开"
                }
                5 -> {
                    rtv_start_task.text = "打开应用"
                }
                else -> {
                    if (DeviceUtils.isPackageExist(this, data.package_name)) {
                        rtv_start_task.text = "打开应用"
                    } else {
                        rtv_start_task.text = "安装体验"
                    }
                }
            }
        } else {
            rtv_start_task.text = "立即体验"
        }

        // must_see_h5 is rendered as HTML with no base URL.
        val html = data.must_see_h5
        webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        val titles = ArrayList<CustomTabEntity>()
        data.taskSub.forEachIndexed { _, fastTaskTab ->
            titles.add(TabEntity(fastTaskTab.title))
        }
        tabLayout.setTabData(titles)
        // There is one tab per taskSub entry, in order, so a tab position is also the index of the
        // list it shows.
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mAdapter.setNewData(data.taskSub[position].detail)
            }

            override fun onTabReselect(position: Int) {}
        })
        // getOrNull(0) makes an empty taskSub clear the list instead of throwing.
        mAdapter.setNewData(data.taskSub.getOrNull(0)?.detail)
        mNoticeAdapter.setNewData(data.must_see)
        // For example, id 7 and task_no "A1" give jingle_7_A1.apk under APK_SAVE_PATH. Each reload
        // rebuilds the task for that same file.
        val fileName = "jingle_${data.id}_${data.task_no}"
        initTask(data.download_url, fileName)
        // The app name is set before initNotification runs.
        mListener.mApkName = data.app_name
        mListener.initNotification()
    }

    /**
     * 初始化AppTask
     */
    private fun initTask(apkUrl: String, fileName: String) {
        // Progress callbacks come at most every 80 ms, and passIfAlreadyCompleted is false, so a
        // finished file is downloaded again rather than skipped.
        mTask = DownloadTask.Builder(apkUrl, File(Constant.APK_SAVE_PATH))
            .setFilename("$fileName.apk")
            .setMinIntervalMillisCallbackProcess(80)
            .setPassIfAlreadyCompleted(false)
            .build()
        mTask?.let {
            // 给任务绑定下载监听
            GlobalTaskManager.getInstance().attachListener(it, mListener)
            // 给任务任务结束时，自动移除对应的监听器
            GlobalTaskManager.getInstance().addAutoRemoveListenersWhenTaskEnd(it.id)
            // 判断时候为下载中的状态
            if (StatusUtil.isSameTaskPendingOrRunning(it)) {
                // A download of this same task that is already pending or running hides the
                // buttons and shows progress until taskEnd.
                fpb_task_progress.isVisible(true)
                tv_download_install_prompt.isVisible(true)
                rtv_start_task.isVisible(false)
                rtv_receive_award.isVisible(false)
            }
        }
    }

    /**
     * Also runs on pull-to-refresh. Below API 21 it sends an empty string; otherwise it sends the
     * totalTime values recorded for mPackageName as JSON.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        var useTimeDataJson = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            useTimeDataJson = mUseTimeDataManager.getPackageInfoList(mPackageName).map {
                it.totalTime
            }.toJson()
        }
        // The answer comes back through showFastTaskDetail and complete.
        mPresenter.getFastTaskDetail(mTaskNo, useTimeDataJson)
    }

    override fun complete() {
        // Ends the pull-to-refresh animation once the presenter's request finishes.
        refreshLayout.finishRefresh()
    }

    /**
     * The only caller that passes true to startTask.
     */
    override fun receiveTaskSuccess() {
        mFastTaskDetail?.run {
            startTask(this, true)
        }
    }

    /**
     * Reloads the detail so uncollected_money and the button colour update, then posts
     * RefreshBalanceEvent for balance subscribers.
     */
    override fun receiveRewardSuccess() {
        onRefresh(refreshLayout)
        toast("领取奖励成功")
        EventBus.getDefault().post(RefreshBalanceEvent())
    }

    override fun infoReady(
        task: DownloadTask,
        info: BreakpointInfo,
        fromBreakpoint: Boolean,
        model: Listener4SpeedAssistExtend.Listener4SpeedModel
    ) {

    }

    /**
     * Resets a bar left finished by an earlier run, then hides both buttons while downloading.
     */
    override fun taskStart(task: DownloadTask) {
        if (fpb_task_progress.isFinish) {
            fpb_task_progress.reset()
        }
        fpb_task_progress.isVisible(true)
        tv_download_install_prompt.isVisible(true)
        rtv_start_task.isVisible(false)
        rtv_receive_award.isVisible(false)
    }

    override fun progress(
        task: DownloadTask,
        currentOffset: Long,
        taskSpeed: SpeedCalculator
    ) {
        // For example, 512 of 2048 bytes gives 512 * 100 / 2048 = 25.0, which ArmsUtils.formatting
        // formats before it is set as a float. task.info must be present here.
        val realSet =
            ArmsUtils.formatting(currentOffset.toDouble() * 100 / task.info!!.totalLength)
        fpb_task_progress.progress = realSet.toFloat()
    }

    override fun taskEnd(
        task: DownloadTask,
        cause: EndCause,
        realCause: Exception?,
        taskSpeed: SpeedCalculator
    ) {
        // The buttons come back for every end cause, including cancel and error, and the reward
        // button is shown whatever is_receive is.
        fpb_task_progress.isVisible(false)
        tv_download_install_prompt.isVisible(false)
        rtv_start_task.isVisible(true)
        rtv_receive_award.isVisible(true)
        // Only COMPLETED leads to installation. A missing file returns silently and an invalid APK
        // shows a toast; ERROR only logs the cause.
        when (cause) {
            EndCause.COMPLETED -> {
                val path = task.file.toString()
                if (!FileUtil.isExist(path)) {
                    return
                }
                if (!FileUtil.isApkFile(this@FastTaskDetailActivity, path)) {
                    toast("应用安装文件错误，请重新下载或者联系客服！")
                    return
                }
                installApk(path)
            }
            EndCause.ERROR -> {
                LogUtils.e("++++++++++---------realCause--->$realCause")
            }
            else -> {}
        }
    }

    /**
     * When the user returns, only accepted tasks not of type 3 may reload, so types 4 and 5 use
     * the else branch.
     */
    override fun onResume() {
        super.onResume()
        mFastTaskDetail?.let {
            if (it.is_receive == 1) {
                when (it.type) {
                    3 -> {
                        return
                    }
                    else -> {
                        // If the package is installed while the label still says install, a reload
                        // switches it to the open label. If it is installed and already labelled
                        // open, nothing is reloaded. Every other case reloads.
                        if (DeviceUtils.isPackageExist(this, it.package_name)) {
                            if (rtv_start_task.text == "安装体验") {
                                onRefresh(refreshLayout)
                                return
                            }
                        }
                        if (DeviceUtils.isPackageExist(this, it.package_name)
                            && rtv_start_task.text == "打开应用"
                        ) {
                            return
                        }
                        onRefresh(refreshLayout)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registerReceiver call in initData.
        unregisterReceiver(receiver)
    }

    /**
     * A notification click installs mTask's downloaded file if it exists and is a valid APK. The
     * intent's contents are ignored.
     */
    private val receiver =  object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            mTask?.run {
                val path = file.toString()
                if (!FileUtil.isExist(path)) {
                    return
                }
                if (!FileUtil.isApkFile(this@FastTaskDetailActivity, path)) {
                    toast("应用安装文件错误，请重新下载或者联系客服！")
                } else {
                    installApk(path)
                }
            }
        }
    }
}
