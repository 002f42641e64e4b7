/*
 * Holds a user's balance and withdraw_money as strings alongside head_img, member_no and nickname.
 */
package com.galtevio.migu.module.my.mvp.model.entity

data class UserInfo(
        var balance: String,
        var head_img: String,
        var member_no: String,
        var withdraw_money: String,
        var nickname: String
)
