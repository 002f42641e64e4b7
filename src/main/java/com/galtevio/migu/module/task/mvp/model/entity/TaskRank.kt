/*
 * Groups a ranking title with the list of TaskRankItem entries under it.
 */
package com.galtevio.migu.module.task.mvp.model.entity

data class TaskRank(
    var ranking_title: String,
    var list: List<TaskRankItem>
)
