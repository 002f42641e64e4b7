/*
 * Drives a high-bonus task screen with a top ad, a "newest" task list, and a paged main list that
 * shows either one tab's category or the user's own tasks. Pull-to-refresh, tab changes and the
 * my-task button all lead to onRefresh, and scrolling to the end leads to onLoadMoreRequested;
 * both pick a presenter request from mIsMyTask and mTabIndex. The presenter answers through the
 * show*, complete and noMore callbacks. Those callbacks fill the adapters, swap empty views and
 * finish the refresh or load-more indicator.
 */
package com.galtevio.migu.module.task.mvp.ui.fragment

import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.galretix.scmall.mvp.ui.widget.SpaceDecoration
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.galtevio.migu.R
import com.galtevio.migu.common.Router
import com.galtevio.migu.common.click
import com.galtevio.migu.common.getColorRes
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.common.entity.TabEntity
import com.galtevio.migu.module.task.di.component.DaggerHighBonusesComponent
import com.galtevio.migu.module.task.mvp.contract.HighBonusesContract
import com.galtevio.migu.module.task.mvp.model.entity.NewestTask
import com.galtevio.migu.module.task.mvp.model.entity.TaskList
import com.galtevio.migu.module.task.mvp.presenter.HighBonusesPresenter
import com.galtevio.migu.module.task.mvp.ui.activity.GameSearchActivity
import com.galtevio.migu.module.task.mvp.ui.activity.HighTaskDetailActivity
import com.galtevio.migu.module.task.mvp.ui.adapter.HighNewestAdapter
import com.galtevio.migu.module.task.mvp.ui.adapter.HighRecommendAdapter
import com.galtevio.migu.widget.CustomLoadMoreView
import com.kennyc.view.MultiStateView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_high_bonuses.*

class HighBonusesFragment : BaseFragment<HighBonusesPresenter>(), HighBonusesContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    // When true, the main list holds the user's own tasks and the tab bar is drawn so no tab looks
    // selected.
    private var mIsMyTask = false
    // Index into the four tab titles below, passed to getHighTaskList as the category; kept while
    // in my-task mode so returning to tabs restores it.
    private var mTabIndex = 0
    // Last non-null header response; until it arrives, tapping the top ad does nothing.
    private var mNewestTask: NewestTask? = null
    private var mNewestAdapter = HighNewestAdapter()
    private var mAdapter = HighRecommendAdapter()

    companion object {
        fun newInstance(): BaseFragment<*> = HighBonusesFragment()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerHighBonusesComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun layoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_high_bonuses, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        newest_recyclerView.adapter = mNewestAdapter
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(SpaceDecoration(2))
        mAdapter.setEnableLoadMore(true)
        mAdapter.setLoadMoreView(CustomLoadMoreView())
        mAdapter.setOnLoadMoreListener(this, recyclerView)
        refreshLayout.setOnRefreshListener(this)
        // Both lists open the detail screen with the clicked item's task_no; the item is cast to
        // TaskList.
        mAdapter.setOnItemClickListener { _, _, i ->
            val bean = mAdapter.getItem(i)!!
            HighTaskDetailActivity.start(activity!!, (bean as TaskList).task_no)
        }

        mNewestAdapter.setOnItemClickListener { _, _, i ->
            val bean = mNewestAdapter.getItem(i)!!
            HighTaskDetailActivity.start(activity!!, (bean as TaskList).task_no)
        }

        // The order of these titles fixes the index each tab reports, so index 0 is the first
        // title.
        val titles = ArrayList<CustomTabEntity>()
        titles.add(TabEntity("最新"))
        titles.add(TabEntity("棋牌"))
        titles.add(TabEntity("捕鱼"))
        titles.add(TabEntity("手游"))
        tabLayout.setTabData(titles)
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mTabIndex = position
                tabSelectRefresh()
            }

            // Reselecting the highlighted tab only matters in my-task mode, where it switches the
            // list back to that tab's category.
            override fun onTabReselect(position: Int) {
                if (mIsMyTask) {
                    tabSelectRefresh()
                }
            }
        })
        tabLayout.currentTab = mTabIndex
        // Initial load, using tab 0 and category mode by default.
        onRefresh(refreshLayout)

        click(iv_top_ad, ll_my_task, ll_game_search) {
            when (it) {
                iv_top_ad -> {
                    mNewestTask?.let { bean ->
                        Router.go(activity!!, bean.ad_url)
                    }
                }

                ll_my_task -> {
                    // Greys the selected text and hides the indicator so the remembered tab no
                    // longer looks active, then reloads in my-task mode.
                    mIsMyTask = true
                    iv_my_task.isSelected = true
                    tv_my_task.isSelected = true
                    tabLayout.setTextSelectColor(getColorRes(activity!!, R.color.public_color_979797))
                    tabLayout.setIndicatorColor(getColorRes(activity!!, R.color.public_color_transparent))
                    onRefresh(refreshLayout)
                }

                ll_game_search -> {
                    ArmsUtils.startActivity(activity, GameSearchActivity::class.java)
                }
            }
        }
    }

    // Leaves my-task mode, restores the normal tab colours and reloads; shared by tab select, tab
    // reselect and resetTabStatus.
    private fun tabSelectRefresh() {
        mIsMyTask = false
        iv_my_task.isSelected = false
        tv_my_task.isSelected = false
        tabLayout.setTextSelectColor(getColorRes(activity!!, R.color.public_color_232323))
        tabLayout.setIndicatorColor(getColorRes(activity!!, R.color.public_color_FD2F5F))
        onRefresh(refreshLayout)
    }

    // Returns to the first tab only when something differs, e.g. mTabIndex 2 or my-task mode leads
    // to tab 0 and a reload, while tab 0 in category mode causes no request.
    fun resetTabStatus() {
        if (mTabIndex > 0 || mIsMyTask) {
            mTabIndex = 0
            tabSelectRefresh()
        }
    }

    override fun showHighBonusesNewTask(data: NewestTask?) {
        // A null response keeps the previous ad, badge and newest list on screen.
        data ?: return
        this.mNewestTask = data
        iv_top_ad.loadImage(data.ad_img)
        // The badge shows only when the user has at least one task of their own.
        rtv_message_prompt.isVisible(data.my_task_count > 0)
        mNewestAdapter.setNewData(data.list)
    }

    override fun showHighTaskList(isRefresh: Boolean, items: MutableList<TaskList>?) {
        // A refresh replaces the list and a later page appends to it; showHighMyTask below does
        // the same for my-task pages.
        if (isRefresh) {
            mAdapter.setNewData(items)
        } else {
            mAdapter.addData(items)
        }
    }

    override fun showHighMyTask(isRefresh: Boolean, items: MutableList<TaskList>?) {
        if (isRefresh) {
            mAdapter.setNewData(items)
        } else {
            mAdapter.addData(items)
        }
    }

    override fun showState(state: Int) {
        val layoutParams = toolbarLayout.layoutParams as AppBarLayout.LayoutParams
        // When the list is empty, the app bar uses snap instead of scroll flags, and the empty
        // layout depends on the mode.
        if (state == MultiStateView.VIEW_STATE_EMPTY) {
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP)
            if (mIsMyTask) {
                multiStateView.setViewForState(R.layout.view_my_task_empty, state, true)
                // The my-task empty view's button sends the user back to the first category tab.
                multiStateView.getView(state)!!.findViewById<View>(R.id.rtv_go_do_task).setOnClickListener {
                    resetTabStatus()
                }
            } else {
                multiStateView.setViewForState(R.layout.view_top_empty, state, true)
            }
        } else {
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL)
        }
        multiStateView.viewState = state
    }

    override fun complete(isRefresh: Boolean) {
        // In my-task mode the adapter gets tabCount (4 here), one past the last real tab index, so
        // it can tell my-task items from the category tabs 0 to 3.
        if (mIsMyTask) {
            mAdapter.setTabIndex(tabLayout.tabCount)
        } else {
            mAdapter.setTabIndex(tabLayout.currentTab)
        }
        // Puts the tab bar back on the remembered index after each load.
        tabLayout.currentTab = mTabIndex
        if (isRefresh) {
            refreshLayout.finishRefresh()
            // A fresh layout manager after a refresh starts the list at the top, and the app bar
            // is expanded to match.
            recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            appBarLayout.setExpanded(true)
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun noMore(noMore: Boolean) {
        // loadMoreEnd(true) hides the load-more footer, so no further pages are requested; false
        // leaves paging enabled.
        if (noMore) mAdapter.loadMoreEnd(true)
    }

    // Each refresh reloads the header data as well as the first page of the current mode.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getHighNewestTask()
        if(mIsMyTask){
            mPresenter.getHighMyTask(true)
        }else{
            mPresenter.getHighTaskList(true, mTabIndex)
        }
    }

    // Same mode choice as onRefresh, but with isRefresh false so the presenter fetches the next
    // page.
    override fun onLoadMoreRequested() {
        if(mIsMyTask){
            mPresenter.getHighMyTask(false)
        }else{
            mPresenter.getHighTaskList(false, mTabIndex)
        }
    }
}
