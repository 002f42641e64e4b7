/*
 * Holds one task record as a mutable data class whose snake_case properties are all non-null;
 * values such as money and task_total are kept as String, while flags named is_ are kept as Int.
 */
package com.galtevio.migu.module.task.mvp.model.entity

/**
 * Every constructor parameter is required and has no default, so building one needs all
 * twenty-nine values.
 */
data class TaskList(
    var app_logo: String,
    var app_name: String,
    var category_id: Int,
    var is_hot: Int,
    var is_index_recommend: Int,
    var is_new: Int,
    var is_recommend: Int,
    var is_top: Int,
    var is_wechat_withdraw: Int,
    var money: String,
    var sort: Int,
    var app_tab: Int,
    var quick_type: Int,
    var task_no: String,
    var task_subtitle: String,
    var total_copies: String,
    var task_total: String,
    var remaining_time: String,
    var task_periods: String,
    var package_name: String,
    var type: Int,
    var id: Int,
    var status: Int,
    var name: String,
    var create_time: String,
    var describe: String,
    var category_name: String,
    var cover_id: Int,
    var cover_img: String
)
