/*
 * Serializable data class holding member_id, member_no, mobile, nickname, user_token, username and
 * is_new as mutable properties.
 */
package com.galtevio.migu.module.user.mvp.model.entity

import java.io.Serializable

data class LoginInfo(
        var member_id: Int,
        var member_no: String,
        var mobile: String,
        var nickname: String,
        var user_token: String,
        var username: String,
        var is_new: Int
) : Serializable
