/*
 * Hosts three pages, two article lists and the fast-task list, in a view pager tied to the
 * children of ll_tab. Tapping a child or swiping a page both go through selectTab, which moves the
 * pager and marks only the matching child as selected. setCurrentPage lets other code pick a page
 * from outside.
 */
package com.galtevio.migu.module.task.mvp.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gyf.barlibrary.ImmersionBar
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.galtevio.migu.R
import com.galtevio.migu.common.adapter.TabsAdapter
import com.galtevio.migu.common.onPageSelectedListener
import com.galtevio.migu.module.task.di.component.DaggerTaskComponent
import com.galtevio.migu.module.task.mvp.contract.TaskContract
import com.galtevio.migu.module.task.mvp.presenter.TaskPresenter
import kotlinx.android.synthetic.main.fragment_task.*

/**
 * 任务首页
 */
class TaskFragment: BaseFragment<TaskPresenter>(), TaskContract.View {

    companion object {
        fun newInstance(): BaseFragment<*> {
            val fragment = TaskFragment()
            return fragment
        }
    }

    // Copied from ll_tab's child count by selectTab; it stays 0 until the first selectTab, so
    // setCurrentPage is ignored before initData.
    private var mTabCount: Int = 0
    private lateinit var mTabAdapter: TabsAdapter
    private lateinit var mFragment: Array<Fragment>

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerTaskComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun layoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view  = inflater.inflate(R.layout.fragment_task, container, false)
        return view
    }

    override fun setupImmersionBar(immersionBar: ImmersionBar) {
        immersionBar.statusBarDarkFont(true).titleBar(ll_tab).init()
    }

    override fun useImmersionBar(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        initTab()
    }

    private fun initTab() {
        mFragment = arrayOf(ArticleFragment.newInstance(1), ArticleFragment.newInstance(2), SpeedinessFragment.newInstance())

        mTabAdapter = TabsAdapter(childFragmentManager, mFragment)
        viewPager.adapter = mTabAdapter
        // Swiping calls selectTab, and selectTab's setCurrentItem fires this listener again; the
        // nested call finds that page already current, so it stops after one round.
        viewPager.onPageSelectedListener { selectTab(it) }

        // Child order in ll_tab is assumed to match page order in mFragment.
        for (i in 0 until ll_tab.childCount) {
            ll_tab.getChildAt(i).setOnClickListener { selectTab(i) }
        }
        selectTab(0)
    }

    private fun selectTab(position: Int) {
        mTabCount = ll_tab.childCount

        val tabCount = mTabCount - 1

        viewPager.setCurrentItem(position, true)

        for (i in 0..tabCount) {
            val child = ll_tab.getChildAt(i)
            child.isSelected = i == position
        }

    }

    //子页设置当前Tab
    fun setCurrentPage(childTab: Int) {
        // Rejects indexes outside 0 until mTabCount, for example 3 with three tabs.
        if (childTab < 0 || childTab >= mTabCount) {
            return
        }

        selectTab(childTab)
        var chilidlFragment = mFragment[childTab]
        (chilidlFragment as? HighBonusesFragment)?.run {
            resetTabStatus()
        }

    }

}
