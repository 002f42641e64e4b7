/*
 * Shows a paged message list with pull-to-refresh and load-more at the end of the list, filled by
 * the presenter through the View callbacks. onRefresh asks for the first page with isRefresh true,
 * and onLoadMoreRequested asks for a further page with false. The presenter's replies use the same
 * flag to replace or append rows and to stop the matching indicator. Leaving with the back button
 * posts RefreshEvent so other subscribers can reload.
 */
package com.galtevio.migu.module.my.mvp.ui.activity

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.galtevio.migu.R
import com.galtevio.migu.common.event.RefreshEvent
import com.galtevio.migu.module.my.di.component.DaggerMessageListComponent
import com.galtevio.migu.module.my.mvp.contract.MessageListContract
import com.galtevio.migu.module.my.mvp.model.entity.MessageList
import com.galtevio.migu.module.my.mvp.presenter.MessageListPresenter
import com.galtevio.migu.module.my.mvp.ui.adapter.MessageListAdapter
import com.galtevio.migu.widget.CustomLoadMoreView
import com.galtevio.migu.widget.decoration.DividerDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_message_list.*
import org.simple.eventbus.EventBus

class MessageListActivity : BaseActivity<MessageListPresenter>(), MessageListContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * One adapter is shared by every page of messages.
     */
    private var mAdapter = MessageListAdapter()

    override fun layoutId(savedInstanceState: Bundle?): Int = R.layout.activity_message_list

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMessageListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(DividerDecoration().also {
            it.setDrawLastItem(false)
        })
        mAdapter.setEnableLoadMore(true)
        mAdapter.setLoadMoreView(CustomLoadMoreView())
        // Reaching the end of recyclerView triggers onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recyclerView)
        refreshLayout.setOnRefreshListener(this)
        // The first load goes through the refresh path, so it replaces rather than appends.
        onRefresh(refreshLayout)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The event is posted only on a back press, so closing the screen in any other way sends
        // no refresh.
        EventBus.getDefault().post(RefreshEvent())
    }

    override fun showMessageList(isRefresh: Boolean, items: List<MessageList>) {
        if (isRefresh) {
            // true replaces the list with a fresh first page, and false appends the next page.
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
            // This ends whichever indicator matches the finished request.
            refreshLayout.finishRefresh()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun noMore(noMore: Boolean) {
        if (noMore) {
            // After loadMoreEnd no more load-more requests fire, and false leaves paging on.
            mAdapter.loadMoreEnd()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getMessageList(true)
    }

    override fun onLoadMoreRequested() {
        // false asks the presenter for the page after those already shown.
        mPresenter.getMessageList(false)
    }
}
