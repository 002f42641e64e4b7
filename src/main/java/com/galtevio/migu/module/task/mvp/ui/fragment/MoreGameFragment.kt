/*
 * Shows a paged list of games with pull-to-refresh and opens the one that is tapped. initData
 * wires up the adapter and the refresh listener, then starts the first load itself. The presenter
 * answers through showMoreGameList, complete, noMore and showState. In those calls the isRefresh
 * flag decides whether rows are replaced or appended, and which loading indicator is closed. A tap
 * on one exact URL opens the ad SDK's task list instead of routing, and the SDK is told the app is
 * exiting when the fragment is destroyed.
 */
package com.galtevio.migu.module.task.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DataHelper
import com.galtevio.migu.R
import com.galtevio.migu.common.Router
import com.galtevio.migu.module.task.di.component.DaggerMoreGameComponent
import com.galtevio.migu.module.task.mvp.contract.MoreGameContract
import com.galtevio.migu.module.task.mvp.model.entity.MoreGame
import com.galtevio.migu.module.task.mvp.presenter.MoreGamePresenter
import com.galtevio.migu.module.task.mvp.ui.adapter.MoreGameListAdapter
import com.galtevio.migu.module.user.mvp.model.entity.LoginInfo
import com.galtevio.migu.widget.decoration.DividerDecoration
import com.drabevia.sdk.mduisdk.AdManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_more_game.*

class MoreGameFragment : BaseFragment<MoreGamePresenter>(), MoreGameContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

  companion object {
    fun newInstance(): BaseFragment<*> {
      return MoreGameFragment()
    }
  }

  private val mAdapter = MoreGameListAdapter()
  // Created lazily, so getInstance runs on the first tap on the special entry, or in onDestroy if
  // there was no such tap.
  private val mAdManager by lazy { AdManager.getInstance(activity) }

  override fun setupFragmentComponent(appComponent: AppComponent) {
    DaggerMoreGameComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this)
  }

  override fun layoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

    return inflater.inflate(R.layout.fragment_more_game, container, false)
  }

  override fun initData(savedInstanceState: Bundle?) {

    recyclerView.adapter = mAdapter
    val dividerDecoration = DividerDecoration()
    dividerDecoration.setDrawLastItem(false)
    recyclerView.addItemDecoration(dividerDecoration)
    refreshLayout.setOnRefreshListener(this)
    mAdapter.onCallback { _, position ->

      val game = mAdapter.getItem(position)!!
      // Only an exact match of this URL goes to the ad SDK; every other URL goes to Router.go
      // below.
      if (game.url == "jingle://task/jovialityMiniGame") {

        // loginInfo is null when nothing is stored under this key, and then the member number
        // passed to init is null as well.
        val loginInfo = DataHelper.getDeviceData(context, "LOGIN_INFO") as LoginInfo?
        mAdManager.init(activity, "YOUR_APP_ID", loginInfo?.member_no, "YOUR_APP_KEY")
        // These setters run after init, which is called again on every tap on this entry.
        mAdManager.setBackGroundColor(resources.getString(R.color.colorAccent))
        mAdManager.setWeChatTaskTitle(game.app_name)
        mAdManager.openWeChatTaskSetList(activity)

        // Returns early so the routing call below is skipped.
        return@onCallback
      }

      Router.go(activity!!, game.url)
    }

    // Loads the first page through the same path as a pull, so isRefresh is true and the result
    // replaces the list.
    onRefresh(refreshLayout)
  }

  override fun showMoreGameList(isRefresh: Boolean, items: List<MoreGame>) {

    if (isRefresh) {

      // Replaces all rows, so a refresh that returns an empty list leaves the adapter empty.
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

      refreshLayout.finishRefresh()

    } else {

      mAdapter.loadMoreComplete()
    }
  }

  override fun noMore(noMore: Boolean) {

    if (noMore) {

      // Passing true hides the load-more footer; a false flag leaves the footer as it is.
      mAdapter.loadMoreEnd(true)
    }
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {

    mPresenter.getMoreGameList(true)
  }

  override fun onLoadMoreRequested() {

    mPresenter.getMoreGameList(false)
  }

  override fun onDestroy() {

    super.onDestroy()
    mAdManager.onAppExit()
  }
}
