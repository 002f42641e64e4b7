/*
 * Holds a new_user_reaward string and three RedPacketItem lists: newPerson, advance and supremacy.
 */
package com.galtevio.migu.module.task.mvp.model.entity

data class NewPersonRedPacket(
    var new_user_reaward: String,
    var newPerson: List<RedPacketItem>,
    var advance: List<RedPacketItem>,
    var supremacy: List<RedPacketItem>
)
