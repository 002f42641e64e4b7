package com.galtevio.migu.module.home.mvp.ui.fragment

import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galtevio.migu.R
import com.galtevio.migu.app.utils.BannerImageLoader
import com.galtevio.migu.common.Router
import com.galtevio.migu.common.click
import com.galtevio.migu.common.event.RefreshBalanceEvent
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.toast
import com.galtevio.migu.module.home.di.component.DaggerHomeComponent
import com.galtevio.migu.module.home.mvp.contract.HomeContract
import com.galtevio.migu.module.home.mvp.model.entity.Home
import com.galtevio.migu.module.home.mvp.model.entity.HomeArticleDeposit
import com.galtevio.migu.module.home.mvp.model.entity.HomeBanner
import com.galtevio.migu.module.home.mvp.presenter.HomePresenter
import com.galtevio.migu.module.home.mvp.ui.activity.SignInActivity
import com.galtevio.migu.module.home.mvp.ui.activity.WithdrawActivity
import com.galtevio.migu.module.home.mvp.ui.adapter.EntranceAdapter
import com.galtevio.migu.module.home.mvp.ui.adapter.HomeWithdrawDepositAdapter
import com.galtevio.migu.module.home.mvp.ui.adapter.RecommendTaskAdapter
import com.galtevio.migu.module.task.mvp.ui.activity.HighTaskDetailActivity
import com.galtevio.migu.module.task.mvp.ui.adapter.TopTaskAdapter
import com.galtevio.migu.widget.CustomLoadMoreView
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_home.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 首页: balance, sign-in, banners, entrances, top and recommended tasks, and the withdraw-strategy
 * article list with pull-to-refresh and load-more.
 */
class HomeFragment : BaseFragment<HomePresenter>(), HomeContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    // The last overview shown. MainActivity reads withdraw_money from it for the exit dialog.
    var mHome: Home? = null

    private val mEntranceAdapter = EntranceAdapter()
    private val mTopTaskAdapter = TopTaskAdapter()
    private val mRecommendTaskAdapter = RecommendTaskAdapter()
    private val mAdapter = HomeWithdrawDepositAdapter()
    private val mBanners = ArrayList<HomeBanner>()
    private val mBannerLoader = BannerImageLoader()

    // One page per banner. HomeBanner.toString() is its image url, which the loader shows.
    private val mBannerAdapter = object : PagerAdapter() {
        override fun getCount() = mBanners.size

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun getItemPosition(obj: Any) = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val banner = mBanners[position]
            val imageView = mBannerLoader.createImageView(container.context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            mBannerLoader.displayImage(container.context, banner, imageView)
            imageView.setOnClickListener { Router.go(container.context, banner.url) }
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerHomeComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun layoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        vp_banner.adapter = mBannerAdapter
        rv_entrance.adapter = mEntranceAdapter
        rv_top_task.adapter = mTopTaskAdapter
        rv_recommend_task.adapter = mRecommendTaskAdapter
        recyclerView.adapter = mAdapter
        mAdapter.setEnableLoadMore(true)
        mAdapter.setLoadMoreView(CustomLoadMoreView())
        mAdapter.setOnLoadMoreListener(this, recyclerView)
        refreshLayout.setOnRefreshListener(this)

        mEntranceAdapter.setOnItemClickListener { _, _, i -> Router.go(requireActivity(), mEntranceAdapter.getItem(i)!!.url) }
        mTopTaskAdapter.setOnItemClickListener { _, _, i ->
            HighTaskDetailActivity.start(requireActivity(), mTopTaskAdapter.getItem(i)!!.task_no)
        }
        // Recommended tasks and the list below open their article page by id, as the recommend tab does.
        mRecommendTaskAdapter.setOnItemClickListener { _, _, i -> openArticle(mRecommendTaskAdapter.getItem(i)!!.id) }
        mAdapter.setOnItemClickListener { _, _, i -> openArticle((mAdapter.getItem(i) as HomeArticleDeposit).id) }

        click(rtv_sign_in, rtv_withdraw) {
            when (it) {
                // Signed in today: the button opens the sign-in calendar instead.
                rtv_sign_in -> if (mHome?.is_sign == 1) ArmsUtils.startActivity(requireActivity(), SignInActivity::class.java)
                else mPresenter?.signIn()
                rtv_withdraw -> ArmsUtils.startActivity(requireActivity(), WithdrawActivity::class.java)
            }
        }
        onRefresh(refreshLayout)
    }

    private fun openArticle(id: Int) {
        Router.go(requireActivity(), "http://articles.example/mobile/Article/details/id/$id.html")
    }

    override fun showHomeIndex(data: Home) {
        mHome = data
        tv_balance.text = data.balance
        rtv_sign_in.text = if (data.is_sign == 1) "已签到" else "签到领钱"
        mBanners.clear()
        data.slider_list?.let { mBanners.addAll(it) }
        mBannerAdapter.notifyDataSetChanged()
        vp_banner.isVisible(mBanners.isNotEmpty())
        mEntranceAdapter.setNewData(data.fast_list)
        mTopTaskAdapter.setNewData(data.top_task)
        mRecommendTaskAdapter.setNewData(data.recommend_task)
    }

    override fun showWithdrawDeposit(isRefresh: Boolean, items: List<HomeArticleDeposit>) {
        if (isRefresh) mAdapter.setNewData(items) else mAdapter.addData(items)
    }

    override fun signInSuccess() {
        toast("签到成功")
        // The balance changed: this tab and the others reload through the event.
        EventBus.getDefault().post(RefreshBalanceEvent())
    }

    override fun showState(state: Int) {
        multiStateView.viewState = state
    }

    override fun complete(isRefresh: Boolean) {
        if (isRefresh) refreshLayout.finishRefresh() else mAdapter.loadMoreComplete()
    }

    override fun noMore(noMore: Boolean) {
        if (noMore) mAdapter.loadMoreEnd(true)
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshBalanceEvent) {
        mPresenter?.getHomeIndex()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.getHomeIndex()
        mPresenter?.getWithdrawDeposit(true)
    }

    override fun onLoadMoreRequested() {
        mPresenter?.getWithdrawDeposit(false)
    }

    companion object {
        fun newInstance(): BaseFragment<*> = HomeFragment()
    }
}
