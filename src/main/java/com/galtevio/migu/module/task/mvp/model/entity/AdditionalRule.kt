package com.galtevio.migu.module.task.mvp.model.entity

/**
 *  额外奖励规则
 */
data class AdditionalRule(
        var item_money: String,
        var rank_from: String,
        var rank_to: String
)
