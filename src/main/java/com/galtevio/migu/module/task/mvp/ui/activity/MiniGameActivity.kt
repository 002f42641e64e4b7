/*
 * Hosts two game tabs, Recommend and More, built as fragments and bound to a ViewPager through the
 * tab layout. Selecting a tab clears its message badge and moves the pager to that page.
 */
package com.galtevio.migu.module.task.mvp.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.galtevio.migu.R
import com.galtevio.migu.module.task.di.component.DaggerMiniGameComponent
import com.galtevio.migu.module.task.mvp.contract.MiniGameContract
import com.galtevio.migu.module.task.mvp.presenter.MiniGamePresenter
import com.galtevio.migu.module.task.mvp.ui.fragment.MoreGameFragment
import com.galtevio.migu.module.task.mvp.ui.fragment.RecommendGameFragment
import kotlinx.android.synthetic.main.activity_mini_game.*

/**
 *小程序中心
 */
class MiniGameActivity : BaseActivity<MiniGamePresenter>(), MiniGameContract.View {
    // The order of the fragments must match mTitles by index.
    private val fragments = ArrayList<Fragment>()
    private val mTitles = arrayOf("推荐", "更多")
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMiniGameComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        fragments.add(RecommendGameFragment.newInstance())
        fragments.add(MoreGameFragment.newInstance())
        // Binds the titles and fragments to the pager so that each tab shows the fragment at the
        // same index.
        tabLayout.setViewPager(viewPager, mTitles, this, fragments)
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Selecting a tab hides its badge before switching pages.
                tabLayout.hideMsg(position)
                viewPager.currentItem = position
            }

            // Reselecting the current tab does nothing.
            override fun onTabReselect(position: Int) {

            }
        })
    }

    override fun layoutId(savedInstanceState: Bundle?): Int = R.layout.activity_mini_game
}
