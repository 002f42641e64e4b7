/*
 * Binds daily challenge tasks into rows and forwards taps on each row's award button to a callback
 * registered through onCallback. Two flags set the button's label and colours. is_received equal
 * to 1 wins. Otherwise is_finish equal to 1 picks the claimable style, and anything else picks the
 * unfinished style with the same label. The callback receives a position, not the task, so the
 * caller looks the task up in the adapter's data.
 */
package com.galtevio.migu.module.home.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.app.utils.HtmlUtil
import com.galtevio.migu.common.click
import com.galtevio.migu.common.setTextColorRes
import com.galtevio.migu.module.home.mvp.model.entity.ChallengeTask
import kotlinx.android.synthetic.main.item_everyday_challenge.view.*

class EverydayChallengeAdapter : BaseQuickAdapter<ChallengeTask, BaseViewHolder>(R.layout.item_everyday_challenge) {

    // Null until onCallback is called, so taps before then do nothing because of the safe call.
    private var mCallback: ((Int) -> Unit)? = null

    fun onCallback(method: (Int) -> Unit) {
        this@EverydayChallengeAdapter.mCallback = method
    }

    override fun convert(helper: BaseViewHolder, item: ChallengeTask) {
        with(helper.itemView) {
            tv_challenge_task_title.text = item.title
            tv_challenge_task_money.text = item.amount
            tv_challenge_task_progress.text = HtmlUtil.fromHtml(item.cumulative)

            // Example: is_received 1 with is_finish 0 still shows the received state, because
            // is_received is tested first.
            if (item.is_received == 1) {
                rtv_get_award.text = "已领取"
                rtv_get_award.setTextColorRes(R.color.public_color_6E6E6E)
                rtv_get_award.delegate.backgroundColor = mContext.resources.getColor(R.color.public_color_C6C6C6)
            } else {
                if (item.is_finish == 1) {
                    rtv_get_award.text = "领取奖励"
                    rtv_get_award.setTextColorRes(R.color.public_color_F9FC3A)
                    rtv_get_award.delegate.backgroundColor = mContext.resources.getColor(R.color.public_color_FD3939)
                } else {
                    rtv_get_award.text = "领取奖励"
                    rtv_get_award.setTextColorRes(R.color.white)
                    rtv_get_award.delegate.backgroundColor = mContext.resources.getColor(R.color.public_color_FF8800)
                }
            }
            // The listener is attached on every bind. It reads adapterPosition only when tapped,
            // so it reports the row's position at tap time rather than at bind time.
            click(rtv_get_award) {
                when (it) {
                    rtv_get_award -> {
                        mCallback?.invoke(helper.adapterPosition)
                    }
                }
            }
        }
    }

}
