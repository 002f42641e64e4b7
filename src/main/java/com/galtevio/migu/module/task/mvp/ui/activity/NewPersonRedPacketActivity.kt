/*
 * Shows three lists of red packet rows (newPerson, advance, supremacy) and a button to claim the
 * total reward amount. onRefresh asks the presenter for data, the presenter answers through
 * showNewPersonRedPacket, which fills the three adapters, and complete stops the refresh
 * animation. Claiming a row calls getRedPacket, and claiming the total goes through a confirmation
 * dialog to getRedPacketAward. Both success callbacks reload the data. mRewardId carries a row's
 * reward id from an adapter callback to the shared default dialog's button, which sends the
 * request later.
 */
package com.galtevio.migu.module.task.mvp.ui.activity

import android.os.Bundle
import com.flyco.dialog.listener.OnBtnClickL
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import com.galtevio.migu.common.isNullOrEmpty
import com.galtevio.migu.common.isVisible
import com.galtevio.migu.common.toast
import com.galtevio.migu.common.dialog.RedDefaultDialog
import com.galtevio.migu.common.event.RefreshBalanceEvent
import com.galtevio.migu.module.home.mvp.ui.activity.InviteFriendsActivity
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity
import com.galtevio.migu.module.task.di.component.DaggerNewPersonRedPacketComponent
import com.galtevio.migu.module.task.mvp.contract.NewPersonRedPacketContract
import com.galtevio.migu.module.task.mvp.model.entity.NewPersonRedPacket
import com.galtevio.migu.module.task.mvp.model.entity.RedPacketItem
import com.galtevio.migu.module.task.mvp.presenter.NewPersonRedPacketPresenter
import com.galtevio.migu.module.task.mvp.ui.adapter.NewPersonRedPacketAdapter
import com.galtevio.migu.module.task.mvp.ui.dialog.NewPersonRedPacketDialog
import com.kennyc.view.MultiStateView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_new_person_red_packet.*
import org.simple.eventbus.EventBus

class NewPersonRedPacketActivity : BaseActivity<NewPersonRedPacketPresenter>(), NewPersonRedPacketContract.View,
    OnRefreshListener {

    /**
     * Both dialogs are built lazily on first use, with this activity as their context.
     */
    private val mDefaultDialog: RedDefaultDialog by lazy { RedDefaultDialog(this) }
    private val mNewPersonRedPacketDialog: NewPersonRedPacketDialog by lazy { NewPersonRedPacketDialog(this) }

    private val mAdapter = NewPersonRedPacketAdapter()
    private val mAdvanceAdapter = NewPersonRedPacketAdapter()
    private val mSupremacyAdapter = NewPersonRedPacketAdapter()
    /**
     * Holds the reward id from the most recent row callback, which the default dialog's button
     * sends when it is pressed.
     */
    private var mRewardId = ""


    override fun layoutId(savedInstanceState: Bundle?): Int = R.layout.activity_new_person_red_packet

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerNewPersonRedPacketComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerView.adapter = mAdapter
        advance_recyclerView.adapter = mAdvanceAdapter
        supremacy_recyclerView.adapter = mSupremacyAdapter
        refreshLayout.setOnRefreshListener(this)
        // Row clicks in all three lists go to itemClick. The adapter and view arguments are
        // unused.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)!!
            itemClick(item)
        }
        mAdvanceAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdvanceAdapter.getItem(position)!!
            itemClick(item)
        }
        mSupremacyAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mSupremacyAdapter.getItem(position)!!
            itemClick(item)
        }
        mAdapter.onCallback {
            val item = mAdapter.getItem(it)!!
            mRewardId = item.reward_id
            // The same dialog serves two lists, so its title and content are reset here on each
            // callback before it may be shown.
            mDefaultDialog.title("新人红包已全部领取").content("马上为你解锁进阶红包")
            // The dialog appears only when exactly one row has status 1 and none has status 0. For
            // example, statuses [2, 2, 1] show the dialog, while [1, 0] request the packet at
            // once.
            if (mAdapter.data.count { it.status == 1 } == 1 && mAdapter.data.count { it.status == 0 } == 0) {
                mDefaultDialog.show()
            } else {
                mPresenter.getRedPacket(item.reward_id)
            }
        }
        mAdvanceAdapter.onCallback {
            val item = mAdvanceAdapter.getItem(it)!!
            mRewardId = item.reward_id
            mDefaultDialog.title("进阶红包已全部领取").content("马上为你解锁至尊红包")
            if (mAdvanceAdapter.data.count { it.status == 1 } == 1 && mAdvanceAdapter.data.count { it.status == 0 } == 0) {
                mDefaultDialog.show()
            } else {
                mPresenter.getRedPacket(item.reward_id)
            }
        }
        // This list has no final-step dialog, so its callback always requests the packet directly.
        mSupremacyAdapter.onCallback {
            val item = mSupremacyAdapter.getItem(it)!!
            mRewardId = item.reward_id
            mPresenter.getRedPacket(item.reward_id)
        }

        // Sets the dialog's styling and single button once. Its button claims whatever mRewardId
        // holds at the moment of the click.
        mDefaultDialog.title("新人红包已全部领取")
            .content("马上为你解锁进阶红包")
            .contentTextColor(resources.getColor(R.color.black))
            .contentTextSize(18f)
            .btnNum(1)
            .btnText("立即解锁")
            .setOnBtnClickL(OnBtnClickL { mPresenter.getRedPacket(mRewardId);mDefaultDialog.dismiss() })

        // Only the confirm button's view id triggers the award request. Any other id from this
        // callback does nothing.
        mNewPersonRedPacketDialog.onCallback {
            if (it.id == R.id.rtv_notarize_get) {
                mPresenter.getRedPacketAward()
                mNewPersonRedPacketDialog.dismiss()
            }
        }
        // The first load reuses the refresh path, so the presenter's complete call also ends this
        // initial request.
        onRefresh(refreshLayout)

        click(rtv_get_award) {
            when (it) {
                rtv_get_award -> {
                    // The displayed amount is parsed as a double and truncated to an int. For
                    // example, "12.8" becomes 12, and "0.9" becomes 0, which hits the toast below.
                    val money = tv_red_packet_money.text.toString().trim().toDouble().toInt()
                    if (money < 1) {
                        toast("必须满足1元才可以领取！")
                        return@click
                    }
                    mNewPersonRedPacketDialog.setData(money)
                    mNewPersonRedPacketDialog.show()
                }
            }
        }
    }

    private fun itemClick(item: RedPacketItem) {
        // Rows with a status above 0 are ignored. Type 3 opens the invite screen, and types 2 and
        // 4 open MainActivity with 3 and 0 and close this screen. Other types do nothing.
        if (item.status > 0) return
        when (item.type) {
            3 -> {
                ArmsUtils.startActivity(this, InviteFriendsActivity::class.java)
            }//邀请好友
            2, 4 -> {
                MainActivity.start(this, 3, 0)
                finish()
            }
        }
    }

    override fun showNewPersonRedPacket(data: NewPersonRedPacket) {
        multiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        tv_red_packet_money.text = data.new_user_reaward
        tv_advance.isVisible(data.advance.isNullOrEmpty())
        tv_supremacy.isVisible(data.supremacy.isNullOrEmpty())
        rtv_advance.isVisible(data.advance.isNullOrEmpty())
        rtv_supremacy.isVisible(data.supremacy.isNullOrEmpty())
        mAdapter.setNewData(data.newPerson)
        mAdvanceAdapter.setNewData(data.advance)
        mSupremacyAdapter.setNewData(data.supremacy)

    }

    /**
     * Besides reloading, this posts a RefreshBalanceEvent on the default EventBus so that
     * subscribers can update a balance.
     */
    override fun getRedPacketAwardSuccess() {
        onRefresh(refreshLayout)
        toast("领取成功！")
        EventBus.getDefault().post(RefreshBalanceEvent())
    }

    /**
     * A single-row claim reloads the data but posts no balance event.
     */
    override fun getRedPacketSuccess() {
        onRefresh(refreshLayout)
        toast("领取成功！")
    }

    /**
     * Called by the presenter when a request ends, to stop the pull-to-refresh animation.
     */
    override fun complete() {
        refreshLayout.finishRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getNewPersonRedPacket()
    }

}
