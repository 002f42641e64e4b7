/*
 * Groups strings and integer flags with TaskList, Entrance and HomeBanner lists and one
 * HomeActivity; all twenty fields are non-null vars.
 */
package com.galtevio.migu.module.home.mvp.model.entity

import com.galtevio.migu.module.task.mvp.model.entity.TaskList

/**
 * copy() is shallow, so a copy shares the same MutableList instances, and editing recommend_task
 * or top_task in one changes both.
 */
data class Home(
    var balance: String,
    var is_sign: Int,
    var display: Int,
    var is_android_q: Int,
    var oaid: String,
    var home_ad_display: Int,
    var qa_url: String,
    var url: String,
    var reward: String,
    var recommend_task: MutableList<TaskList>,
    var fast_list: MutableList<Entrance>,
    var slider_list: MutableList<HomeBanner>,
    var strategy_url: String,
    var quick_withdrawal_url: String,
    var home_ad_img: String,
    var home_ad_url: String,
    var withdraw_money: String,
    var unread_count: Int,
    var activity: HomeActivity,
    var top_task: MutableList<TaskList>
)
