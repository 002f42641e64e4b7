/*
 * Describes one reading task's coin and money amounts, condition text, status, type and URL, and
 * nests the next task as a non-null ReadNextTask.
 */
package com.galtevio.migu.module.task.mvp.model.entity

/**
 * read_piece and read_time are plain Ints, and no range is checked here.
 */
data class ReadTaskDetail(var coin: String,
                          var condition_desc: String,
                          var money: String,
                          var read_piece: Int,
                          var read_time: Int,
                          var status: Int,
                          var task_no: String,
                          var type: Int,
                          var next_task: ReadNextTask,
                          var url: String)
