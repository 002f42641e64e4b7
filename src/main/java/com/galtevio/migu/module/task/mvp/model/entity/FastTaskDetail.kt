/*
 * Mutable data holder for one task's details, keeping a list of TaskNotice entries and a list of
 * FastTaskTab tabs next to flat string, Int and Double fields.
 */
package com.galtevio.migu.module.task.mvp.model.entity

data class FastTaskDetail(
    var app_code: String,
    var app_logo: String,
    var app_name: String,
    var app_size: String,
    var download_url: String,
    var end_time: String,
    var grant_time: String,
    var id: String,
    var is_has: Int,
    var is_receive: Int,
    var money: String,
    var must_see: List<TaskNotice>,
    var package_name: String,
    var must_see_h5: String,
    var quick_type: Int,
    var remaining_time: String,
    var start_time: String,
    var taskSub: List<FastTaskTab>,
    var task_name: String,
    var task_no: String,
    var task_periods: String,
    var type: Int,
    var uncollected_money: Double
)
