/*
 * Event carrying a balance amount, which stays 0.0 when built without one.
 */
package com.galtevio.migu.common.event

class RefreshBalanceEvent {
    var balance: Double = 0.0

    constructor() {}

    constructor(balance: Double) {
        this.balance = balance
    }


}
