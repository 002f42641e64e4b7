/*
 * Holds ad_img and ad_url strings, an integer my_task_count and a list of TaskList entries.
 */
package com.galtevio.migu.module.task.mvp.model.entity

data class NewestTask(
    var ad_img: String,
    var ad_url: String,
    var my_task_count: Int,
    var list: List<TaskList>
)
