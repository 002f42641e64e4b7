/*
 * Pairs a title string with a color string, both mutable and non-null.
 */
package com.galtevio.migu.module.task.mvp.model.entity

data class TaskNotice(
    var color: String,
    var title: String
)
