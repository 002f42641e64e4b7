/*
 * Gold coin summary from getUserGoldCoinInfo; every amount is held as a String, so arithmetic
 * needs parsing first.
 */
package com.galtevio.migu.module.my.mvp.model.entity

data class GoldCoinInfo(var desc: String,
                        var exchange_money: String,
                        var task_coin: String,
                        var today_coin: String,
                        var total_coin: String,
                        var total_money: String)
