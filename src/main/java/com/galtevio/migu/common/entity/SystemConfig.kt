/*
 * Mutable settings holder whose seven non-null fields must all be supplied through its only
 * constructor.
 */
package com.galtevio.migu.common.entity

import java.io.Serializable

/**
 * A plain class rather than a data class, so two instances are equal only by identity; being
 * Serializable lets the whole object be stored or passed at once.
 */
class SystemConfig: Serializable {
    var service_qq: String
    var service_wechat: String
    var service_business_qq: String
    var qq_group_key: String
    var lottery: Int
    var is_web: Boolean
    var cash_withdrawal: List<String>

    constructor(
        service_qq: String,
        service_wechat: String,
        service_business_qq: String,
        qq_group_key: String,
        lottery: Int,
        is_web: Boolean,
        cash_withdrawal: List<String>
    ) {
        this.service_qq = service_qq
        this.service_wechat = service_wechat
        this.service_business_qq = service_business_qq
        this.qq_group_key = qq_group_key
        this.lottery = lottery
        this.is_web = is_web
        this.cash_withdrawal = cash_withdrawal
    }
}
