/*
 * Holds one ranking row: user id, name, avatar and win count.
 */
package com.galtevio.migu.module.home.mvp.model.entity

data class RankListInfo(
    var CarType: String,
    var HeadImg: String,
    var Name: String,
    var Uid: Int,
    var Winnum: Int
)
