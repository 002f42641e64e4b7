/*
 * Shows fast tasks under two tabs, recommended apps and my apps, with pull-to-refresh and
 * load-more paging. Tab changes, pull-down and the empty-state button all call onRefresh, which
 * asks the presenter for the newest task and the first page of the current tab. Reaching the end
 * of the list asks for the next page. The presenter replies through the view methods, which
 * replace rows on refresh and append them otherwise, then ends the cycle with complete and noMore.
 */
package com.galtevio.migu.module.task.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galretix.scmall.mvp.ui.widget.SpaceDecoration
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.galtevio.migu.R
import com.galtevio.migu.common.entity.TabEntity
import com.galtevio.migu.module.task.di.component.DaggerSpeedinessComponent
import com.galtevio.migu.module.task.mvp.contract.SpeedinessContract
import com.galtevio.migu.module.task.mvp.model.entity.NewestTask
import com.galtevio.migu.module.task.mvp.model.entity.TaskList
import com.galtevio.migu.module.task.mvp.presenter.SpeedinessPresenter
import com.galtevio.migu.module.task.mvp.ui.activity.FastTaskDetailActivity
import com.galtevio.migu.module.task.mvp.ui.adapter.FastRecommendAdapter
import com.galtevio.migu.widget.CustomLoadMoreView
import com.kennyc.view.MultiStateView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_speediness.*

class SpeedinessFragment: BaseFragment<SpeedinessPresenter>(), SpeedinessContract.View,
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    companion object {
        fun newInstance(): BaseFragment<*> {
            val fragment = SpeedinessFragment()
            return fragment
        }
    }

    // Holds the last newest-task result from the presenter; it is null until showFastNewTask runs,
    // or when the presenter passes null.
    private var mNewestTask: NewestTask? = null

    private var mAdapter: FastRecommendAdapter = FastRecommendAdapter()

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerSpeedinessComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun layoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view  = inflater.inflate(R.layout.fragment_speediness, container, false)
        return view
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(SpaceDecoration(2).apply {
             setPaddingStart(true)
        })

        mAdapter.apply {
            setEnableLoadMore(true)
            setLoadMoreView(CustomLoadMoreView())
            setOnLoadMoreListener(this@SpeedinessFragment, recyclerView)
        }

        refreshLayout.setOnRefreshListener(this@SpeedinessFragment)
        // Opens the detail screen for the tapped row's task number and package name; this assumes
        // the fragment is attached and the position holds an item.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var task = mAdapter.getItem(position)!!
            FastTaskDetailActivity.start(activity!!, task.task_no, task.package_name)
        }

        val tabs = ArrayList<CustomTabEntity>()
        tabs.add(TabEntity("推荐应用"))
        tabs.add(TabEntity("我的应用"))
        tabLayout.setTabData(tabs)
        tabLayout.setOnTabSelectListener(object: OnTabSelectListener{
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {
                if(position == 1) {
                    tabLayout.hideMsg(position) //隐藏小红点
                }
                // Switching tabs reloads from the first page, so the shared adapter shows only the
                // new tab's rows.
                onRefresh(refreshLayout)
            }
        })
        tabLayout.currentTab = 0
        onRefresh(refreshLayout)
    }

    override fun showFastNewTask(data: NewestTask?) {
        mNewestTask = data
    }

    override fun showFastTaskList(isRefresh: Boolean, items: MutableList<TaskList>?) {
        if(isRefresh) mAdapter.setNewData(items) else mAdapter.addData(items)
    }

    override fun showFastMyTask(isRefresh: Boolean, items: MutableList<TaskList>?) {
        if(isRefresh) mAdapter.setNewData(items) else mAdapter.addData(items)
    }

    override fun showState(state: Int) {
        if(state == MultiStateView.VIEW_STATE_EMPTY) {
            // On the empty state the layout depends on the tab: tab 1 gets an empty view whose
            // button returns to tab 0 and reloads, and any other tab gets the plain empty view.
            if(tabLayout.currentTab == 1) {
                multiStateView.setViewForState(R.layout.view_my_task_empty, state, true)
                multiStateView.getView(state)!!.let {
                    it.findViewById<View>(R.id.rtv_go_do_task).setOnClickListener {
                        tabLayout.currentTab = 0
                        onRefresh(refreshLayout)
                    }
                }
            } else {
                multiStateView.setViewForState(R.layout.view_top_empty, state, true)
            }
        }
        multiStateView.viewState = state
    }

    override fun complete(isRefresh: Boolean) {
        // Tells the adapter which tab the loaded rows belong to; a refresh stops the pull
        // animation and expands the app bar, while a page load only ends the load-more spinner.
        mAdapter.setTabIndex(tabLayout.currentTab)
        if(isRefresh) {
            refreshLayout.finishRefresh()
            appBarLayout.setExpanded(true)
        }
        else mAdapter.loadMoreComplete()
    }

    override fun noMore(noMore: Boolean) {
        // Only a true value ends paging; false leaves load-more as it was.
        if(noMore) mAdapter.loadMoreEnd(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getFastNewestTask()
        // With two tabs, tabCount-1 is 1, so tab 1 loads my tasks and tab 0 loads the recommended
        // list with its index passed along; true asks for the first page.
        if(tabLayout.currentTab == tabLayout.tabCount-1) mPresenter.getFastMyTask(true) else mPresenter.getFastTaskList(true, tabLayout.currentTab)
    }

    override fun onLoadMoreRequested() {
        // Uses the same tab rule as onRefresh, with false asking for the next page.
        if(tabLayout.currentTab == tabLayout.tabCount-1) mPresenter.getFastMyTask(false) else mPresenter.getFastTaskList(false, tabLayout.currentTab)
    }

}
