/*
 * Shows the daily recommended task screen. initData wires the RecyclerView adapter, a divider, the
 * pull-to-refresh listener and two click handlers, then calls onRefresh directly so the presenter
 * loads the list without a pull gesture. Results land in showRecommendTaskList, which keeps the
 * RecommendTask for the top banner click, loads the banner image and replaces the adapter data.
 * complete ends the refresh animation. Every view lookup goes through requireView, so all of these
 * calls need the fragment's view to be alive.
 */
package com.galtevio.migu.module.recommend.mvp.ui.fragment

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.gyf.barlibrary.ImmersionBar
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.common.Router
import com.galtevio.migu.module.home.mvp.ui.adapter.RecommendTaskAdapter
import com.galtevio.migu.module.recommend.di.component.DaggerRecommendTaskComponent
import com.galtevio.migu.module.recommend.mvp.contract.RecommendTaskContract
import com.galtevio.migu.module.recommend.mvp.model.entity.RecommendTask
import com.galtevio.migu.module.recommend.mvp.presenter.RecommendTaskPresenter
import com.galtevio.migu.widget.decoration.DividerDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class RecommendTaskFragment : BaseFragment<RecommendTaskPresenter>(), RecommendTaskContract.View, OnRefreshListener {

    private var mAdapter = RecommendTaskAdapter()
    /**
     * Null until the first showRecommendTaskList call. While it is null, a tap on the top banner
     * is ignored.
     */
    private var mRecommendTask: RecommendTask? = null
    /**
     * view!! throws NullPointerException when the fragment has no view, either before it is
     * created or after it is destroyed. Every caller below relies on the view being live.
     */
    private fun requireView() = view!!

    override fun setupImmersionBar(immersionBar: ImmersionBar) {
        // The title TextView is handed to titleBar so the bar library can lay it out relative to
        // the status bar. statusBarDarkFont(false) keeps the light status bar text.
        immersionBar.apply { statusBarDarkFont(false).titleBar(requireView().findViewById<TextView>(R.id.tv_title)).init() }
    }

    override fun useImmersionBar() = true

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the Dagger graph with the app component and this fragment as the contract View,
        // then injects this fragment's @Inject members. This must run before onRefresh uses
        // mPresenter.
        DaggerRecommendTaskComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun layoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_recommend_task, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        //轻量操作库
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        //分割线
        val decoration = DividerDecoration()
        decoration.setDrawLastItem(false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(decoration)
        //下拉刷新监听
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        //每日推荐普通任务列表点击跳转到详情界面
        mAdapter.setOnItemClickListener { _, _, i ->
            mAdapter.getItem(i)!!.let {
                // The clicked item's id is inserted into the detail page URL path. getItem(i)!!
                // throws if the position has no item.
                Router.go(requireActivity(), "http://www.task-portal.example/mobile/Article/details/id/${it.id}.html")
            }
        }

        //设置加载(刷新)
        onRefresh(requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout))

        //每日推荐顶部广告的点击事件(跳转到每日精选界面)
        click(requireView().findViewById<ImageView>(R.id.iv_top_ad)) {
            // The clicked view is compared with iv_top_ad, the only view passed to click here.
            if (it == requireView().findViewById<ImageView>(R.id.iv_top_ad)) {
                mRecommendTask?.let {
                    Router.go(requireActivity(), it.exquisite_url)
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // This is reached both from the pull gesture and once directly from initData. Either way
        // it only asks the presenter to load the list.
        mPresenter.getRecommendTaskList()
    }

    override fun showRecommendTaskList(data: RecommendTask) {
        // Kept so the banner click can read exquisite_url later.
        this.mRecommendTask = data
        //设置顶部广告图
        loadImage(requireView().findViewById(R.id.iv_top_ad), data.exquisite_img)
        //设置任务列表
        mAdapter.setNewData(data.recommend_task)
    }

    override fun complete() {
        // Stops the pull-down refresh animation on the refresh layout.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    companion object {
        /**
         * Returns a new fragment with no arguments.
         */
        fun newInstance(): BaseFragment<*> = RecommendTaskFragment()
    }

}
