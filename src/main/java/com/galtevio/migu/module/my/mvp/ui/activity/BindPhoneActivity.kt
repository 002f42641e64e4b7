/*
 * Lets the user bind a phone number to the account. It checks the form fields, then asks the
 * presenter either to send an SMS code or to submit the binding, and it reacts to the presenter's
 * callbacks. sendCodeSuccess locks the code button behind a countdown. bindPhoneSuccess writes the
 * submitted number into the stored login info, posts a refresh event and closes the screen. mPhone
 * carries the number from the submit click to the success callback.
 */
package com.galtevio.migu.module.my.mvp.ui.activity

import android.os.Bundle
import android.widget.EditText
import com.flyco.roundview.RoundTextView
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.galtevio.migu.R
import com.galtevio.migu.app.utils.RxUtils
import com.galtevio.migu.common.click
import com.galtevio.migu.common.event.RefreshBindPhoneEvent
import com.galtevio.migu.module.my.di.component.DaggerBindPhoneComponent
import com.galtevio.migu.module.my.mvp.contract.BindPhoneContract
import com.galtevio.migu.module.my.mvp.presenter.BindPhonePresenter
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent
import org.simple.eventbus.EventBus

class BindPhoneActivity : BaseActivity<BindPhonePresenter>(), BindPhoneContract.View {
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerBindPhoneComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun layoutId(savedInstanceState: Bundle?): Int = R.layout.activity_bind_phone

    /**
     * Set only on submit, so bindPhoneSuccess saves the number that was actually submitted, even
     * if the field is edited while the request runs.
     */
    private var mPhone=""
    override fun initData(savedInstanceState: Bundle?) {
        // One handler serves both buttons, and the clicked view is compared against each button
        // looked up again by id.
        click(
            findViewById<RoundTextView>(R.id.rtv_get_code),
            findViewById<RoundTextView>(R.id.rtv_submit)
        ){
            when(it){
                findViewById<RoundTextView>(R.id.rtv_get_code)->{
                    // The code request reads the field directly and leaves mPhone alone, so only a
                    // submit changes the number saved on success.
                    val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
                    if (phone.isEmpty()){
                        ArmsUtils.makeText(this,"请输入你要绑定的手机号！")
                    }else{
                        mPresenter.sendCode(phone)
                    }
                }
                findViewById<RoundTextView>(R.id.rtv_submit)->{
                    mPhone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
                    val code = findViewById<EditText>(R.id.et_code).text.toString().trim()
                    val pass = findViewById<EditText>(R.id.et_setting_password).text.toString().trim()
                    val pass2 = findViewById<EditText>(R.id.et_notarize_password).text.toString().trim()
                    // The checks run in order and stop at the first failure with one message.
                    // bindPhone is reached only when all four trimmed fields are non-empty and
                    // both passwords match.
                    if (mPhone.isEmpty()){
                        ArmsUtils.makeText(this,"请输入你要绑定的手机号！")
                    }else if (code.isEmpty()){
                        ArmsUtils.makeText(this,"请输入短信验证码！")
                    }else if (pass.isEmpty()){
                        ArmsUtils.makeText(this,"请输入密码！")
                    }else if (pass2.isEmpty()){
                        ArmsUtils.makeText(this,"请再次输入密码！")
                    }else if (pass2!=pass){
                        ArmsUtils.makeText(this,"二次密码输入不一致，请重新输入！！")
                    }else{
                        mPresenter.bindPhone(
                            phone = mPhone,
                            code = code,
                            onePwd = pass,
                            twoPwd = pass2
                        )
                    }
                }
            }
        }
    }

    override fun sendCodeSuccess() {
        // Disables the code button on subscribe so it cannot be pressed again during the
        // countdown, and each emitted value is written into the button text.
        RxUtils.countdown(60)
            .doOnSubscribe { findViewById<RoundTextView>(R.id.rtv_get_code).isEnabled = false }
            .compose(RxLifecycle.bindUntilEvent(provideLifecycleSubject(), ActivityEvent.DESTROY))
            .doFinally {
                findViewById<RoundTextView>(R.id.rtv_get_code).apply {
                    text = "获取验证码"
                    isEnabled = true
                }
            }
            .subscribe {
                findViewById<RoundTextView>(R.id.rtv_get_code).apply {
                    text = "${it}后秒重新获取"
                }
            }
    }

    override fun bindPhoneSuccess() {
        // Reads the cached login info saved under "LOGIN_INFO", replaces only its mobile field and
        // saves it back under the same key before notifying listeners.
        val loginInfo = DataHelper.getDeviceData(this,"LOGIN_INFO") as LoginInfo
        loginInfo.mobile = mPhone
        DataHelper.saveDeviceData(this,"LOGIN_INFO",loginInfo)
        // Posted before finish so subscribers that show the bound phone can reload it.
        EventBus.getDefault().post(RefreshBindPhoneEvent())
        finish()
    }
}
