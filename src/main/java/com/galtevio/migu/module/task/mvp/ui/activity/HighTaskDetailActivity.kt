/*
 * Shows one high-value task's detail and drives downloading, installing and opening that task's
 * app. onRefresh asks the presenter for the detail. showTaskDetail fills the header, tabs and
 * lists, then builds a DownloadTask whose taskStart, progress and taskEnd callbacks come back
 * through the shared NotificationSampleListener. The start button's label and action depend on
 * whether the task is received and whether its package is installed, and onResume reads that label
 * back to decide whether to reload. mHighTaskDetail and mTask are replaced on every shown detail;
 * the receiver registered in initData and unregistered in onDestroy lets a notification click
 * install the downloaded file.
 */
package com.galtevio.migu.module.task.mvp.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import com.flyco.dialog.listener.OnBtnClickL
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.jess.arms.utils.LogUtils
import com.galtevio.migu.R
import com.galtevio.migu.app.download.GlobalTaskManager
import com.galtevio.migu.app.download.listener.DownloadTaskListener
import com.galtevio.migu.app.download.listener.NotificationSampleListener
import com.galtevio.migu.app.utils.FileUtil
import com.galtevio.migu.app.utils.HtmlUtil
import com.galtevio.migu.common.Constant
import com.galtevio.migu.common.click
import com.galtevio.migu.common.getColorRes
import com.galtevio.migu.common.isNullOrEmpty
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.common.setTextColorRes
import com.galtevio.migu.common.toast
import com.galtevio.migu.common.dialog.DefaultDialog
import com.galtevio.migu.common.entity.TabEntity
import com.galtevio.migu.common.event.RefreshBalanceEvent
import com.galtevio.migu.module.task.di.component.DaggerHighTaskDetailComponent
import com.galtevio.migu.module.task.mvp.contract.HighTaskDetailContract
import com.galtevio.migu.module.task.mvp.model.entity.HighTaskDetail
import com.galtevio.migu.module.task.mvp.model.entity.TaskNotice
import com.galtevio.migu.module.task.mvp.presenter.HighTaskDetailPresenter
import com.galtevio.migu.module.task.mvp.ui.adapter.AdditionalAwardAdapter
import com.galtevio.migu.module.task.mvp.ui.adapter.GameUserInfoAdapter
import com.galtevio.migu.module.task.mvp.ui.adapter.HighTaskDetailListAdapter
import com.galtevio.migu.module.task.mvp.ui.adapter.HighTaskNoticeAdapter
import com.galtevio.migu.module.task.mvp.ui.dialog.MoneyWillSeeDialog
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
import kotlinx.android.synthetic.main.activity_high_task_detail.*
import org.simple.eventbus.EventBus
import java.io.File
import java.util.ArrayList

class HighTaskDetailActivity : BaseActivity<HighTaskDetailPresenter>(), HighTaskDetailContract.View, OnRefreshListener, DownloadTaskListener {

    companion object {
        /**
         * The "TASK_NO" key must match the one mTaskNo reads, since that is the only way the task
         * number reaches this screen.
         */
        fun start(context: Context, taskNo: String?) {
            val bundle = Bundle()
            bundle.putString("TASK_NO", taskNo)
            ArmsUtils.startActivity(context, HighTaskDetailActivity::class.java, bundle)
        }
    }

    /**
     * Read once, on first access, from the launching intent; every presenter call and the
     * extra-award adapter use this value.
     */
    private val mTaskNo: String by lazy { intent.getStringExtra("TASK_NO") }
    private var mHighTaskDetail: HighTaskDetail? = null
    private var mTask: DownloadTask? = null

    /**
     * Set only by the refresh button and cleared in showTaskDetail, so the success toast appears
     * for manual refreshes but not for pull-to-refresh, resume or post-install reloads.
     */
    private var mIsClickRefresh: Boolean = false
    /**
     * Kept across reloads so a refreshed detail re-renders the tab the user last selected.
     */
    private var mTabIndex: Int = 0

    private val mMoneyWillSeeDialog: MoneyWillSeeDialog by lazy { MoneyWillSeeDialog(this) }

    /**
     * Built lazily and pointed back at this activity, so download events reach taskStart, progress
     * and taskEnd. The same instance is attached to every DownloadTask and is used in installApk
     * to cancel the task's notification.
     */
    private val mListener: NotificationSampleListener by lazy {
        val listener = NotificationSampleListener(this)
        listener.setDownloadTaskListener(this)

        listener
    }

    private val mAdditionaAdapter: AdditionalAwardAdapter by lazy { AdditionalAwardAdapter(mTaskNo) }

    private val mDefaultDialog: DefaultDialog by lazy { DefaultDialog(this) }

    private var mApkUrl = "http://dldir3.qq.com/minigamefile/terminal/andriod/HLFish/Android/200000103_HLFish.apk"

    private var mHighTaskNoticeAdapter = HighTaskNoticeAdapter()

    private var mAdapter = HighTaskDetailListAdapter()

    private var mGameUserInfoAdapter = GameUserInfoAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerHighTaskDetailComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)

    }

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_high_task_detail
    }

    override fun initData(savedInstanceState: Bundle?) {
        val filter = IntentFilter("NotificationClickReceiver")
        // Must stay paired with the unregisterReceiver call in onDestroy.
        registerReceiver(receiver, filter)

        notice_recyclerView.adapter = mHighTaskNoticeAdapter
        game_user_info_recyclerView.adapter = mGameUserInfoAdapter

        val manager = (game_user_info_recyclerView.layoutManager as GridLayoutManager)
        // Each grid item decides its own width through its spanSize; the non-null assertion relies
        // on the adapter having an item at every position the grid asks about.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return mGameUserInfoAdapter.getItem(position)!!.spanSize
            }
        }

        recyclerView.adapter = mAdapter

        val dividerDecoration = DividerDecoration()
        // No divider is drawn below the last row.
        dividerDecoration.setDrawLastItem(false)

        recyclerView.addItemDecoration(dividerDecoration)

        refreshLayout.setOnRefreshListener(this)

        initAnimation()

        // With cancelling disabled, the button is the only way to close the dialog, so receiveTask
        // runs on every dismissal.
        mDefaultDialog.setCancelable(false)
        mDefaultDialog.setCanceledOnTouchOutside(false)
        mDefaultDialog
            .title("温馨提示")
            .titleTextColor(getColorRes(R.color.public_color_333333))
            .content("如果你在其他平台下载过此款游戏，有可能出现绑定不了账号的情况！")
            .btnNum(1)
            .btnText("我知道了")
            .setOnBtnClickL(OnBtnClickL {
                // Registers the task; receiveTaskSuccess is the View callback that then starts the
                // download.
                mPresenter.receiveTask(mTaskNo)
                mDefaultDialog.dismiss()
            })

        // The first load goes through the same path as pull-to-refresh; complete() stops the
        // refresh indicator when the request ends.
        onRefresh(refreshLayout)

        //设置点击监听事件 开始任务 领取奖励 刷新
        arrayOf(rtv_start_task, rtv_receive_award, rtv_refresh).click {
            when (it) {
                rtv_start_task -> {
                    // Before the first detail arrives mHighTaskDetail is null, so the button does
                    // nothing.
                    mHighTaskDetail?.run {
                        //判断是否是Android 10
                        if (is_android_q == 0 && Build.VERSION.SDK_INT > 28) {
                            toast("该游戏暂不支持Android 10,请先玩其他游戏。")
                            return@click
                        } else if (is_receive == 0) {
                            mDefaultDialog.show()
                        } else {
                            startTask(this)
                        }
                    }
                }

                rtv_receive_award -> {
                    mHighTaskDetail?.run {
                        // Only a positive uncollected amount calls receiveReward; this matches the
                        // grey button colour showTaskDetail sets when the amount is zero or less.
                        if (uncollected_money <= 0) {
                            toast("你还没有可以领取的奖励哦！")
                            return@click
                        }
                        mPresenter.receiveReward(mTaskNo)
                    }
                }

                rtv_refresh -> {
                    // Set before the reload so showTaskDetail knows to show the success toast.
                    mIsClickRefresh = true

                    onRefresh(refreshLayout)
                }
            }
        }


    }

    /**
     * Does nothing while mTask is null. With isStartTask true it enqueues at once. Otherwise it
     * tries these steps in order: launch the installed package, install an existing valid APK at
     * the task's file path, and finally enqueue the download.
     */
    private fun startTask(highTaskDetail: HighTaskDetail, isStartTask: Boolean = false) {
        mTask?.let { task ->
            if (isStartTask) {
                // onResume compares this label, so setting it here makes a later resume after
                // installation trigger a reload.
                rtv_start_task.text = "下载安装"

                GlobalTaskManager.getInstance().enqueueTask(task, mListener)

                return
            }

            if (DeviceUtils.isPackageExist(this, highTaskDetail.package_name)) {
                this.startActivity(this.packageManager.getLaunchIntentForPackage(highTaskDetail.package_name))
                return
            }

            var path = task.file.toString()

            when {
                // An existing file that fails the APK check falls through to the enqueue below, so
                // it is downloaded again.
                FileUtil.isExist(path) -> {
                    if (FileUtil.isApkFile(this, path)) {
                        installApk(path)
                        return
                    }
                }
            }

            GlobalTaskManager.getInstance().enqueueTask(task, mListener)
        }
    }

    override fun taskStart(task: DownloadTask) {
        // A bar left finished by an earlier download is reset before new progress is drawn. The
        // start and award buttons stay hidden while downloading.
        if (fpb_task_progress.isFinish()) {
            fpb_task_progress.reset()
        }

        fpb_task_progress.isVisible(true)

        tv_download_install_prompt.isVisible(true)

        rtv_start_task.isVisible(false)

        rtv_receive_award.isVisible(false)
    }

    override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
        // Percentage is currentOffset * 100 / totalLength; for example, 25,000,000 of 50,000,000
        // bytes gives 50.0 before formatting. It relies on the task's info being non-null when
        // progress is reported.
        var progress = ArmsUtils.formatting((currentOffset * 100.0 / task.info!!.totalLength.toDouble()))

        fpb_task_progress.setProgress(progress.toFloat())

    }

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {
        // The progress views are hidden and the buttons restored for every end cause, before the
        // cause is examined.
        fpb_task_progress.isVisible(false)

        tv_download_install_prompt.isVisible(false)

        rtv_start_task.isVisible(true)

        rtv_receive_award.isVisible(true)

        when (cause) {
            // These causes end silently; ERROR is only logged, with no message to the user.
            EndCause.CANCELED, EndCause.FILE_BUSY, EndCause.SAME_TASK_BUSY, EndCause.PRE_ALLOCATE_FAILED -> {}
            EndCause.ERROR -> {
                LogUtils.e("++++++++++---------realCause--->" + realCause)
            }

            EndCause.COMPLETED -> {
                // A completed file is installed if it passes the APK check, otherwise the user
                // gets an error toast; if no file exists at the path, nothing happens.
                var path = task.file.toString()

                when {
                    FileUtil.isExist(path) -> {
                        if (FileUtil.isApkFile(this, path)) {
                            installApk(path)
                            return
                        } else {
                            toast("应用安装文件错误，请重新下载或者联系客服！")
                            return
                        }
                    }
                }
            }
        }
    }

    private fun initTask(apkUrl: String, apkName: String) {
        // The file goes in Constant.APK_SAVE_PATH under a name built only from the task's id and
        // number. The path therefore stays the same across reloads, which lets startTask and the
        // receiver find an earlier download. setPassIfAlreadyCompleted(false) means a completed
        // file is fetched again when enqueued.
        mTask = DownloadTask.Builder(apkUrl, File(Constant.APK_SAVE_PATH))
            .setFilename("$apkName.apk")
            // the minimal interval millisecond for callback progress
            .setMinIntervalMillisCallbackProcess(80)
            // ignore the same task has already completed in the past.
            .setPassIfAlreadyCompleted(false)
            .setConnectionCount(1)
            .build()


        // The listener is attached to the new task and removed automatically when the task ends.
        // If the same task is already pending or running, for example when the screen is reopened
        // mid-download, the progress views are shown straight away instead of the buttons.
        mTask?.let { task ->
            GlobalTaskManager.getInstance().attachListener(task, mListener)
            GlobalTaskManager.getInstance().addAutoRemoveListenersWhenTaskEnd(task.id)

            if (StatusUtil.isSameTaskPendingOrRunning(task)) {
                fpb_task_progress.isVisible(true)

                tv_download_install_prompt.isVisible(true)

                rtv_start_task.isVisible(false)

                rtv_receive_award.isVisible(false)
            }
        }

    }

    /**
     * On success, calls cancel on the listener's mManager with the task id and reloads; on
     * failure, logs, toasts and reloads. Either way the button labels are rebuilt from fresh data.
     */
    private fun installApk(path: String) {
        InstallUtils.installAPK(this, path, object : InstallUtils.InstallCallBack {
            override fun onSuccess() {
                mTask?.let {
                    mListener.mManager.cancel(it.id)

                    onRefresh(refreshLayout)
                }
            }

            override fun onFail(e: Exception) {
                LogUtils.e("installApk onFail--->" + e)
                toast("应用安装失败，请重新下载或者联系客服！")
                onRefresh(refreshLayout)
            }
        })
    }

    /**
     * The detail is stored before anything else, so the click handlers and onResume use it. The
     * download task and notification are set up last, after the views are filled.
     */
    override fun showTaskDetail(data: HighTaskDetail) {

        multiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT

        mHighTaskDetail = data

        iv_app_img.loadImage(data.app_logo)
        tv_app_name.text = data.app_name
        tv_app_size.text = "${data.app_size}MB"
        tv_money.text = "+${data.money}元"
        tv_periods.text = data.task_periods
        // The remaining-day count is rendered in black inside the sentence through
        // HtmlUtil.fromHtml.
        tv_residue_time.text = HtmlUtil.fromHtml("剩余时间 <font color=\'#000000\'>${data.remaining_time}</font> 天")

        tv_no_weixin.isVisible(data.is_wechat_withdraw == 0)

        tv_weixin_withdraw_deposit.isVisible(data.is_wechat_withdraw == 1)

        rtv_receive_award.isVisible(data.is_receive == 1)

        // The award button is red when money is collectable and grey otherwise; the click handler
        // makes the same > 0 check.
        if (data.uncollected_money > 0) {
            rtv_receive_award.delegate.backgroundColor = getColorRes(R.color.public_color_F73A4C)
        } else {
            rtv_receive_award.delegate.backgroundColor = getColorRes(R.color.public_color_CCCCCC)
        }

        // Received and installed gives "打开应用", received and not installed gives "下载安装", and not
        // received gives "立即体验". onResume matches the first two labels exactly.
        if (data.is_receive == 1) {
            tv_download_install.setTextColorRes(R.color.public_color_999999)
            tv_register_user.text = data.register_method

            if (DeviceUtils.isPackageExist(this, data.package_name)) {
                tv_notarize_qualification.setTextColorRes(R.color.public_color_36A5FB)

                tv_register_user.setTextColorRes(R.color.public_color_999999)

                rtv_start_task.text = "打开应用"
            } else {
                tv_register_user.setTextColorRes(R.color.public_color_36A5FB)

                tv_notarize_qualification.setTextColorRes(R.color.public_color_999999)

                rtv_start_task.text = "下载安装"
            }

        } else {
            rtv_start_task.text = "立即体验"
        }

        // Exactly one of these two rows is visible, depending on whether gameUserInfo is null or
        // empty.
        rll_init_item.isVisible(data.gameUserInfo.isNullOrEmpty())

        rll_game_user_info.isVisible(data.gameUserInfo.isNullOrEmpty().not())

        mGameUserInfoAdapter.setNewData(data.gameUserInfo)

        // One tab per taskSub entry, plus a final extra-award tab when added is non-empty. For
        // example, 3 sub-tasks plus added gives 4 tabs, and index 3 is the extra tab.
        var list = ArrayList<CustomTabEntity>()

        for (item in data.taskSub) {
            list.add(TabEntity(item.title))
        }

        if (data.added.isNullOrEmpty().not()) {
            list.add(TabEntity("额外奖励"))
        }

        tabLayout.setTabData(list)

        // Selecting a tab stores its index and re-renders; reselecting the current tab does
        // nothing.
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mTabIndex = position
                selectTabUpdateData(data, mTabIndex)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        selectTabUpdateData(data, mTabIndex)

        mHighTaskNoticeAdapter.setNewData(data.must_see)

        // The list adapter gets every notice, but only notices with a non-empty color are passed
        // to the dialog.
        var temp = ArrayList<TaskNotice>()

        data.must_see.forEach {
            if (it.color.isNullOrEmpty().not()) {
                temp.add(it)
            }
        }

        mMoneyWillSeeDialog.setData(temp)

        // For example, id 12 with task_no "A7" gives the file name "jingle_12_A7.apk".
        var apkName = "jingle_" + data.id + "_" + data.task_no

        initTask(data.download_url, apkName)

        // The notification is initialised after the app name is set on the listener.
        mListener.mApkName = data.app_name

        mListener.initNotification()

        if (mIsClickRefresh) {
            mIsClickRefresh = false
            toast("刷新成功！")
        }
    }

    /**
     * Swaps the list's adapter between the sub-task rows and the extra awards. The last tab means
     * extra awards only when added is non-empty; otherwise position indexes taskSub directly. With
     * 3 sub-tasks plus added, positions 0 to 2 show taskSub details and position 3 shows added,
     * with the award-time line visible.
     */
    private fun selectTabUpdateData(data: HighTaskDetail, position: Int) {
        tv_additional_allocated_time.text = "发奖时间：任务结束后统一于${data.grant_time}发放"

        if (data.added.isNullOrEmpty()) {
            recyclerView.adapter = mAdapter
            mAdapter.setNewData(data.taskSub[position].detail)
            tv_additional_allocated_time.isVisible(false)
        } else if (position == tabLayout.tabCount - 1) {
            recyclerView.adapter = mAdditionaAdapter
            mAdditionaAdapter.setNewData(data.added)
            tv_additional_allocated_time.isVisible(true)
        } else {
            recyclerView.adapter = mAdapter
            mAdapter.setNewData(data.taskSub[position].detail)
            tv_additional_allocated_time.isVisible(false)
        }
    }

    override fun receiveTaskSuccess() {
        mHighTaskDetail?.run {
            // Passing true skips the installed-package and existing-file checks and enqueues the
            // download straight away.
            startTask(this, true)
        }

    }

    override fun receiveRewardSuccess() {
        onRefresh(refreshLayout)
        toast("领取奖励成功")

        // Other subscribers to RefreshBalanceEvent can update the balance after a reward is
        // collected.
        EventBus.getDefault().post(RefreshBalanceEvent())
    }

    override fun complete() {
        refreshLayout.finishRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getTaskDetail(mTaskNo)
    }

    override fun onResume() {
        // Only received tasks are checked. Installed while still labelled "下载安装" (the user is back
        // from the installer) triggers a reload. Installed and labelled "打开应用" does nothing. Any
        // other case, such as the package no longer installed, also reloads.
        super.onResume()
        mHighTaskDetail?.run {
            if (is_receive == 1) {
                if (DeviceUtils.isPackageExist(this@HighTaskDetailActivity, package_name) && rtv_start_task.text == "下载安装") {
                    onRefresh(refreshLayout)
                } else if (DeviceUtils.isPackageExist(this@HighTaskDetailActivity, package_name) && rtv_start_task.text == "打开应用") {

                } else {
                    onRefresh(refreshLayout)
                }


            }
        }

    }

    private fun initAnimation() {

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    /**
     * Reacts to the "NotificationClickReceiver" broadcast registered in initData. It installs the
     * task's file if it passes the APK check, shows an error toast if it does not, and does
     * nothing when there is no task or no file.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            mTask?.let {
                var path = it.file.toString()

                when {
                    FileUtil.isExist(path) -> {
                        if (FileUtil.isApkFile(this@HighTaskDetailActivity, path)) {
                            installApk(path)
                        } else {
                            toast("应用安装文件错误，请重新下载或者联系客服！")
                            return
                        }
                    }
                }
            }


        }


    }

    override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
        //Not use this
    }
}
