/*
 * Holds sign-in state: per-day SignInList rewards, intro text lines and string totals.
 */
package com.galtevio.migu.module.home.mvp.model.entity

data class SignInInfo(
    var SignConfig: List<SignInList>,
    var introduce: List<String>,
    var totalMoney: String,
    var h5_url: String,
    var totalday: String,
    var gift_status: Int
)
