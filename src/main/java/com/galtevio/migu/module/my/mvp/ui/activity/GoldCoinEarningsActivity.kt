/*
 * Shows the user's gold coin balance and a paged list of reading earnings, all loaded through the
 * presenter. The first load and pull-to-refresh both go through onRefresh, which asks for the coin
 * summary and the first page with isRefresh true. Scrolling to the end asks for a further page
 * with false. The presenter answers through showReadEarningsList, complete and noMore, which use
 * that same flag to choose between replacing and appending rows and between the two loading
 * indicators. After a successful conversion the screen reloads and posts RefreshBalanceEvent for
 * other subscribers.
 */
package com.galtevio.migu.module.my.mvp.ui.activity

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import com.galtevio.migu.common.toast
import com.galtevio.migu.common.event.RefreshBalanceEvent
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import com.galtevio.migu.module.my.di.component.DaggerGoldCoinEarningsComponent
import com.galtevio.migu.module.my.mvp.contract.GoldCoinEarningsContract
import com.galtevio.migu.module.my.mvp.model.entity.GoldCoinInfo
import com.galtevio.migu.module.my.mvp.model.entity.ReadEarnings
import com.galtevio.migu.module.my.mvp.presenter.GoldCoinEarningsPresenter
import com.galtevio.migu.module.my.mvp.ui.adapter.ReadEarningsListAdapter
import com.galtevio.migu.module.task.mvp.ui.activity.MiniGameActivity
import com.galtevio.migu.widget.CustomLoadMoreView
import com.galtevio.migu.widget.decoration.DividerDecoration
import com.kennyc.view.MultiStateView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_gold_coin_earnings.*
import org.simple.eventbus.EventBus

class GoldCoinEarningsActivity : BaseActivity<GoldCoinEarningsPresenter>(), GoldCoinEarningsContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * One adapter holds every page: a refresh replaces its rows and a load-more appends to them.
     */
    private var mAdapter = ReadEarningsListAdapter()

    override fun layoutId(savedInstanceState: Bundle?): Int = R.layout.activity_gold_coin_earnings

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerGoldCoinEarningsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerView.adapter = mAdapter
        // No divider is drawn after the last row.
        recyclerView.addItemDecoration(DividerDecoration().also {
            it.setDrawLastItem(false)
        })
        mAdapter.setEnableLoadMore(true)
        mAdapter.setLoadMoreView(CustomLoadMoreView())
        // The listener is bound to recyclerView, so reaching the end of the list calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recyclerView)
        refreshLayout.setOnRefreshListener(this)
        // The first load uses the refresh path, so page one arrives with isRefresh true and
        // replaces any rows.
        onRefresh(refreshLayout)

        arrayOf<View>(rtv_read, rtv_mini_ganme, iv_gold_coin_exchange).click {
            when (it) {
                rtv_read -> {
                    // This starts the conversion, then leaves for MainActivity and closes this
                    // screen.
                    mPresenter.conversionGoldCoin()
                    MainActivity.start(this@GoldCoinEarningsActivity, 3, 2)
                    finish()
                }
                rtv_mini_ganme -> ArmsUtils.startActivity(this@GoldCoinEarningsActivity, MiniGameActivity::class.java)
                iv_gold_coin_exchange -> mPresenter.conversionGoldCoin()
            }
        }
    }

    override fun showUserGoldCoinInfo(data: GoldCoinInfo) = data.run {
        // The screen switches to the content state before the fields are filled, which hides any
        // loading, empty or error view.
        multiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        tv_gold_coin.text = task_coin
        // The exchange amount is written as "=<amount>元", so it reads as the cash value of the
        // coin balance.
        tv_money.text = "=${exchange_money}元"
        tv_today_earnings.text = today_coin
        tv_accumulate_earnings.text = total_coin
        tv_conversion_desc.text = desc
    }

    override fun conversionGoldCoinSuccess() {
        toast("兑现成功！")
        // Both the coin summary and page one are reloaded so they show the converted balance, and
        // the event lets other screens refresh their own balance.
        onRefresh(refreshLayout)
        EventBus.getDefault().post(RefreshBalanceEvent())
    }

    override fun showReadEarningsList(isRefresh: Boolean, items: List<ReadEarnings>) {
        if (isRefresh) {
            // true means a fresh first page, so it replaces the rows. false means a later page, so
            // it is appended.
            mAdapter.setNewData(items)
        } else {
            mAdapter.addData(items)
        }
    }

    override fun showState(state: Int) {
        multiStateView.viewState = state
    }

    override fun complete(isRefresh: Boolean) {
        if (isRefresh) {
            // Only the indicator for the finished request kind is stopped: the pull-to-refresh
            // header or the load-more footer.
            refreshLayout.finishRefresh()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun noMore(noMore: Boolean) {
        // loadMoreEnd stops further load-more requests. When the flag is false nothing happens, so
        // paging stays enabled.
        if (noMore) {
            mAdapter.loadMoreEnd()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Two separate requests are made, for the summary and for page one, and each reports back
        // through its own callback.
        mPresenter.getUserGoldCoinInfo()
        mPresenter.getReadEarningsList(true)
    }

    override fun onLoadMoreRequested() {
        // The activity passes only the false flag, so the next-page position is kept outside this
        // class.
        mPresenter.getReadEarningsList(false)
    }
}
