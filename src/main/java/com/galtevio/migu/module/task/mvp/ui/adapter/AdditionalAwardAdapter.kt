/*
 * Binds each AdditionalTask into an item_additional_award row: a title, the activity time range,
 * the ranking rule text, and a nested list of the task's rule entries. A new RankingAdapter is
 * built on every bind and given item.rule, so a recycled row never shows the previous item's
 * rankings. Tapping the ranking text opens TaskRankActivity with this adapter's task_no and the
 * item's id.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import com.galtevio.migu.module.task.mvp.model.entity.AdditionalTask
import com.galtevio.migu.module.task.mvp.ui.activity.TaskRankActivity

/**
 * task_no is mutable and read when the click happens, so changing it affects rows that are already
 * on screen.
 */
class AdditionalAwardAdapter(var task_no: String?) : BaseQuickAdapter<AdditionalTask, BaseViewHolder>(R.layout.item_additional_award) {

    override fun convert(helper: BaseViewHolder, item: AdditionalTask) {
        val itemView = helper.itemView
        //追加奖励标题
        itemView.findViewById<TextView>(R.id.tv_award_title).text = item.extra_reward_title
        //活动时间
        itemView.findViewById<TextView>(R.id.tv_activity_time).text = "活动时间：${item.start_time}-${item.end_time}"
        //排名规则
        itemView.findViewById<TextView>(R.id.tv_rule_text).text = "排名规则：${item.extra_reward_rule}"
        //排名列表
        val adapter = RankingAdapter()
        itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setNewData(item.rule)
        //查看排名
        click(itemView.findViewById<View>(R.id.tv_ranking)) {
            when (it) {
                itemView.findViewById<TextView>(R.id.tv_ranking) -> TaskRankActivity.start(mContext, task_no, item.id)
            }
        }
    }
}
