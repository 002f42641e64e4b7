/*
 * Runs a withdrawal screen that takes the balance, an optional fixed account, a service contact
 * and a list of amount options from the launching Intent, then lets the user pick an amount and
 * submit a request. Dagger injects the presenter. Picking an amount enables submission only when
 * it does not exceed the stored balance. Submitting goes to the presenter, which reports back
 * through withdrawServiceSuccess. That callback posts a reduced balance on the EventBus, shows a
 * confirmation dialog and resets the button and amount display, while onRefresh rewrites the shown
 * balance whenever a RefreshBalanceEvent arrives.
 */
package com.galtevio.migu.module.home.mvp.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import com.flyco.dialog.listener.OnBtnClickL
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import com.galtevio.migu.common.dialog.DefaultDialog
import com.galtevio.migu.common.event.RefreshBalanceEvent
import com.galtevio.migu.common.getColorRes
import com.galtevio.migu.module.home.di.component.DaggerWithdrawServiceComponent
import com.galtevio.migu.module.home.mvp.contract.WithdrawServiceContract
import com.galtevio.migu.module.home.mvp.presenter.WithdrawServicePresenter
import com.galtevio.migu.module.home.mvp.ui.adapter.MoneySelectAdapter
import kotlinx.android.synthetic.main.activity_withdraw_service.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import java.util.ArrayList

class WithdrawServiceActivity : BaseActivity<WithdrawServicePresenter>(), WithdrawServiceContract.View {

    /**
     * Must run before the presenter is used, because injection is what fills mPresenter and binds
     * this activity as the contract's View.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWithdrawServiceComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_withdraw_service
    }

    override fun initData(savedInstanceState: Bundle?) {
        val accountNo = intent.getStringExtra("account_no")
        // A passed account number is shown and locked against editing, so submission uses it as
        // given.
        if(null != accountNo) {
            et_wechat_accounts.setText(accountNo)
            et_wechat_accounts.isEnabled = false
            tv_input_wx_info.text = "微信提现信息"
            tv_comfirm_info.text = "已自动绑定姓名与微信帐号"
        }

        val obj = intent.getSerializableExtra("moneySelectList")
        // The safe cast yields null when the extra is missing or not an ArrayList, and that null
        // is handed to the adapter as the data.
        val moneySelectList = obj as? ArrayList<String>
        mMoneySelectAdapter.setNewData(moneySelectList)

        val serviceWechat = intent.getStringExtra("service_wechat")
        if( null != serviceWechat) {
            mWechatServiceNum = serviceWechat
            tv_wx_service_accounts.text = serviceWechat
        }

        // Relies on mBalance holding a numeric string when a click arrives; it is assigned at the
        // end of initData, which runs before any click. Example: balance "5.00" and item "10" give
        // 10.0 > 5.0, so the button shows the short-balance state and stops taking clicks.
        mMoneySelectAdapter.setOnItemClickListener { adapter, view, position ->
            val moneyItem = mMoneySelectAdapter.getItem(position)!!
            val moneyVal = moneyItem as String

            mMoneySelectAdapter.check(position)
            mCurSelectMoney = moneyVal

            tv_withdraw_money_need.text = moneyVal
            tv_withdraw_money_need.setTextColor(getColorRes(R.color.public_color_E05B69))
            rtv_withdraw_now.delegate.backgroundColor = getColorRes(R.color.public_color_F73A4C)

            val getMoneyNeedVal = moneyVal.toDouble()
            if(getMoneyNeedVal <= mBalance!!.toDouble()) {
                rtv_withdraw_now.text = "提交信息"
                rtv_withdraw_now.delegate.backgroundColor = getColorRes(R.color.public_color_F73A4C)
                rtv_withdraw_now.isClickable = true
            } else {
                rtv_withdraw_now.text = "余额不足"
                rtv_withdraw_now.delegate.backgroundColor = getColorRes(R.color.public_color_979797)
                rtv_withdraw_now.isClickable = false
            }

        }

        money_select_recyclerView.adapter = mMoneySelectAdapter
        val clickViews = arrayOf<View>(
            rtv_withdraw_now,
            tv_wx_service_accounts,
            tv_wx_service_accounts_tips
        )
        // One handler serves all three views, and when picks the branch by the tapped view.
        clickViews.click { view ->
            when(view) {
                rtv_withdraw_now -> {
                    val money = mCurSelectMoney
                    val wechatAccount = et_wechat_accounts.text.toString()
                    val trimWechatAccount = wechatAccount.trim()
                    val trimRealName = "微信客服".trim()

                    if(trimRealName.isEmpty()) {
                        ArmsUtils.makeText(this@WithdrawServiceActivity, "请输入真实姓名！")
                    } else if(trimWechatAccount.isEmpty()){
                        ArmsUtils.makeText(this@WithdrawServiceActivity, "请输入微信帐号！")
                    } else {
                        mPresenter.withdrawService(money, 3, "微信客服", trimWechatAccount, "", "101010")
                    }
                }
                // Both the service account text and its hint copy the same stored service number.
                tv_wx_service_accounts , tv_wx_service_accounts_tips -> {
                    DeviceUtils.copyTextToBoard(this@WithdrawServiceActivity, mWechatServiceNum)
                    ArmsUtils.makeText(this@WithdrawServiceActivity, "复制成功！")
                }
            }
        }
        // Submission stays off until an amount that fits the balance is picked in the item
        // listener.
        rtv_withdraw_now.isClickable = false

        mBalance = intent.getStringExtra("role_balance")
        tv_balance.text = mBalance
    }

    /**
     * 刷新金额
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshBalanceEvent) {
        // Keeps two decimals so later parsing and display agree. For example, 7.5 becomes "7.50".
        mBalance = String.format("%.2f", event.balance)
        tv_balance.text = mBalance
    }

    override fun withdrawServiceSuccess() {

        // Example: a balance of "20.00" with "10" selected gives 10.0. Posting it lets
        // subscribers, including onRefresh here when this activity is registered, show "10.00".
        val newBalance = mBalance!!.toDouble() - mCurSelectMoney.toDouble()
        EventBus.getDefault().post(RefreshBalanceEvent(newBalance))

        val wechatAccount = et_wechat_accounts.text.toString()
        val trimWechatAccount = wechatAccount.trim()

        val dialog = DefaultDialog(this@WithdrawServiceActivity)
        dialog.title("恭喜，兑奖申请成功").titleTextSize(18f).titleTextColor(getColorRes(R.color.public_color_333333))
        // The first button only closes the dialog. The second also copies the service number to
        // the clipboard.
        dialog.content("您已成功申请${mCurSelectMoney}元微信提现，请添加客服微信${mWechatServiceNum}进行领取！客服上班时间：周一至周五09:30-18:30").btnText("知道了",  "复制微信号").setOnBtnClickL(OnBtnClickL {
            dialog.dismiss()
        }, OnBtnClickL {
            dialog.dismiss()

            DeviceUtils.copyTextToBoard(this@WithdrawServiceActivity, mWechatServiceNum)
            ArmsUtils.makeText(this@WithdrawServiceActivity, "复制成功！")
        })
        dialog.show()

        // Puts the button back to its initial disabled state, so a new amount must be picked
        // before the next submission.
        rtv_withdraw_now.text = "提交信息"
        rtv_withdraw_now.delegate.backgroundColor = getColorRes(R.color.public_color_979797)
        rtv_withdraw_now.isClickable = false
        tv_withdraw_money_need.text = "0.00"
        tv_withdraw_money_need.setTextColor(getColorRes(R.color.public_color_979797))
        mMoneySelectAdapter.check(4)
    }




    private var mMoneySelectAdapter = MoneySelectAdapter()
    private var mCurSelectMoney = "0" //当前选中的金额
    /**
     * Overwritten in initData by the role_balance extra, which may be null.
     */
    private var mBalance: String? = "" //余额
    /**
     * Stays empty unless a service_wechat extra is passed. Both copy actions use it.
     */
    private var mWechatServiceNum = ""

    companion object {
        /**
         * Every argument travels as an Intent extra under the key that initData reads back.
         */
        fun start(context: Context, balance: String?, realName: String?, accountNo: String?, serviceWechat: String?, moneySelectList: List<String>) {
            val bundle = Bundle()
            bundle.putString("role_balance", balance)
            bundle.putString("real_name", realName)
            bundle.putString("account_no", accountNo)
            bundle.putString("service_wechat", serviceWechat)
            // The list is carried as an ArrayList copy, whatever List type was passed.
            bundle.putSerializable("moneySelectList", ArrayList<String>(moneySelectList))
            ArmsUtils.startActivity(context, WithdrawServiceActivity::class.java, bundle)
        }
    }
}
