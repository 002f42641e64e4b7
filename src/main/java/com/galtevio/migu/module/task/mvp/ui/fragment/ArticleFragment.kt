/*
 * Shows articles in a paged list under a two-tab bar, with pull-to-refresh and load-more. Both
 * send the current tab index and the "type_m" argument, as a string, to the injected presenter.
 * The presenter answers through showArticleList, showState, complete and noMore. Dagger injection
 * in setupFragmentComponent must run before initData, which uses mPresenter straight away. Tapping
 * an item opens its details page through Router, using the article id.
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
import com.galtevio.migu.common.Router
import com.galtevio.migu.common.entity.TabEntity
import com.galtevio.migu.module.task.di.component.DaggerArticleComponent
import com.galtevio.migu.module.task.mvp.contract.ArticleContract
import com.galtevio.migu.module.task.mvp.model.entity.Article
import com.galtevio.migu.module.task.mvp.presenter.ArticlePresenter
import com.galtevio.migu.module.task.mvp.ui.adapter.ArticleAdapter
import com.galtevio.migu.widget.CustomLoadMoreView
import com.kennyc.view.MultiStateView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_article.*

class ArticleFragment : BaseFragment<ArticlePresenter>(), ArticleContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    // One adapter holds the list data, the load-more footer state and the click handling, so every
    // callback below works on this instance.
    private var mAdapter = ArticleAdapter()

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerArticleComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun layoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_article, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {

        recyclerView.adapter = mAdapter
        val decoration = SpaceDecoration(2)
        decoration.setPaddingStart(true)
        recyclerView.addItemDecoration(decoration)
        mAdapter.setEnableLoadMore(true)
        mAdapter.setLoadMoreView(CustomLoadMoreView())
        // Passing recyclerView lets the adapter call onLoadMoreRequested when the list is scrolled
        // to its end.
        mAdapter.setOnLoadMoreListener(this, recyclerView)
        refreshLayout.setOnRefreshListener(this)
        // The position i indexes the adapter data, and the item is cast to Article to get the id
        // used in the details URL.
        mAdapter.setOnItemClickListener { _, _, i ->
            val item = mAdapter.getItem(i)!! as Article
            Router.go(activity!!,"http://articles.example/mobile/Article/details/id/${item.id}.html")
        }

        // The position of each tab is the tab index sent to the presenter, so the order of these
        // entries matters.
        val mTabEntities = ArrayList<CustomTabEntity>()
        // If the fragment has no arguments, the comparison is with null and the else branch runs.
        if (arguments?.getInt("type_m") == 1){
            mTabEntities.add(TabEntity("最新"))
            mTabEntities.add(TabEntity("推荐"))
        }else{
            mTabEntities.add(TabEntity("最新"))
            mTabEntities.add(TabEntity("推荐"))
        }
        tabLayout.setTabData(mTabEntities)
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Selecting the second tab clears its message badge first.
                if (position == 1){
                    tabLayout.hideMsg(position)
                }
                // Any tab change reloads from the first page, so the new tab's list replaces the
                // old one.
                onRefresh(refreshLayout)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // Starts on tab 0 and loads its first page, because no refresh gesture triggers the first
        // load.
        tabLayout.currentTab = 0
        onRefresh(refreshLayout)
    }

    // When isRefresh is true, the list is replaced; otherwise the new page is added after the
    // current items.
    override fun showArticleList(isRefresh: Boolean, items: MutableList<Article>) {
        if (isRefresh){
            mAdapter.setNewData(items)
        }else{
            mAdapter.addData(items)
        }
    }

    override fun showState(state: Int) {

        // The empty view depends on the tab. On tab 1, its button switches back to tab 0 and
        // reloads.
        if(state == MultiStateView.VIEW_STATE_EMPTY){
           if (tabLayout.currentTab == 1){
               multiStateView.setViewForState(R.layout.view_my_task_empty,state,true)
               multiStateView.getView(state)!!.findViewById<View>(R.id.rtv_go_do_task).setOnClickListener {
                   tabLayout.currentTab = 0
                   onRefresh(refreshLayout)
               }
           }else{
               multiStateView.setViewForState(R.layout.view_top_empty,state,true)
           }
        }
        // Set last, so that an empty view configured above is the one that is shown.
        multiStateView.viewState = state
    }
    override fun complete(isRefresh: Boolean) {
        // After every request, the adapter gets the tab the data was loaded for.
        mAdapter.setTabIndex(tabLayout.currentTab)
        if (isRefresh){
            refreshLayout.finishRefresh()
            // A refresh also expands the app bar, so the tab bar is visible above the reloaded
            // list.
            appBarLayout.setExpanded(true)
        }else{
            mAdapter.loadMoreComplete()
        }

    }

    // Only true ends paging, with the end footer hidden; false leaves load-more as it is.
    override fun noMore(noMore: Boolean) {
        if (noMore){
            mAdapter.loadMoreEnd(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // With type_m 3, the category is "3". A missing key gives "0", and missing arguments give
        // "null".
        val category = arguments?.getInt("type_m").toString()
        if (tabLayout.currentTab == tabLayout.tabCount-1){
            mPresenter.getArticleList(true,tabLayout.currentTab,category)
        }else {
            mPresenter.getArticleList(true,tabLayout.currentTab,category)
        }
    }

    // Sends false, so the result is added after the current items rather than replacing them.
    override fun onLoadMoreRequested() {
        val category = arguments?.getInt("type_m").toString()
        if (tabLayout.currentTab == tabLayout.tabCount-1){
            mPresenter.getArticleList(false,tabLayout.currentTab,category)
        }else {
            mPresenter.getArticleList(false,tabLayout.currentTab,category)
        }
    }

    companion object {
        /**
         * The type is stored in the arguments so that it is read again on each refresh and
         * load-more.
         */
        fun newInstance(type_m: Int): BaseFragment<*> = ArticleFragment().apply {
            arguments = Bundle().apply {
                putSerializable("type_m", type_m)
            }
        }
    }
}
