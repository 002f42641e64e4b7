/*
 * Shows a withdrawal form where the user picks a preset amount, enters a real name, an Alipay
 * account and a password, and submits through the presenter. start packs the balance, name,
 * account and amount list into extras, and initData reads them back to fill and lock fields. A
 * tier click stores the amount in mCurSelectMoney and enables the submit button only if mBalance
 * covers it. The submit click sends that amount to the presenter. withdrawAlipaySuccess posts the
 * reduced balance as a RefreshBalanceEvent and resets the form.
 */
package com.galtevio.migu.module.home.mvp.ui.activity

import android.content.Context
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.flyco.dialog.listener.OnBtnClickL
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import com.galtevio.migu.common.dialog.DefaultDialog
import com.galtevio.migu.common.event.RefreshBalanceEvent
import com.galtevio.migu.common.getColorRes
import com.galtevio.migu.module.home.di.component.DaggerWithdrawAlipayComponent
import com.galtevio.migu.module.home.mvp.contract.WithdrawAlipayContract
import com.galtevio.migu.module.home.mvp.presenter.WithdrawAlipayPresenter
import com.galtevio.migu.module.home.mvp.ui.adapter.MoneySelectAdapter
import kotlinx.android.synthetic.main.activity_withdraw_alipay.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class WithdrawAlipayActivity : BaseActivity<WithdrawAlipayPresenter>(), WithdrawAlipayContract.View {

    /**
     * Holds the amount tiers; check(position) marks the chosen row.
     */
    private var mMoneySelectAdapter = MoneySelectAdapter()
    private var mBalance: String? = ""
    /**
     * Stays "0" until a tier is clicked; this is the amount submitted and subtracted on success.
     */
    private var mCurSelectMoney = "0"

    companion object {
        /**
         * The extra keys here must match the ones initData reads back.
         */
        fun start(context: Context, balance: String?, realName: String?, accountNo: String?, moneySelectList: List<String>) {
            val bundle = Bundle()
            bundle.putString("role_balance", balance)
            bundle.putString("real_name", realName)
            bundle.putString("account_no", accountNo)
            // The list is carried as an ArrayList copy, whatever List type was passed.
            bundle.putSerializable("moneySelectList", ArrayList<String>(moneySelectList))
            ArmsUtils.startActivity(context, WithdrawAlipayActivity::class.java, bundle)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWithdrawAlipayComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_withdraw_alipay
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 如果有账户信息，自动填入
        intent.getStringExtra("account_no")?.run {
            et_alipay_accounts.setText(this)
            et_alipay_accounts.isEnabled = false
            tv_input_info.text = "支付宝提现信息"
            tv_comfirm_info.text = "已自动绑定姓名与支付宝帐号"
        }
        // 如果有真实姓名，自动填入
        intent.getStringExtra("real_name")?.run {
            et_real_name.setText(this)
            et_real_name.isEnabled = false
        }
        // 提现档位控制
        (intent.getSerializableExtra("moneySelectList") as? ArrayList<String>).run {
            mMoneySelectAdapter.setNewData(this)
        }
        // For example, with balance "50.00", tier "20" gives 50.0 >= 20.0, so the button reads
        // 马上提现 and is clickable. Tier "100" turns it grey, reads 余额不足 and is not clickable.
        mMoneySelectAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mMoneySelectAdapter.getItem(position)!!
            val itemString = item as String
            mMoneySelectAdapter.check(position)
            mCurSelectMoney = itemString
            tv_withdraw_money_need.setText(itemString)
            tv_withdraw_money_need.setTextColor(getColorRes(this@WithdrawAlipayActivity, R.color.public_color_E05B69))
            rtv_withdraw_now.run {
                delegate.setBackgroundColor(getColorRes(this@WithdrawAlipayActivity, R.color.public_color_F73A4C))
                val moneyNeed = itemString.toDouble()
                if (mBalance!!.toDouble() >= moneyNeed) {
                    text = "马上提现"
                    delegate.setBackgroundColor(getColorRes(this@WithdrawAlipayActivity, R.color.public_color_F73A4C))
                    isClickable = true
                } else {
                    text = "余额不足"
                    delegate.setBackgroundColor(getColorRes(this@WithdrawAlipayActivity, R.color.public_color_979797))
                    isClickable = false
                }
            }
        }
        money_select_recyclerView.run {
            adapter = mMoneySelectAdapter
        }
        // 立即提现
        click(rtv_withdraw_now, iv_is_show_password) {
            when (it) {
                iv_is_show_password -> {
                    iv_is_show_password.isSelected = !iv_is_show_password.isSelected
                    // Selected shows the password as plain text; unselected masks it again.
                    if (iv_is_show_password!!.isSelected) { //显示密码
                        et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    } else {    //不显示密码
                        et_password.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // Puts the cursor back at the end of the text after the display mode changes.
                    et_password.setSelection(et_password.length())
                }
                rtv_withdraw_now -> {
                    val itemString: String = mCurSelectMoney
                    val realName = et_real_name.text.toString().trim()
                    val accountNo = et_alipay_accounts.text.toString().trim()
                    val passwd = et_password.text.toString().trim()
                    // The checks run in order: name, account, password. The first empty field
                    // shows its toast and nothing is sent. Only when all three are filled does the
                    // presenter get the selected amount.
                    when {
                        realName.isEmpty() -> ArmsUtils.makeText(this, "请输入真实姓名！")
                        accountNo.isEmpty() -> ArmsUtils.makeText(this, "请输入支付宝帐号！")
                        passwd.isEmpty() -> ArmsUtils.makeText(this, "为确保提现安全，请输入值客优选登录密码！")
                        else -> mPresenter.withdrawAlipay(itemString, 2, realName, accountNo, "", passwd)
                    }
                }
            }
        }
        // The button starts unclickable; only a tier click with enough balance makes it clickable.
        rtv_withdraw_now.isClickable = false
        // Shown as passed in, without reformatting, until a refresh event arrives.
        mBalance = intent.getStringExtra("role_balance")
        tv_balance.text = mBalance
    }

    /**
     * Runs on the main thread and shows the balance with two decimals, so 30.0 becomes "30.00".
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshBalanceEvent) {
        mBalance = String.format("%.2f", event.balance)
        tv_balance.text = mBalance
    }

    override fun withdrawAlipaySuccess() {
        // The posted balance is the old balance minus the selected amount: "50.00" and "20" post
        // 30.0.
        val moneyNeed = mBalance!!.toDouble()
        EventBus.getDefault().post(RefreshBalanceEvent(moneyNeed - mCurSelectMoney.toDouble()))
        val accountNo = et_alipay_accounts.text.toString().trim()
        val dialog = DefaultDialog(this)
        dialog.title("恭喜，兑奖申请成功")
                .titleTextSize(18f)
                .titleTextColor(getColorRes(this, R.color.public_color_333333))
                .content("您已成功申请${mCurSelectMoney}元支付宝提现，请等待1-2个工作日。我们会将${mCurSelectMoney}元直接发送到支付宝帐号【$accountNo】，请注意查收！")
                .btnText("关闭", "确认")
                .setOnBtnClickL(OnBtnClickL { dialog.dismiss() }, OnBtnClickL { dialog.dismiss() })
        dialog.show()
        // Resets the button to grey and unclickable and the amount label to "0.00", so another
        // submit needs a new tier click.
        rtv_withdraw_now.text = "马上提现"
        rtv_withdraw_now.delegate.setBackgroundColor(getColorRes(this, R.color.public_color_979797))
        rtv_withdraw_now.isClickable = false

        tv_withdraw_money_need.text = "0.00"
        tv_withdraw_money_need.setTextColor(getColorRes(this, R.color.public_color_979797))
        mMoneySelectAdapter.check(4)
    }

}
