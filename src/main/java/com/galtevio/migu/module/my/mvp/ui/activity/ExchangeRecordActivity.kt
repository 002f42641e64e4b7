/*
 * Shows a paged list of exchange records with pull-to-refresh and scroll-to-load-more. Both
 * gestures call the presenter's getExchangeRecord with a flag: true for the first page, false for
 * the next. The presenter answers through showExchangeRecord, complete, noMore and showState,
 * passing the same flag so each result reaches the right place. initData starts the first load
 * itself.
 */
package com.galtevio.migu.module.my.mvp.ui.activity

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.galtevio.migu.R
import com.galtevio.migu.module.my.di.component.DaggerExchangeRecordComponent
import com.galtevio.migu.module.my.mvp.contract.ExchangeRecordContract
import com.galtevio.migu.module.my.mvp.model.entity.ExchangeRecord
import com.galtevio.migu.module.my.mvp.presenter.ExchangeRecordPresenter
import com.galtevio.migu.module.my.mvp.ui.adapter.ExchangeRecordAdapter
import com.galtevio.migu.widget.CustomLoadMoreView
import com.galtevio.migu.widget.decoration.DividerDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_exchange_record.*

class ExchangeRecordActivity : BaseActivity<ExchangeRecordPresenter>(), ExchangeRecordContract.View, OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerExchangeRecordComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun layoutId(savedInstanceState: Bundle?): Int =R.layout.activity_exchange_record

    private val mAdapter = ExchangeRecordAdapter()
    override fun initData(savedInstanceState: Bundle?) {

        recyclerView.adapter=mAdapter
        // Draws a divider under every row except the last.
        recyclerView.addItemDecoration(DividerDecoration().apply { setDrawLastItem(false) })

        mAdapter.apply {
            setEnableLoadMore(true)
            setLoadMoreView(CustomLoadMoreView())
            // Load-more is triggered as recyclerView scrolls near the end of the adapter's data.
            setOnLoadMoreListener(this@ExchangeRecordActivity,recyclerView)
        }

        refreshLayout.setOnRefreshListener(this)
        // Called directly so the first page loads when the screen opens, without the user pulling.
        onRefresh(refreshLayout)

    }

    override fun showExchangeRecord(isRefresh: Boolean, items: List<ExchangeRecord>) {
        // A refresh replaces the whole list, while a load-more result is appended to the rows
        // already shown.
        if (isRefresh){
            mAdapter.setNewData(items)
        }else{
            mAdapter.addData(items)
        }
    }

    override fun showState(state: Int) {
        // The presenter picks the state, and the value goes to multiStateView unchanged.
        multiStateView.viewState=state
    }

    override fun complete(isRefresh: Boolean) {
        // Ends only the indicator that matches the request: the pull-down spinner for a refresh,
        // the footer for load-more.
        if (isRefresh){
            refreshLayout.finishRefresh()
        }else{
            mAdapter.loadMoreComplete()
        }
    }

    override fun noMore(noMore: Boolean) {
        // False leaves the footer alone, so further load-more requests stay possible.
        if (noMore)
            mAdapter.loadMoreEnd()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getExchangeRecord(true)
    }

    override fun onLoadMoreRequested() {
        mPresenter.getExchangeRecord(false)
    }

}
