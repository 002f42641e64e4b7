/*
 * Groups string values, Int flags and a nested UserInfo into one mutable data class.
 */
package com.galtevio.migu.module.my.mvp.model.entity

/**
 * Every one of the thirteen properties is a non-null var, and equals, hashCode and copy cover all
 * of them.
 */
data class MyInfo(
    var ad_img: String,
    var ad_url: String,
    var is_bind: Int,
    var is_sign: Int,
    var unread_count: Int,
    var month_ranking_status:Int,
    var week_ranking_status:Int,
    var is_android_q:Int,
    var oaid:String,
    var dy_status:Int,
    var month_ranking_url:String,
    var week_ranking_url:String,
    var user_info: UserInfo
)
