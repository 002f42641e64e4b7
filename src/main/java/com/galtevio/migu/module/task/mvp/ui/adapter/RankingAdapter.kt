/*
 * Turns each AdditionalRule into a rank-range label and a reward label for one row.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.module.task.mvp.model.entity.AdditionalRule
import kotlinx.android.synthetic.main.item_ranking.view.*

class RankingAdapter: BaseQuickAdapter<AdditionalRule, BaseViewHolder>(R.layout.item_ranking) {

    override fun convert(helper: BaseViewHolder, item: AdditionalRule) {
        with(helper.itemView) {
            // A null or empty rank_to means a single rank: rank_from 3 shows 第3名, while rank_from
            // 4 with rank_to 10 shows 第4-10名.
            if (item.rank_to.isNullOrEmpty()) {
                tv_ranking.text = "第${item.rank_from}名"
            } else {
                tv_ranking.text = "第${item.rank_from}-${item.rank_to}名"
            }
            // item_money 5 shows as +5元.
            tv_ranking_money.text = "+${item.item_money}元"
        }
    }
}
