/*
 * Shows the ranking for one task. start puts the task number and task detail id into the intent
 * extras, and initData reads them back. Each refresh, including the first one fired from initData,
 * asks the presenter for the ranking with those two ids. Results return through the View
 * callbacks: showTaskRank fills the list and title, and complete ends the pull-to-refresh state.
 */
package com.galtevio.migu.module.task.mvp.ui.activity

import android.content.Context
import android.os.Bundle

import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.galtevio.migu.R
import com.galtevio.migu.module.task.di.component.DaggerTaskRankComponent
import com.galtevio.migu.module.task.mvp.contract.TaskRankContract
import com.galtevio.migu.module.task.mvp.model.entity.TaskRank
import com.galtevio.migu.module.task.mvp.presenter.TaskRankPresenter
import com.galtevio.migu.module.task.mvp.ui.adapter.TaskRankAdapter
import com.galtevio.migu.widget.decoration.DividerDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_task_rank.*

class TaskRankActivity : BaseActivity<TaskRankPresenter>(), TaskRankContract.View, OnRefreshListener {

    // Created with the activity, so it already exists when initData attaches it to the list;
    // showTaskRank replaces its whole data set on every load instead of appending.
    private val mAdapter = TaskRankAdapter()

    /**
     * 任务编号
     */
    private var mTaskNo = ""

    /**
     * 任务详情编号
     */
    private var mTaskDetailId = ""

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_task_rank
    }

    // mPresenter can only be used after this injection has run, and initData relies on it when it
    // calls onRefresh.
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerTaskRankComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so the presenter always receives non-null ids;
        // these keys must match the ones written in start.
        mTaskNo = intent.getStringExtra("task_no") ?: ""
        mTaskDetailId = intent.getStringExtra("task_detail_id") ?: ""

        recyclerView.adapter = mAdapter
        val decoration = DividerDecoration()
        decoration.setDrawLastItem(false)
        recyclerView.addItemDecoration(decoration)

        refreshLayout.setOnRefreshListener(this)
        // Calling the listener directly loads the data once without a user pull; this call only
        // asks the presenter and does not start the refresh header itself.
        onRefresh(refreshLayout)
    }

    override fun showTaskRank(data: TaskRank) {
        mAdapter.setNewData(data.list)
        tv_ranking_title.text = data.ranking_title
    }

    // Ends the refresh state after a request, whether the pull came from the user or from the
    // direct call in initData.
    override fun complete() {
        refreshLayout.finishRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getTaskRank(mTaskNo,mTaskDetailId)
    }

    companion object {
        /**
         * Null ids are stored as they are; initData later turns a null back into an empty string.
         */
        fun start(context: Context, task_no: String?, task_detail_id: String?) {
            val bundle = Bundle()
            bundle.putString("task_no", task_no)
            bundle.putString("task_detail_id", task_detail_id)
            ArmsUtils.startActivity(context, TaskRankActivity::class.java, bundle)
        }
    }

}
