/*
 * Binds each rank entry into an item_task_rank row, showing its rank, game ID and receive date,
 * then colors the row by rank. The row background alternates by rank parity, and ranks above 3 are
 * greyed out while ranks 1 to 3 get a highlighted badge and black text.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.getColorRes
import com.galtevio.migu.module.task.mvp.model.entity.TaskRankItem
import kotlinx.android.synthetic.main.item_task_rank.view.*

/**
 * 任务排行列表适配器
 *
 */
class TaskRankAdapter : BaseQuickAdapter<TaskRankItem, BaseViewHolder>(R.layout.item_task_rank) {

  override fun convert(helper: BaseViewHolder, item: TaskRankItem) {
    with(helper.itemView) {
      // 排名
      rtv_ranking.text = item.ranking.toString()
      // 游戏ID
      tv_game_id.text = item.app_gameid
      // 时间
      tv_receive_time.text = item.receive_date

      // Striping follows the ranking value, not the adapter position: rank 2 gets the grey
      // background and rank 3 gets white.
      if (item.ranking.rem(2) == 0) {
        setBackgroundColor(getColorRes(mContext, R.color.public_color_E7E7E7))
      } else {
        setBackgroundColor(getColorRes(mContext, R.color.white))
      }
      // Both branches set every color because recycled rows keep the colors of their previous
      // item.
      if (item.ranking > 3) {
        rtv_ranking.delegate.backgroundColor = getColorRes(mContext, R.color.public_color_979797)
        tv_game_id.setTextColor(getColorRes(mContext, R.color.public_color_979797))
        tv_receive_time.setTextColor(getColorRes(mContext, R.color.public_color_979797))
      } else {
        rtv_ranking.delegate.backgroundColor = getColorRes(mContext, R.color.public_color_FD3F6B)
        tv_game_id.setTextColor(getColorRes(mContext, R.color.black))
        tv_receive_time.setTextColor(getColorRes(mContext, R.color.black))
      }
    }
  }
}
