/*
 * One row of the paged mail list fetched by getMessageList.
 */
package com.galtevio.migu.module.my.mvp.model.entity

data class MessageList(var create_time: String,
                       var msg: String,
                       var read_status: Int,
                       var title: String)
