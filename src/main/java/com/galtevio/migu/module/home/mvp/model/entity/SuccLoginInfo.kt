/*
 * Carries two coin balance values, each held as a String.
 */
package com.galtevio.migu.module.home.mvp.model.entity

data class SuccLoginInfo  (
        var Coins : String,
        var SscCoin : String
)
