/*
 * Gathers what a withdrawal screen receives in one object: the reward and balance, a link, saved
 * accounts, recommended tasks, string entries and a contact handle. The reward is an Int while the
 * balance is a String.
 */
package com.galtevio.migu.module.home.mvp.model.entity

import com.galtevio.migu.module.task.mvp.model.entity.TaskList

data class WithdrawInfo (
        var display : Int,
        var reward : Int,       //提现：奖励金额
        var money : String,     //提现：余额
        var url : String,       //提现：跳转链接
        var account_list: List<WithdrawAccount>, //提现：账户列表
        var recommend_list : List<TaskList>,  //提现：推荐任务列表
        var cash_withdrawal: List<String>,
        var service_wechat : String  //提现：客服微信
)
