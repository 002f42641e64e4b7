/*
 * One invite entry with two member ids and names, a creation time string and a score string.
 */
package com.galtevio.migu.module.home.mvp.model.entity

data class Invitelist(
    var create_time: String,
    var give_menber_id: Int,
    var give_menber_name: String,
    var member_id: Int,
    var member_name: String,
    var score: String
)
