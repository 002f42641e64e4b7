/*
 * Displays the bound phone number it is given: start stores the number in a Bundle under
 * "BIND_PHONE" and launches the activity, and initData reads the same key back into the label.
 */
package com.galtevio.migu.module.my.mvp.ui.activity

import android.content.Context
import android.os.Bundle
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.galtevio.migu.R
import kotlinx.android.synthetic.main.activity_show_bind_phone.*

class ShowBindPhoneActivity : BaseActivity<IPresenter>() {
    // No component is built, so nothing is injected into this activity.
    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_show_bind_phone
    }

    override fun initData(savedInstanceState: Bundle?) {
        val bindPhone = intent.getStringExtra("BIND_PHONE")
        tv_bind_phone.text = "已绑定手机号：$bindPhone"
    }

    companion object {
        fun start(context: Context, bindPhone: String?) {
            val bundle = Bundle()
            // The key must match the one read in initData.
            bundle.putString("BIND_PHONE", bindPhone)
            ArmsUtils.startActivity(context, ShowBindPhoneActivity::class.java, bundle)
        }
    }
}
