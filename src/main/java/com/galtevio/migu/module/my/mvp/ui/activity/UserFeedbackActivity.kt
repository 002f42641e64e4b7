/*
 * Lets the user type feedback and submits it through the presenter, closing the screen on success.
 * initData first asks the presenter for contact-way info and then wires the commit button. Blank
 * input is rejected on the screen itself, and anything else goes to commitFeedBack. The presenter
 * then calls commitFeedBackSuccess, which shows a toast and finishes. An immersion bar is enabled,
 * with the shared toolbar as its title bar.
 */
package com.galtevio.migu.module.my.mvp.ui.activity

import android.os.Bundle
import android.support.v7.widget.Toolbar
import com.gyf.barlibrary.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import com.galtevio.migu.common.toast
import com.galtevio.migu.module.my.di.component.DaggerUserFeedbackComponent
import com.galtevio.migu.module.my.mvp.contract.UserFeedbackContract
import com.galtevio.migu.module.my.mvp.model.entity.FeedBackContactWay
import com.galtevio.migu.module.my.mvp.presenter.UserFeedbackPresenter
import kotlinx.android.synthetic.main.activity_user_feedback.*

class UserFeedbackActivity : BaseActivity<UserFeedbackPresenter>(), UserFeedbackContract.View {

    override fun useImmersionBar(): Boolean {
      return true
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserFeedbackComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_user_feedback
    }

    // titleBar pads public_toolbar below the status bar, and statusBarDarkFont(false) keeps the
    // status bar icons light.
    override fun setupImmersionBar(immersionBar: ImmersionBar) {
        immersionBar.titleBar(findViewById<Toolbar>(R.id.public_toolbar)).statusBarDarkFont(false).init()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Contact info is requested as soon as the screen opens, and the result arrives in
        // showFeedBackContactWay.
        mPresenter.getFeedBackInfoContactWay()

        click(
                rtv_commit_feedback
        ) {
            when (it) {
                rtv_commit_feedback -> {
                    // The text is trimmed so that input made only of whitespace counts as empty.
                    val content = et_feedback_content.text.toString().trim()
                    if (content.isEmpty()) {
                        toast(this, "请输入需要反馈的内容！")
                        // This leaves only the click lambda, so nothing is sent and the screen
                        // stays open.
                        return@click
                    }
                    // The contact argument is a fixed string literal and is not read from any
                    // input.
                    mPresenter.commitFeedBack(content, "13800000000")
                }
            }
        }
    }

    override fun showFeedBackContactWay(data: FeedBackContactWay) {

    }


    // Called by the presenter after a successful submit; it closes the screen once the
    // confirmation toast is shown.
    override fun commitFeedBackSuccess() {
        ArmsUtils.makeText(this, "提交成功，感谢您的反馈！")
        finish()
    }

}
