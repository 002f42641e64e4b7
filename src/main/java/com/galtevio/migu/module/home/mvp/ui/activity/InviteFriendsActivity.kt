/*
 * Shows a user's invite statistics on two tabs, recent income and invited friends, which share one
 * RecyclerView by swapping between two adapters. onRefresh asks the presenter for invite data and
 * share info. The results come back through showInviteFriends and showShareInfo, which store them
 * in mInviteFriends and mShareInfo. Tab switches, the share dialog and the four buttons read those
 * fields and do nothing while they are null. complete ends the pull-to-refresh, and mPresenter
 * must already be injected by setupActivityComponent before initData calls onRefresh.
 */
package com.galtevio.migu.module.home.mvp.ui.activity

import android.os.Bundle
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.DeviceUtils
import com.galtevio.migu.R
import com.galtevio.migu.common.Router
import com.galtevio.migu.common.click
import com.galtevio.migu.common.getColorRes
import com.galtevio.migu.common.isNullOrEmpty
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.dialog.DefaultDialog
import com.galtevio.migu.common.entity.SystemConfig
import com.galtevio.migu.common.entity.TabEntity
import com.galtevio.migu.module.WebViewActivity
import com.galtevio.migu.module.home.di.component.DaggerInviteFriendsComponent
import com.galtevio.migu.module.home.mvp.contract.InviteFriendsContract
import com.galtevio.migu.module.home.mvp.model.entity.InviteFriends
import com.galtevio.migu.module.home.mvp.presenter.InviteFriendsPresenter
import com.galtevio.migu.module.home.mvp.ui.adapter.MyIncomeAdapter
import com.galtevio.migu.module.home.mvp.ui.adapter.MyInviteAdapter
import com.galtevio.migu.module.home.mvp.ui.dialog.ShareInfoDialog
import com.galtevio.migu.widget.decoration.DividerDecoration
import com.galtevio.migu.wxapi.QQSdk
import com.galtevio.migu.wxapi.ShareInfo
import com.galtevio.migu.wxapi.WechatSdk
import com.kennyc.view.MultiStateView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_invite_friends.*

class InviteFriendsActivity : BaseActivity<InviteFriendsPresenter>(), InviteFriendsContract.View,
    OnRefreshListener {

    // Holds the latest invite data and is null until the first response, so until then tab
    // switches and the strategy and partner buttons have no effect.
    private var mInviteFriends: InviteFriends? = null
    // Written only by showShareInfo; while it is null the share dialog callback skips both sharing
    // and dismissing, and the copy-link button does nothing.
    private var mShareInfo: ShareInfo? = null

    // These objects are lazily created on first use and bound to this activity.
    private val mWechatSdk: WechatSdk by lazy { WechatSdk(this, "WECHAT_APP_ID") }
    private val mQQSdk: QQSdk by lazy { QQSdk(this, "QQ_APP_ID") }
    private val mShareDialog: ShareInfoDialog by lazy { ShareInfoDialog(this) }
    private val mDefaultDialog: DefaultDialog by lazy { DefaultDialog(this) }

    // Both adapters stay alive across tab switches; only recyclerView.adapter is pointed at one or
    // the other.
    private var mMyIncomeAdapter = MyIncomeAdapter()
    private var mMyInviteAdapter = MyInviteAdapter()

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_invite_friends
    }

    // Builds the Dagger component from the app component and this view, then injects mPresenter,
    // which onRefresh uses.
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerInviteFriendsComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The cached config is cast as nullable, so a missing config or a null service_qq leaves
        // tv_qq unchanged.
        val systemConfig = DataHelper.getDeviceData(this, "SYSTEM_CONFIG") as SystemConfig?
        systemConfig?.run {
            if (null != service_qq) {
                tv_qq.text = "如有推广合作和需求，请加QQ：${service_qq}详谈"
            }
        }

        // Tab order is load-bearing: onTabSelect and showInviteFriends treat position 0 as income
        // and any other position as invitations.
        val mTaskTabEntities = ArrayList<CustomTabEntity>()
        mTaskTabEntities.add(TabEntity("我的最近收入"))
        mTaskTabEntities.add(TabEntity("我邀请的好友"))
        tabLayout.setTabData(mTaskTabEntities)
        recyclerView.adapter = mMyIncomeAdapter
        val mDividerDecoration = DividerDecoration()
        mDividerDecoration.setDrawLastItem(false)
        recyclerView.addItemDecoration(mDividerDecoration)
        refreshLayout.setOnRefreshListener(this)
        // If the selected tab's list is null, nothing changes and the previous adapter stays in
        // place. For example, selecting tab 1 with an empty invitelist switches to
        // mMyInviteAdapter, shows the empty state and reveals ll_invite_top.
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mInviteFriends?.run {
                    if (position == 0) {
                        scorelist?.let {
                            recyclerView.adapter = mMyIncomeAdapter
                            multiStateView.viewState =
                                if (isNullOrEmpty(scorelist)) MultiStateView.VIEW_STATE_EMPTY else MultiStateView.VIEW_STATE_CONTENT
                            ll_invite_top.isVisible(false)
                            mMyIncomeAdapter.setNewData(it)
                        }
                    } else {
                        invitelist?.let {
                            recyclerView.adapter = mMyInviteAdapter
                            multiStateView.viewState =
                                if (isNullOrEmpty(invitelist)) MultiStateView.VIEW_STATE_EMPTY else MultiStateView.VIEW_STATE_CONTENT
                            ll_invite_top.isVisible(true)
                            mMyInviteAdapter.setNewData(it)
                        }
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // This runs before any data arrives, so any selection callback here finds mInviteFriends
        // null.
        tabLayout.currentTab = 0

        // The clicked view id picks the target: the WeChat calls differ only by their last
        // argument, and the QQ calls by their boolean.
        mShareDialog.onCallback {
            mShareInfo?.run {
                when (it.id) {
                    R.id.ll_share_wechat -> mWechatSdk.share(title, desc, image, url, 0)
                    R.id.ll_share_qq -> mQQSdk.shareToQQ(title, desc, image, url, true)
                    R.id.ll_share_qqzone -> mQQSdk.shareToQQ(title, desc, image, url, false)
                    R.id.ll_share_friend -> mWechatSdk.share(title, desc, image, url, 1)
                    else -> {

                    }
                }
                mShareDialog.dismiss()
            }
        }

        // Starts the first load when the screen opens, without waiting for a pull gesture.
        onRefresh(refreshLayout)

        // A single handler serves all four views, dispatching on which view was clicked.
        click(tv_invite_strategy,iv_partner_plan,rtv_copy_link_invite,rtv_immediately_invite){
            when(it) {
                tv_invite_strategy -> {//邀请攻略
                    mInviteFriends?.run {
                        // Both this and the partner plan button open strategyurl; this one opens
                        // it in WebViewActivity and passes mShareInfo, while the other goes
                        // through Router.
                        WebViewActivity.start(this@InviteFriendsActivity, strategyurl, "", mShareInfo)
                    }
                }
                iv_partner_plan -> {//合伙人计划
                    mInviteFriends?.run {
                        Router.go(this@InviteFriendsActivity, strategyurl)
                    }
                }
                rtv_copy_link_invite -> {//复制邀请链接
                    mShareInfo?.run {
                        // The copied text combines the app name with the share title and url.
                        val invitationInfo =
                            "【${resources.getString(R.string.app_name)}】$title。下载地址：$url"
                        DeviceUtils.copyTextToBoard(this@InviteFriendsActivity, invitationInfo)
                        // The dialog is configured through a nullable chain and then shown
                        // unconditionally.
                        mDefaultDialog.title("个人邀请复制链接成功")?.titleTextSize(18F)?.titleTextColor(getColorRes(R.color.public_color_333333))
                            ?.content("您的个人邀请链接已复制成功，您可以通过QQ、QQ群、微信、朋友圈、空间等方式发送给您的好友。")
                            ?.btnNum(1)?.btnText("我知道了")
                        mDefaultDialog.show()
                    }
                }
                rtv_immediately_invite -> {//立即邀请
                    mShareDialog.show()
                }
            }
        }
    }

    // Sends two independent requests, each answered through its own show method.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getInviteFriends()
        mPresenter.getShareInfo()
    }

    // This refills the adapter of the selected tab and sets the page state from that tab's list.
    override fun showInviteFriends(data: InviteFriends) {
        // Stored so that later tab switches can rebuild the list without refetching.
        mInviteFriends = data
        tv_cumulative_disciple.text = data.invitenum
        tv_accumulated_income.text = data.invitescore
        // Unlike onTabSelect, this neither swaps the adapter nor toggles ll_invite_top. It relies
        // on the adapter already matching the current tab, and a null list for that tab leaves the
        // view untouched.
        if (tabLayout.currentTab == 0) {
            data.scorelist?.run {
                multiStateView.viewState =
                    if (isNullOrEmpty(this)) MultiStateView.VIEW_STATE_EMPTY else MultiStateView.VIEW_STATE_CONTENT
                mMyIncomeAdapter.setNewData(this)
            }
        } else {
            data.invitelist?.run {
                multiStateView.viewState =
                    if (isNullOrEmpty(this)) MultiStateView.VIEW_STATE_EMPTY else MultiStateView.VIEW_STATE_CONTENT
                mMyInviteAdapter.setNewData(this)
            }
        }
    }


    override fun showShareInfo(data: ShareInfo) {
        mShareInfo = data
    }

    // Stops the refresh indicator, whether the refresh began with a pull or with the initial
    // onRefresh call.
    override fun complete() {
        refreshLayout.finishRefresh()
    }

}
