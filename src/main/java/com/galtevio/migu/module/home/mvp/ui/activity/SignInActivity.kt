/*
 * Shows the user's sign-in calendar, accumulated earnings and sign-in rules, and lets the user
 * sign in from the calendar. initData wires both adapters and the refresh listener, then loads
 * SignInInfo through onRefresh. The presenter fills the screen through showSignInInfo, which also
 * caches the info for later taps. A successful sign-in or gift-pack claim posts a
 * RefreshBalanceEvent and reloads the info. A WebViewRefreshEvent triggers the same reload.
 */
package com.galtevio.migu.module.home.mvp.ui.activity

import android.os.Bundle
import android.support.v7.widget.Toolbar
import com.gyf.barlibrary.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.galtevio.migu.R
import com.galtevio.migu.app.utils.HtmlUtil
import com.galtevio.migu.common.Router
import com.galtevio.migu.common.click
import com.galtevio.migu.common.toast
import com.galtevio.migu.common.event.RefreshBalanceEvent
import com.galtevio.migu.common.event.WebViewRefreshEvent
import com.galtevio.migu.module.home.di.component.DaggerSignInComponent
import com.galtevio.migu.module.home.mvp.contract.SignInContract
import com.galtevio.migu.module.home.mvp.model.entity.SignInInfo
import com.galtevio.migu.module.home.mvp.presenter.SignInPresenter
import com.galtevio.migu.module.home.mvp.ui.adapter.SignInAdapter
import com.galtevio.migu.module.home.mvp.ui.adapter.SignInRuleAdapter
import com.galtevio.migu.module.home.mvp.ui.dialog.SignInGiftPacksDialog
import com.kennyc.view.MultiStateView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_sign_in.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class SignInActivity : BaseActivity<SignInPresenter>(), SignInContract.View, OnRefreshListener {

    /**
     * Null until the first showSignInInfo, so a status-3 tap before then passes a null URL to
     * Router.go.
     */
    private var mSignInInfo: SignInInfo? = null

    /**
     * Created on the first gift-pack success and reused for every later success.
     */
    private val mSignInGiftPacksDialog by lazy {
        SignInGiftPacksDialog(this)
    }
    private var mAdapter = SignInAdapter()
    private var mRuleAdapter = SignInRuleAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSignInComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun useImmersionBar(): Boolean {
        return true
    }

    override fun setupImmersionBar(immersionBar: ImmersionBar) {
        immersionBar.titleBar(findViewById<Toolbar>(R.id.public_toolbar)).statusBarDarkFont(false).init()
    }

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_sign_in
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerView.adapter = mAdapter
        rule_recyclerView.adapter = mRuleAdapter
        refreshLayout.setOnRefreshListener(this)
        mAdapter.setOnItemClickListener { _, _, position ->
            val signInList = mAdapter.getItem(position)!!
            // Status 3 opens the cached h5_url, status 1 signs in, and any other status does
            // nothing.
            if (signInList.status == 3) {
                Router.go(this@SignInActivity, mSignInInfo?.h5_url)
                return@setOnItemClickListener
            }
            if (signInList.status == 1) {  //可以签到
                mPresenter.signIn()
            }
        }
        onRefresh(refreshLayout)
        // The click helper hands back the clicked view, and the toast is shown only when it is
        // la_coming_soon.
        click(la_coming_soon) {
            if (it == la_coming_soon)
                toast("暂未开放，敬请期待！")
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getSignInInfo()
    }


    override fun showSignInInfo(data: SignInInfo) {
        multiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        mSignInInfo = data
        // Wraps totalMoney in large orange font inside a sentence; for example, totalMoney 2.5
        // renders "，已获得 2.5 元" with 2.5 highlighted.
        rtv_accumulate_earnings.text = HtmlUtil.fromHtml("，已获得  <font color='#FF8800'><big>${data.totalMoney}</big></font> 元")
        tv_sign_in_day.text = HtmlUtil.fromHtml("<font color='#FF8800'><big>${data.totalday}</big></font> 天")
        // The introduce entries fill the rules list, and the SignConfig entries fill the tappable
        // calendar.
        mRuleAdapter.setNewData(data.introduce)
        mAdapter.setNewData(data.SignConfig)
    }

    override fun signInSuccess() {
        ArmsUtils.makeText(this, "签到成功！")
        // The balance event lets other screens that show a balance refresh it, and the reload
        // shows the new day statuses and totals.
        EventBus.getDefault().post(RefreshBalanceEvent())
        onRefresh(refreshLayout)
    }

    override fun complete() {
        refreshLayout.finishRefresh()
    }

    /**
     * Follows the same steps as signInSuccess, but shows the gift-pack dialog instead of a toast.
     */
    override fun getGiftPacksSuccess() {
        mSignInGiftPacksDialog.show()
        EventBus.getDefault().post(RefreshBalanceEvent())
        onRefresh(refreshLayout)
    }

    /**
     * Runs on the main thread because it touches the refresh layout, and it reloads the info
     * whenever a WebViewRefreshEvent is posted.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onWebViewRefreshEvent(event: WebViewRefreshEvent) {
        onRefresh(refreshLayout)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
