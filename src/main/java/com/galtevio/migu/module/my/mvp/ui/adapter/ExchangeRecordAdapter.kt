/*
 * Binds each ExchangeRecord to one row of item_exchange_record for a BaseQuickAdapter list. The
 * account number and creation time are copied as they are. The type picks a payout-channel label
 * that includes the amount, and the status picks a state label, turning it grey for two of the
 * three handled states.
 */
package com.galtevio.migu.module.my.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.setTextColorRes
import com.galtevio.migu.module.my.mvp.model.entity.ExchangeRecord
import kotlinx.android.synthetic.main.item_exchange_record.view.*

/**
 * @Description 提现记录
 */
class ExchangeRecordAdapter : BaseQuickAdapter<ExchangeRecord, BaseViewHolder>(R.layout.item_exchange_record) {

    override fun convert(helper: BaseViewHolder, item: ExchangeRecord) {
        helper.itemView.apply {

            tv_user_id.text = item.account_no
            tv_exchange_time.text = item.create_time
            // A type outside 1 to 3 leaves tv_exchange_way untouched. For example, type 2 with
            // money 50 shows 支付宝50元.
            when (item.type) {

                1 -> tv_exchange_way.text = "微信${item.money}元"
                2 -> tv_exchange_way.text = "支付宝${item.money}元"
                3 -> tv_exchange_way.text = "客服${item.money}元"
            }
            // Status -1 and 1 set both the grey color and a label. Status 0 sets only the label
            // and leaves the text color as it already was.
            when (item.status) {

                -1 -> {

                    tv_exchange_state.setTextColorRes(R.color.public_color_999999)
                    tv_exchange_state.text = "失败"
                }
                0 -> tv_exchange_state.text = "处理中"
                1 -> {

                    tv_exchange_state.setTextColorRes(R.color.public_color_999999)
                    tv_exchange_state.text = "已完成"
                }
            }
        }
    }
}
