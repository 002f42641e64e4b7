/*
 * Holds one game entry's app_logo, app_name, desc, money and url strings plus integer task_no and
 * type.
 */
package com.galtevio.migu.module.task.mvp.model.entity

data class MoreGame(
    var app_logo: String,
    var app_name: String,
    var desc: String,
    var money: String,
    var task_no: Int,
    var type: Int,
    var url: String
)
