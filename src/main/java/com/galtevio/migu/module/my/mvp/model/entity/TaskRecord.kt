/*
 * Holds one task record with money, s_date and task_name, all kept as strings.
 */
package com.galtevio.migu.module.my.mvp.model.entity

data class TaskRecord(
        var money: String,
        var s_date: String,
        var task_name: String
)
