/*
 * Holds one ranking entry: its place, the game id and when it was claimed.
 */
package com.galtevio.migu.module.task.mvp.model.entity

data class TaskRankItem(
    var ranking: Int,//排名
    var app_gameid: String,//游戏id
    var receive_date: String//领取时间
)
