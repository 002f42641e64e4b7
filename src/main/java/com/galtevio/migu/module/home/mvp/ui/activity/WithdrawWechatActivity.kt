/*
 * Shows a screen for withdrawing the account balance to WeChat, starting from a balance string and
 * a list of amounts passed in the launch intent. Picking an amount compares it with the balance
 * and enables or disables the withdraw button. Pressing the button requires a bound WeChat
 * account, a real name and a password before the presenter is asked to withdraw. The presenter
 * reports back through showPresonageInfo, bindWechatSuccess and withdrawWechatSuccess. After a
 * successful withdrawal the new balance is worked out locally and posted as a RefreshBalanceEvent,
 * which onRefresh turns into a two-decimal balance text.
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
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.home.di.component.DaggerWithdrawWechatComponent
import com.galtevio.migu.module.home.mvp.contract.WithdrawWechatContract
import com.galtevio.migu.module.home.mvp.presenter.WithdrawWechatPresenter
import com.galtevio.migu.module.home.mvp.ui.adapter.MoneySelectAdapter
import com.galtevio.migu.module.home.mvp.ui.dialog.WithdrawWxBindDialog
import com.galtevio.migu.module.my.mvp.model.entity.PersonageData
import kotlinx.android.synthetic.main.activity_withdraw_wechat.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import java.util.ArrayList

class WithdrawWechatActivity : BaseActivity<WithdrawWechatPresenter>(), WithdrawWechatContract.View {
    private var mPersonageData: PersonageData? = null
    private lateinit var mWithdrawWxBindDialog: WithdrawWxBindDialog
    private var mMoneySelectAdapter: MoneySelectAdapter = MoneySelectAdapter()
    private var mBalance: String? = ""                                           //总余额
    private var mCurSelectMoney: String? = "0"                                   //当前选择的提现金额

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_withdraw_wechat
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWithdrawWechatComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The dialog is created before the click handlers are attached because they and
        // bindWechatSuccess use this lateinit field. The WeChat value entered in the dialog goes
        // to the presenter, and a successful bind comes back through bindWechatSuccess.
        mWithdrawWxBindDialog = WithdrawWxBindDialog(this)
        mWithdrawWxBindDialog.onCallback { wx ->
            mPresenter.bindWechat(wx)
        }

        // The result arrives in showPresonageInfo. Until then mPersonageData stays null, so the
        // binding check on the withdraw button is skipped.
        mPresenter.getPersonageInfo()

        click(rtv_withdraw_now, ll_bind_wx_accounts, iv_is_show_password) {
            when (it) {
                iv_is_show_password -> {
                    // The selected state of the eye icon tracks whether the password is shown as
                    // plain text or masked.
                    iv_is_show_password.isSelected = !iv_is_show_password.isSelected
                    if (iv_is_show_password.isSelected) {
                        // 显示修改过的密码
                        et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    } else {
                        et_password.transformationMethod = PasswordTransformationMethod.getInstance()

                    }
                    // Moves the cursor back to the end of the text after the transformation method
                    // has been replaced.
                    et_password.setSelection(et_password.length())
                }

                rtv_withdraw_now -> {
                    // Only a loaded profile whose is_wxbind is not 1 redirects to the bind dialog.
                    // With no profile yet, the name and password checks run as usual.
                    if (mPersonageData != null && 1 != mPersonageData!!.is_wxbind) {
                        mWithdrawWxBindDialog.show()
                        return@click
                    }

                    // Still "0" only if no amount was picked, but the button is disabled until an
                    // affordable amount is selected.
                    val money = mCurSelectMoney
                    val realName: String = et_real_name.text.toString().trim()
                    val password: String = et_password.text.toString().trim()
                    if (realName.isEmpty()) {
                        ArmsUtils.makeText(this, "请输入真实姓名！")
                        return@click
                    }

                    if (password.isEmpty()) {
                        ArmsUtils.makeText(this, "为确保提现安全，请输入示例商城登录密码！")
                        return@click
                    }

                    mPresenter.withdrawWechat(money, 1, realName, "wx_accounts", "", password)
                }

                ll_bind_wx_accounts -> {
                    mWithdrawWxBindDialog.show()
                }
            }
        }

        // Set after the click handlers are attached, so the button starts disabled until an amount
        // the balance covers is picked.
        rtv_withdraw_now.isClickable = false

        // Example: with a balance of "50.00", picking "30" gives 50.0 >= 30.0, so the button turns
        // red and clickable. Picking "100" shows "余额不足" on a grey, disabled button.
        mMoneySelectAdapter.setOnItemClickListener { _, _, position ->
            val item: String = mMoneySelectAdapter.getItem(position)!!
            mMoneySelectAdapter.check(position)
            mCurSelectMoney = item
            tv_withdraw_money_need.text = item
            tv_withdraw_money_need.setTextColor(getColorRes(this, R.color.public_color_E05B69))

            rtv_withdraw_now.delegate.setBackgroundColor(getColorRes(this, R.color.public_color_F73A4C))

            val selectMoney = item.toDouble()
            if (mBalance!!.toDouble() >= selectMoney) {
                rtv_withdraw_now.text = "马上提现"
                rtv_withdraw_now.delegate.setBackgroundColor(getColorRes(this, R.color.public_color_F73A4C))
                rtv_withdraw_now.isClickable = true
            } else {
                rtv_withdraw_now.text = "余额不足"
                rtv_withdraw_now.delegate.setBackgroundColor(getColorRes(this, R.color.public_color_979797))
                rtv_withdraw_now.isClickable = false
            }
        }

        // The safe cast yields null when the extra is missing or is not an ArrayList. start always
        // stores an ArrayList under this key.
        val moneySelectList = intent.getSerializableExtra("moneySelectList") as? ArrayList<String>
        mMoneySelectAdapter.setNewData(moneySelectList)
        money_select_recyclerView.adapter = mMoneySelectAdapter

        // Read from the same key that start writes. It is shown as passed, without reformatting.
        mBalance = intent.getStringExtra("role_balance")
        tv_balance.text = mBalance

    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshBalanceEvent) {
        // Rewrites the balance with two decimals. For example, 20.5 becomes "20.50", and that text
        // is what later comparisons parse.
        mBalance = "%.2f".format(event.balance)
        tv_balance.text = mBalance
    }

    /**
     * Only the bound case changes the layout. For an unbound account the views keep their initial
     * state and the bind row stays clickable.
     */
    override fun showPresonageInfo(data: PersonageData) {
        mPersonageData = data
        if (1 == data.is_wxbind) {    //已经绑定
            ll_bind_wx_accounts.isClickable = false
            tv_bind_wx_accounts.isVisible(false)
            tv_input_wx_info.isVisible(true)
            tv_comfirm_info.isVisible(true)
            ll_wx_info.isVisible(true)
            ll_real_name.isVisible(true)
            ll_password.isVisible(true)

            civ_avatar.loadImage(data.wx_head_img)
            tv_wx_nickname.text = data.wx_user_name
            iv_wechat_icon.setImageResource(R.mipmap.ic_withdraw_wechat_light)
        }
    }

    override fun bindWechatSuccess() {
        // Fetching the profile again makes showPresonageInfo see the new binding and switch to the
        // bound layout.
        mPresenter.getPersonageInfo()
        mWithdrawWxBindDialog.dismiss()
        ArmsUtils.makeText(this, "恭喜你，绑定成功!")
    }

    override fun withdrawWechatSuccess() {
        // Example: a balance of "50.00" minus a selected "30" posts 20.0, which onRefresh shows as
        // "20.00".
        val balance = mBalance!!.toDouble() - mCurSelectMoney!!.toDouble()
        EventBus.getDefault().post(RefreshBalanceEvent(balance))
        // Without a loaded profile the dialog shows an empty message.
        val contentStr = if (mPersonageData != null) {
            "您已成功申请${mCurSelectMoney}元微信提现，请等待1-2个工作日。我们会将${mCurSelectMoney}元直接发送到微信公众号【示例商城】，请注意查收！"
        } else {
            ""
        }

        val mDialogDefault: DefaultDialog = DefaultDialog(this)
        mDialogDefault.title("恭喜，兑奖申请成功")
                .titleTextSize(18f)
                .titleTextColor(getColorRes(this, R.color.public_color_333333))
        mDialogDefault.content(contentStr)
                .btnText("关闭", "确认")
                .setOnBtnClickL(OnBtnClickL { mDialogDefault.dismiss() }, OnBtnClickL {
                    mDialogDefault.dismiss()
                })
        mDialogDefault.show()

        // The button is set back to grey and disabled, so another amount has to be picked before
        // the next withdrawal.
        rtv_withdraw_now.text = "马上提现"
        rtv_withdraw_now.delegate.setBackgroundColor(getColorRes(this, R.color.public_color_979797))
        rtv_withdraw_now.isClickable = false
        tv_withdraw_money_need.text = "0.00"
        tv_withdraw_money_need.setTextColor(getColorRes(this, R.color.public_color_979797))

        mMoneySelectAdapter.check(4)
    }

    companion object {
        /**
         * Packs the balance and amounts under the keys that initData reads back.
         */
        fun start(context: Context, balance: String?, moneySelectList: List<String>) {
            val bundle = Bundle()
            bundle.putString("role_balance", balance)
            // The list is carried as an ArrayList copy, whatever List type was passed.
            bundle.putSerializable("moneySelectList", ArrayList<String>(moneySelectList))
            ArmsUtils.startActivity(context, WithdrawWechatActivity::class.java, bundle)
        }
    }
}
