package com.galtevio.migu.module.my.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gyf.barlibrary.ImmersionBar
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.galtevio.migu.R
import com.galtevio.migu.common.Router
import com.galtevio.migu.common.click
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.common.toast
import com.galtevio.migu.common.event.RefreshBalanceEvent
import com.galtevio.migu.common.event.RefreshBindPhoneEvent
import com.galtevio.migu.common.event.RefreshEvent
import com.galtevio.migu.module.my.di.component.DaggerMyComponent
import com.galtevio.migu.module.my.mvp.contract.MyContract
import com.galtevio.migu.module.my.mvp.model.entity.MyInfo
import com.galtevio.migu.module.my.mvp.presenter.MyPresenter
import com.galtevio.migu.module.my.mvp.ui.activity.*
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_my.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 我的：用户信息、余额、签到、未读消息数，以及我的模块各界面的入口
 */
class MyFragment : BaseFragment<MyPresenter>(), MyContract.View, OnRefreshListener {

    /** 最近一次加载的数据，广告与排行榜点击时使用 **/
    private var mMyInfo: MyInfo? = null

    override fun useImmersionBar() = true

    override fun setupImmersionBar(immersionBar: ImmersionBar) {
        immersionBar.statusBarDarkFont(false).titleBar(ll_user_info).init()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMyComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun layoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_my, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        refreshLayout.setOnRefreshListener(this)
        onRefresh(refreshLayout)

        click(tv_setting, fl_message, rtv_sign_in, rtv_withdraw, tv_bind_phone, iv_ad, tv_week_ranking, tv_month_ranking,
                tv_read_earnings, tv_exchange_record, tv_task_record, tv_try_play, tv_personal_data, tv_user_feedback, tv_about) {
            when (it) {
                tv_setting -> ArmsUtils.startActivity(requireActivity(), SettingActivity::class.java)
                fl_message -> ArmsUtils.startActivity(requireActivity(), MessageListActivity::class.java)
                rtv_sign_in -> mPresenter.signIn()
                rtv_withdraw -> Router.go(requireActivity(), Router.HOME_WITHDRAW)
                tv_bind_phone -> ArmsUtils.startActivity(requireActivity(), BindPhoneActivity::class.java)
                iv_ad -> mMyInfo?.let { info -> Router.go(requireActivity(), info.ad_url) }
                tv_week_ranking -> mMyInfo?.let { info -> Router.go(requireActivity(), info.week_ranking_url) }
                tv_month_ranking -> mMyInfo?.let { info -> Router.go(requireActivity(), info.month_ranking_url) }
                tv_read_earnings -> ArmsUtils.startActivity(requireActivity(), GoldCoinEarningsActivity::class.java)
                tv_exchange_record -> ArmsUtils.startActivity(requireActivity(), ExchangeRecordActivity::class.java)
                tv_task_record -> ArmsUtils.startActivity(requireActivity(), TaskRecordActivity::class.java)
                tv_try_play -> ArmsUtils.startActivity(requireActivity(), TryPlayRedPacketActivity::class.java)
                tv_personal_data -> ArmsUtils.startActivity(requireActivity(), PersonalDataActivity::class.java)
                tv_user_feedback -> ArmsUtils.startActivity(requireActivity(), UserFeedbackActivity::class.java)
                tv_about -> ArmsUtils.startActivity(requireActivity(), AboutActivity::class.java)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getMyInfo()
    }

    override fun showMyInfo(data: MyInfo) {
        mMyInfo = data
        civ_avatar.loadImage(data.user_info.head_img)
        tv_nickname.text = data.user_info.nickname
        tv_member_no.text = "ID：${data.user_info.member_no}"
        tv_balance.text = data.user_info.balance
        tv_withdraw_money.text = "已提现${data.user_info.withdraw_money}元"
        rtv_sign_in.text = if (data.is_sign == 1) "已签到" else "签到"
        rtv_sign_in.isEnabled = data.is_sign != 1
        rtv_unread_count.text = data.unread_count.toString()
        rtv_unread_count.isVisible(data.unread_count > 0)
        tv_bind_phone.isVisible(data.is_bind == 0)
        iv_ad.isVisible(data.ad_img.isNotEmpty())
        iv_ad.loadImage(data.ad_img)
        tv_week_ranking.isVisible(data.week_ranking_status == 1)
        tv_month_ranking.isVisible(data.month_ranking_status == 1)
    }

    override fun signInSuccess() {
        toast("签到成功")
        EventBus.getDefault().post(RefreshBalanceEvent())
    }

    override fun complete() {
        refreshLayout.finishRefresh()
    }

    /** 余额变化（签到、领奖、提现）、消息已读、资料修改、绑定手机后重新加载 **/
    @Subscriber(mode = ThreadMode.MAIN)
    fun onRefreshBalanceEvent(event: RefreshBalanceEvent) {
        mPresenter.getMyInfo()
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        mPresenter.getMyInfo()
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun onRefreshBindPhoneEvent(event: RefreshBindPhoneEvent) {
        mPresenter.getMyInfo()
    }

    companion object {
        fun newInstance(): BaseFragment<*> = MyFragment()
    }
}
