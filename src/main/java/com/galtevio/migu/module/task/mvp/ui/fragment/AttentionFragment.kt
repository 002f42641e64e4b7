/*
 * Shows the attention list in a RecyclerView with pull-to-refresh. Each refresh asks the presenter
 * for the whole list, with no paging, and the presenter then calls showAttentionList followed by
 * complete. Each result replaces all adapter data. Tapping an item only shows a toast. Injection
 * in setupFragmentComponent must happen before initData calls the presenter.
 */
package com.galtevio.migu.module.task.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.galtevio.migu.R
import com.galtevio.migu.common.toast
import com.galtevio.migu.module.task.di.component.DaggerAttentionComponent
import com.galtevio.migu.module.task.mvp.contract.AttentionContract
import com.galtevio.migu.module.task.mvp.model.entity.AttentionList
import com.galtevio.migu.module.task.mvp.presenter.AttentionPresenter
import com.galtevio.migu.module.task.mvp.ui.adapter.AttentionListAdapter
import com.galtevio.migu.widget.decoration.DividerDecoration
import com.kennyc.view.MultiStateView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_attention.*

class AttentionFragment : BaseFragment<AttentionPresenter>(), AttentionContract.View, OnRefreshListener {

    private var mAdapter = AttentionListAdapter()

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerAttentionComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun layoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_attention, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerView.adapter = mAdapter
        // No divider is drawn after the last row.
        recyclerView.addItemDecoration(DividerDecoration().apply { setDrawLastItem(false) })
        // Every row shows the same toast message, and the clicked position is ignored.
        mAdapter.setOnItemClickListener { _, _, _ ->
            toast("暂未开放，敬请期待！")
        }
        refreshLayout.setOnRefreshListener(this)
        // The first load is started here, because the user has not pulled to refresh yet.
        onRefresh(refreshLayout)
    }

    override fun showAttentionList(data: MutableList<AttentionList>) {
        // The content view is shown before the data is set, including when the list is empty.
        multiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        mAdapter.setNewData(data)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

        // There is no paging argument, so each call loads the full list.
        mPresenter.getAttentionList()
    }
    override fun complete() {
        // Stops the refresh spinner after the presenter has finished the request.
        refreshLayout.finishRefresh()

    }
    companion object {
        /**
         * Needs no arguments, because the list request takes no parameters.
         */
        fun newInstance(): BaseFragment<*> = AttentionFragment()
    }
}
