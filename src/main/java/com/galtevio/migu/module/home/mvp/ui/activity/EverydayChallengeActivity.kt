/*
 * Screen that lists daily challenge tasks under an ad image. The first load and each
 * pull-to-refresh ask the presenter for tasks, which come back through showEverydayChallengeTask,
 * and complete() stops the refresh indicator. Tapping a finished task that has not been claimed
 * requests its award. On success the screen shows a toast, reloads the list and posts
 * RefreshBalanceEvent on the default EventBus so balance listeners update. The last loaded data is
 * kept for the ad click.
 */
package com.galtevio.migu.module.home.mvp.ui.activity

import android.os.Bundle

import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.galtevio.migu.R
import com.galtevio.migu.common.Router
import com.galtevio.migu.common.click
import com.galtevio.migu.common.dp2px
import com.galtevio.migu.common.event.RefreshBalanceEvent
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.common.toast
import com.galtevio.migu.module.home.di.component.DaggerEverydayChallengeComponent
import com.galtevio.migu.module.home.mvp.contract.EverydayChallengeContract
import com.galtevio.migu.module.home.mvp.model.entity.EverydayChallenge
import com.galtevio.migu.module.home.mvp.presenter.EverydayChallengePresenter
import com.galtevio.migu.module.home.mvp.ui.adapter.EverydayChallengeAdapter
import com.galtevio.migu.widget.decoration.DividerDecoration
import com.kennyc.view.MultiStateView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_everyday_challenge.*

import org.simple.eventbus.EventBus

class EverydayChallengeActivity : BaseActivity<EverydayChallengePresenter>(), EverydayChallengeContract.View,
    OnRefreshListener{

    /**
     * Null until the first load succeeds; until then, tapping the ad does nothing.
     */
    private var mEverydayChallenge: EverydayChallenge? = null
    private var mAdapter = EverydayChallengeAdapter()

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_everyday_challenge
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerEverydayChallengeComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(DividerDecoration().apply {
            paddingLeft = dp2px(this@EverydayChallengeActivity, 25)
            paddingRight = dp2px(this@EverydayChallengeActivity, 25)
        })
        refreshLayout.setOnRefreshListener(this)
        // The callback gets an adapter position; getItem(it)!! throws if that position has no
        // item.
        mAdapter.onCallback {
            val task = mAdapter.getItem(it)!!
            // is_received is checked first, so a task flagged both received and finished is never
            // claimed again.
            if (task.is_received==1){
                //已经领取过了
            } else if (task.is_finish==1){
                //完成任务
                mPresenter.getChallengeAward(task.id)
            }

        }
        // Starts the first load by calling the presenter directly rather than through the refresh
        // layout's own trigger.
        onRefresh(refreshLayout)
        click(iv_everyday_challenge_ad){
            // Navigates only when the clicked view is the ad image, to the ad_url of the stored
            // data.
            if(it == iv_everyday_challenge_ad){
                mEverydayChallenge?.let { Router.go(this@EverydayChallengeActivity,it.ad_url) }
            }
        }
    }

    override fun showEverydayChallengeTask(data: EverydayChallenge) {
        // Switches to the content state on every successful load, including one with an empty
        // list.
        multiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        mEverydayChallenge = data
        iv_everyday_challenge_ad.loadImage(data.ad_img)
        mAdapter.setNewData(data.list)
    }

    override fun getChallengeAwardSuccess() {
        toast("领取成功！")
        // Reloads so the claimed task shows its new received state.
        onRefresh(refreshLayout)
        EventBus.getDefault().post(RefreshBalanceEvent())
    }

    override fun complete() {
        // Stops the pull-to-refresh header started by onRefresh.
        refreshLayout.finishRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getEverydayChallengeTask()
    }
}
