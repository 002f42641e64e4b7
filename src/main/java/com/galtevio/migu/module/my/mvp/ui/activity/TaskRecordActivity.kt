/*
 * Shows a paged list of task records with pull-to-refresh and load-more. Both gestures call the
 * presenter's getTaskRecord with a refresh flag, and the presenter answers through
 * showTaskRecordList, showState, complete and noMore. Each callback uses that same flag to either
 * replace or append data and to end the matching indicator. initData wires the adapter and
 * listeners, then starts the first load by calling onRefresh directly.
 */
package com.galtevio.migu.module.my.mvp.ui.activity

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.galtevio.migu.R
import com.galtevio.migu.module.my.di.component.DaggerTaskRecordComponent
import com.galtevio.migu.module.my.mvp.contract.TaskRecordContract
import com.galtevio.migu.module.my.mvp.model.entity.TaskRecord
import com.galtevio.migu.module.my.mvp.presenter.TaskRecordPresenter
import com.galtevio.migu.module.my.mvp.ui.adapter.TaskRecordAdapter
import com.galtevio.migu.widget.CustomLoadMoreView
import com.galtevio.migu.widget.decoration.DividerDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_task_record.*

class TaskRecordActivity : BaseActivity<TaskRecordPresenter>(), TaskRecordContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    // Created with the activity; initData and every presenter callback share this one instance.
    private var mAdapter: TaskRecordAdapter = TaskRecordAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerTaskRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_task_record
    }

    override fun initData(savedInstanceState: Bundle?) {

        recyclerView.adapter = mAdapter
        // Turns off the divider after the last row.
        recyclerView.addItemDecoration(DividerDecoration().apply { setDrawLastItem(false) })

        mAdapter.setEnableLoadMore(true)
        mAdapter.setLoadMoreView(CustomLoadMoreView())
        // Binds the load-more trigger to this recyclerView, so scrolling near the end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recyclerView)

        refreshLayout.setOnRefreshListener(this)
        // Starts the first page through the same path as a pull-to-refresh.
        onRefresh(refreshLayout)

    }

    override fun showTaskRecordList(isRefresh: Boolean, items: List<TaskRecord>) {
        // A refresh replaces the whole list through setNewData, while load-more appends through
        // addData.
        if (isRefresh) {
            mAdapter.setNewData(items)
        } else {
            mAdapter.addData(items)
        }
    }

    // Passes the state value straight through to multiStateView.
    override fun showState(state: Int) {
        multiStateView.viewState = state
    }

    override fun complete(isRefresh: Boolean) {
        // Ends whichever indicator started the request: the pull-to-refresh header or the
        // load-more footer.
        if (isRefresh) {
            refreshLayout.finishRefresh()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun noMore(noMore: Boolean) {
        // Only true marks the end of the list; false does nothing, so load-more stays active.
        if (noMore) {
            mAdapter.loadMoreEnd()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Sends true, so the results go through setNewData and finishRefresh.
        mPresenter.getTaskRecord(true)
    }

    override fun onLoadMoreRequested() {
        // Sends false, so the results are appended and end with loadMoreComplete.
        mPresenter.getTaskRecord(false)
    }


}
