/*
 * Holds one earnings entry: coin and time as strings, an integer direction_type, and a task name.
 */
package com.galtevio.migu.module.my.mvp.model.entity

data class ReadEarnings(
    var coin: String,
    var direction_type: Int,
    var task_name: String,
    var time: String
)
