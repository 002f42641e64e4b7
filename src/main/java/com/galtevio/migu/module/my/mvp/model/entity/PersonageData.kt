/*
 * Holds a user's profile values in one mutable data class, with text for fields such as mobile and
 * nickname, and Int codes for occupation, sex and is_wxbind.
 */
package com.galtevio.migu.module.my.mvp.model.entity

/**
 * Balance and birthday_time are stored as String, so this class does no parsing or range checks.
 */
data class PersonageData(
        var balance:String,
        var birthday_time: String,
        var friendcode:String, //邀请码
        var head_img: String,
        var view_head_img: String,
        var mobile: String,
        var nickname: String,
        var occupation: Int,
        var sex: Int,
        var wx_head_img: String,
        var wx_account: String,
        var wx_user_name: String,
        var member_no:String,
        var is_wxbind:Int
)
