/*
 * Holds the coin amount, task number, URL and name of a follow-on task.
 */
package com.galtevio.migu.module.task.mvp.model.entity

data class ReadNextTask(var coin: String,
                        var task_no: String,
                        var url: String,
                        var task_name: String)
