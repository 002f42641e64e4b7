/*
 * Carries one red packet reward's money, reward id, status and type codes, task name and title.
 */
package com.galtevio.migu.module.task.mvp.model.entity

data class RedPacketItem(var money: String,
                         var reward_id: String,
                         var status: Int,
                         var task_name: String,
                         var title: String,
                         var type: Int)
