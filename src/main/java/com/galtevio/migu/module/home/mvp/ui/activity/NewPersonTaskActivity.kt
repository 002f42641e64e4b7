/*
 * Shows the new-person task list and opens a task's action when it is tapped. initData attaches
 * the adapter and the pull-to-refresh listener, then calls onRefresh itself for the first load.
 * Every load, whether first or pulled, asks the presenter for the list. The presenter answers
 * through showNewPersonTaskList with the data and through complete to stop the refresh indicator.
 */
package com.galtevio.migu.module.home.mvp.ui.activity

import android.os.Bundle
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.galtevio.migu.R
import com.galtevio.migu.common.Router
import com.galtevio.migu.module.home.di.component.DaggerNewPersonTaskComponent
import com.galtevio.migu.module.home.mvp.contract.NewPersonTaskContract
import com.galtevio.migu.module.home.mvp.model.entity.NewPersonTask
import com.galtevio.migu.module.home.mvp.presenter.NewPersonTaskPresenter
import com.galtevio.migu.module.home.mvp.ui.adapter.NewPersonTaskAdapter
import com.kennyc.view.MultiStateView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_new_person_task.*

class NewPersonTaskActivity : BaseActivity<NewPersonTaskPresenter>(), NewPersonTaskContract.View,
        OnRefreshListener {

    private var mAdapter = NewPersonTaskAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this activity as the view and injects it, which fills
        // mPresenter; onRefresh dereferences mPresenter, so this must run before any load.
        DaggerNewPersonTaskComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_new_person_task
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerView.adapter = mAdapter
        refreshLayout.setOnRefreshListener(this)
        mAdapter.setOnItemClickListener { _, _, position ->
            val newPersonTask = mAdapter.getItem(position)!!
            Router.go(this, newPersonTask.action)
        }
        // The first load goes through the same path as a pull, passing the layout only to satisfy
        // the listener signature.
        onRefresh(refreshLayout)
    }

    override fun showNewPersonTaskList(data: List<NewPersonTask>) {
        // The content state is set whenever data arrives, even when the list is empty.
        multiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        mAdapter.setNewData(data)
    }

    override fun complete() {
        refreshLayout.finishRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getNewPersonTaskList()
    }

}
