/*
 * Holds invite records, score records, a count, a score and two URL strings as non-null mutable
 * fields.
 */
package com.galtevio.migu.module.home.mvp.model.entity

data class InviteFriends(
    var invitelist: List<Invitelist>,
    var invitenum: String,
    var invitescore: String,
    var inviteurl: String,
    var scorelist: List<Scorelist>,
    var strategyurl: String
)
