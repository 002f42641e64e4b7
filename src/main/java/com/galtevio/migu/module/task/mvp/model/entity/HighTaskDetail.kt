/*
 * Holds one task's detail as a single mutable record: nested lists of AdditionalTask,
 * GameUserInfo, TaskNotice and HighTaskTab entries alongside scalar fields.
 */
package com.galtevio.migu.module.task.mvp.model.entity

/**
 * No property has a default, so every one must be supplied on construction; the generated equals,
 * hashCode and copy cover all of them.
 */
data class HighTaskDetail(
    var added: MutableList<AdditionalTask>,
    var api_filed: String,
    var api_url: String,
    var app_code: String,
    var app_logo: String,
    var app_name: String,
    var app_platform_id: Int,
    var app_size: Double,
    var channel: String,
    var day_copies: Int,
    var download_url: String,
    var end_time: String,
    var gameUserInfo: MutableList<GameUserInfo>,
    var id: Int,
    var is_receive: Int,
    var is_android_q: Int,
    var uncollected_money: Double,
    var is_wechat_withdraw: Int,
    var money: String,
    var must_see: MutableList<TaskNotice>,
    var register_method: String,
    var remaining_time: Int,
    var show_api_filed: String,
    var start_time: String,
    var taskSub: MutableList<HighTaskTab>,
    var task_name: String,
    var task_no: Int,
    var task_periods: String,
    var total_copies: Int,
    var trial_range: String,
    var package_name: String,
    var grant_time: String,

    var type: Int
)
