/*
 * Describes one withdrawal account, told apart from others by an integer type.
 */
package com.galtevio.migu.module.home.mvp.model.entity

data class WithdrawAccount(
    var type: Int,
    var real_name: String,      //提现：账户姓名
    var account_no: String      //提现：账号
)
