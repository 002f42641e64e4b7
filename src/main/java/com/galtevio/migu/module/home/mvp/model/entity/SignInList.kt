package com.galtevio.migu.module.home.mvp.model.entity

/**
 * day and money are Strings, while status is an Int flag.
 */
data class SignInList(
    var day: String,//签到第几天
    var money: String,//签到奖励
    var status: Int//是否签到 0未签到  1已签到
)
