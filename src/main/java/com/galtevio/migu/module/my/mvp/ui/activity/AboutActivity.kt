/*
 * Builds a static about screen with no presenter. It shows a QQ group number read from cached
 * system config, the app name, a fixed version label and two underlined links. Each link opens an
 * article page in WebViewActivity.
 */
package com.galtevio.migu.module.my.mvp.ui.activity

import android.graphics.Paint
import android.os.Bundle
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.DataHelper
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import com.galtevio.migu.common.entity.SystemConfig
import com.galtevio.migu.module.WebViewActivity
import kotlinx.android.synthetic.main.activity_about.*

/**
 * 关于我们
 */
class AboutActivity : BaseActivity<IPresenter>() {

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_about
    }

    override fun initData(savedInstanceState: Bundle?) {

        // The config is cached device data under the key SYSTEM_CONFIG. If nothing is stored it is
        // null, and the QQ text ends with an empty string instead of failing.
        val systemConfig = DataHelper.getDeviceData(this, "SYSTEM_CONFIG") as SystemConfig?
        tv_qq_group.text = "交流QQ群：${systemConfig?.service_business_qq ?: ""}"
        tv_app_name.text = resources.getString(R.string.app_name)
        // The version label is a literal and does not follow the installed package version.
        tv_versions.text = "V 1.0.0"

        // 添加下滑线
        tv_user.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tv_private.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        // One handler serves both views; the when picks the branch by comparing the clicked view
        // with each field.
        click(tv_user, tv_private) {
            when (it) {
                tv_user -> {
                    // The user article opens with an empty title argument.
                    WebViewActivity.start(this@AboutActivity, "http://www.app-site.example/mobile/Article/details/id/154.html", "")
                }
                tv_private -> {
                    // The private article opens the same way, also with an empty title.
                    WebViewActivity.start(this@AboutActivity, "http://www.app-site.example/mobile/Article/details/id/153.html", "")
                }
            }
        }
    }
}
