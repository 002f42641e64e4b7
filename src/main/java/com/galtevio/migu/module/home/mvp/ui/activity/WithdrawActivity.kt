/*
 * Shows the withdrawal screen: the presenter loads balance, withdrawal accounts, selectable
 * amounts and a service WeChat id, and the user is routed to the service, Alipay or WeChat
 * withdrawal screen. Pull-to-refresh, the initial load and RefreshBalanceEvent all call
 * getWithdrawInfo. showWithdrawInfo stores the results in fields that the click handlers read
 * later, and complete stops the refresh spinner. A withdrawal option only opens once login info is
 * stored on the device and a balance has arrived.
 */
package com.galtevio.migu.module.home.mvp.ui.activity

import android.os.Bundle

import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import com.galtevio.migu.common.getColorRes
import com.galtevio.migu.common.dialog.DefaultDialog
import com.galtevio.migu.common.event.RefreshBalanceEvent
import com.galtevio.migu.module.home.di.component.DaggerWithdrawComponent
import com.galtevio.migu.module.home.mvp.contract.WithdrawContract
import com.galtevio.migu.module.home.mvp.model.entity.WithdrawAccount
import com.galtevio.migu.module.home.mvp.model.entity.WithdrawInfo
import com.galtevio.migu.module.home.mvp.presenter.WithdrawPresenter
import com.galtevio.migu.module.home.mvp.ui.adapter.RecommendTaskAdapter
import com.galtevio.migu.module.my.mvp.ui.activity.BindPhoneActivity
import com.galtevio.migu.module.task.mvp.model.entity.TaskList
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_withdraw.*

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 提现页面
 */
class WithdrawActivity : BaseActivity<WithdrawPresenter>(), WithdrawContract.View, OnRefreshListener {

    private var mLoginInfo: LoginInfo? = null
    private var mBalance: String? = null
    private lateinit var mDefaultDialog: DefaultDialog
    //提现账户列表
    private var mAccountsList: List<WithdrawAccount> = listOf()
    private var mRewardUrl: String? = null
    private var mRecommendTaskAdapter = RecommendTaskAdapter()
    private var mMoneySelectList: List<String> = listOf()
    /**
     * Default id passed to the service screen until a response supplies service_wechat.
     */
    private var mServiceWechat: String = "wx_service01"

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWithdrawComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun layoutId(savedInstanceState: Bundle?): Int = R.layout.activity_withdraw

    override fun initData(savedInstanceState: Bundle?) {
        // The left button only dismisses; the right opens BindPhoneActivity and then dismisses.
        mDefaultDialog = DefaultDialog(this).apply {
            title("请先绑定手机号")
                    .titleTextSize(18f)
                    .titleTextColor(getColorRes(R.color.public_color_333333))
            content("您还没有绑定手机号，为保证帐号安\n全，请先完成手机绑定。绑定手机号\n将作为你的登录帐号，请牢记！")
                    .btnText("以后再说", "手机绑定")
                    .setOnBtnClickL({
                        mDefaultDialog.dismiss()
                    }, {
                        ArmsUtils.startActivity(this@WithdrawActivity, BindPhoneActivity::class.java)
                        mDefaultDialog.dismiss()
                    })

        }

        mRecommendTaskAdapter.setOnItemClickListener { _, _, position ->
            val taskList = mRecommendTaskAdapter.getItem(position)!! as TaskList
        }

        refreshLayout.setOnRefreshListener(this)
        // Calls the refresh handler directly so data loads on open without a pull gesture.
        onRefresh(refreshLayout)

        click(this.ll_service, this.ll_alipay, this.ll_wechat, this.rtv_go_to_challenge) {
            when (it) {
                ll_service ->{
                    // Login info is re-read on every click, so a login made after this screen
                    // opened still counts. If it or the balance is null, the click does nothing.
                    mLoginInfo = DataHelper.getDeviceData(this@WithdrawActivity, "LOGIN_INFO") as LoginInfo?

                    if (mLoginInfo != null && mBalance != null) {
                        // type 3 holds the service account shown on the service page
                        val account = getAccountsInfoByType(3)

                        // If no type-3 account exists, both values become null and are passed on
                        // as null.
                        val serviceName = account?.real_name
                        val serviceNumber = account?.account_no

                        WithdrawServiceActivity
                                .start(this@WithdrawActivity, mBalance!!, serviceName, serviceNumber, mServiceWechat, mMoneySelectList)
                    }
                }
                ll_alipay, ll_wechat -> {
                    mLoginInfo = DataHelper.getDeviceData(this@WithdrawActivity, "LOGIN_INFO") as LoginInfo?
                    if (mLoginInfo != null && mBalance != null) {
                        // type 2 holds the Alipay account, filled in on the Alipay page
                        val account = getAccountsInfoByType(2)
                        // Only the Alipay screen gets account details; the WeChat screen receives
                        // just the balance and amounts.
                        if (it == ll_alipay) WithdrawAlipayActivity.start(this@WithdrawActivity, mBalance!!, account?.real_name, account?.account_no, mMoneySelectList)
                        else WithdrawWechatActivity.start(this@WithdrawActivity, mBalance!!, mMoneySelectList)
                    }
                }
                rtv_go_to_challenge -> ArmsUtils.startActivity(this@WithdrawActivity, EverydayChallengeActivity::class.java)

            }
        }
    }

    /**
     * Linear scan that returns the first account whose type matches, or null when none match or
     * the list is empty. For example, with types [2, 3] and type 3, the second entry is returned.
     */
    private fun getAccountsInfoByType(type: Int): WithdrawAccount? {
        mAccountsList?.let {
            for (account in it) {
                if (account.type == type) {
                    return account
                }
            }
        }
        return null
    }

    /**
     * EventBus delivers on the main thread. This overload is picked by its event parameter type
     * and funnels into the same presenter request as a pull.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshBalanceEvent) {
        onRefresh(refreshLayout)
    }

    override fun showWithdrawInfo(data: WithdrawInfo) {
        val display = data.display
        val reward = data.reward
        // Stays null until the first response, which keeps the withdrawal clicks inert until then.
        mBalance = data.money
        mRewardUrl = data.url
        tv_money.text = mBalance
        // Null lists or ids in a response keep the previous values, so a partial response does not
        // clear them.
        data.account_list?.let { mAccountsList = it }
        data.cash_withdrawal?.let { mMoneySelectList = it }
        data.service_wechat?.let { mServiceWechat = it }

    }

    /**
     * Called when a request ends, to stop the pull-to-refresh animation.
     */
    override fun complete() {
        refreshLayout.finishRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // With no injected presenter, no request is made and the spinner is not finished here.
        mPresenter?.getWithdrawInfo()
    }

}
