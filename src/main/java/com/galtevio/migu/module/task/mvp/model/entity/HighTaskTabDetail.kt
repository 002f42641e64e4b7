/*
 * Holds one entry's id, name, money, remark and status_text strings, plus integer status and
 * is_red_packet_task values.
 */
package com.galtevio.migu.module.task.mvp.model.entity

data class HighTaskTabDetail(
    var id: String,
    var is_red_packet_task: Int,
    var status: Int,
    var item_money: String,
    var item_name: String,
    var item_remark: String,
    var status_text: String
)
