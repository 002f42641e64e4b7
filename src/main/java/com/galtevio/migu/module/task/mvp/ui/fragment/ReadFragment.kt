/*
 * Shows a paged list of reading tasks with pull-to-refresh and scroll-to-end loading. initData
 * connects the adapter's load-more listener and the refresh listener, then calls onRefresh to
 * fetch the first page. Both triggers call getReadTaskList, with isRefresh true for a pull and
 * false for scrolling to the end. The presenter replies through showReadTaskList, complete, noMore
 * and showState. The same flag chooses between replacing and appending rows, and between closing
 * the pull indicator and the load-more footer.
 */
package com.galtevio.migu.module.task.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galretix.scmall.mvp.ui.widget.SpaceDecoration
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.galtevio.migu.R
import com.galtevio.migu.common.Router
import com.galtevio.migu.module.task.di.component.DaggerReadComponent
import com.galtevio.migu.module.task.mvp.contract.ReadContract
import com.galtevio.migu.module.task.mvp.model.entity.ReadTask
import com.galtevio.migu.module.task.mvp.presenter.ReadPresenter
import com.galtevio.migu.module.task.mvp.ui.activity.ReadDetailActivity
import com.galtevio.migu.module.task.mvp.ui.adapter.ReadTaskAdapter
import com.galtevio.migu.widget.CustomLoadMoreView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_read.*

class ReadFragment : BaseFragment<ReadPresenter>(), ReadContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

  companion object {
    fun newInstance(): BaseFragment<*> {
      return ReadFragment()
    }
  }

  private val mAdapter = ReadTaskAdapter()

  override fun setupFragmentComponent(appComponent: AppComponent) {
    DaggerReadComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this)
  }

  override fun layoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

    return inflater.inflate(R.layout.fragment_read, container, false)
  }

  override fun initData(savedInstanceState: Bundle?) {

    recyclerView.adapter = mAdapter
    val dividerDecoration = SpaceDecoration(2)
    recyclerView.addItemDecoration(dividerDecoration)
    mAdapter.setEnableLoadMore(true)
    mAdapter.setLoadMoreView(CustomLoadMoreView())
    // Binding to recyclerView lets the adapter call onLoadMoreRequested when the list is scrolled
    // near its end.
    mAdapter.setOnLoadMoreListener(this, recyclerView)
    refreshLayout.setOnRefreshListener(this)
    mAdapter.setOnItemClickListener { _, _, position ->

      //跳转任务详情
      val task = mAdapter.getItem(position)!!
      // Only type 6 opens the detail screen, which receives the URL, task number and app name;
      // every other type falls through to Router.go.
      if (task.type == 6) {

        ReadDetailActivity.start(activity!!, task.url, task.task_no, task.app_name)
        return@setOnItemClickListener
      }

      Router.go(activity!!, task.url)
    }

    // First page load, with isRefresh true so the result replaces any existing rows.
    onRefresh(refreshLayout)
  }

  override fun showReadTaskList(isRefresh: Boolean, items: List<ReadTask>) {

    if (isRefresh) {

      mAdapter.setNewData(items)

    } else {

      // Adds the page after the rows already shown.
      mAdapter.addData(items)
    }
  }

  override fun showState(state: Int) {

    multiStateView.viewState = state
  }

  override fun complete(isRefresh: Boolean) {

    if (isRefresh) {

      refreshLayout.finishRefresh()

    } else {

      // Marks this page as done so the next scroll to the end can request another one.
      mAdapter.loadMoreComplete()
    }
  }

  override fun noMore(noMore: Boolean) {

    if (noMore) {

      mAdapter.loadMoreEnd(true)
    }
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {

    mPresenter.getReadTaskList(true)
  }

  override fun onLoadMoreRequested() {

    mPresenter.getReadTaskList(false)
  }
}
