/*
 * Holds two Int time values; the generated equals, hashCode and copy use both.
 */
package com.galtevio.migu.module.home.mvp.model.entity

data class LotteryCountdown(var resttime: Int, var time: Int) {
}
