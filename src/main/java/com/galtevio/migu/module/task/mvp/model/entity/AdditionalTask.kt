package com.galtevio.migu.module.task.mvp.model.entity

/**
 *  额外任务
 */
data class AdditionalTask(
        var extra_reward_rule: String,
        var extra_reward_title: String,
        var end_time: String,
        var start_time: String,
        var id: String,
        var rule: List<AdditionalRule>
)
