/*
 * Bundles two Int lists, a String list, ranking entries, login info and two Int times as non-null
 * mutable fields.
 */
package com.galtevio.migu.module.home.mvp.model.entity

data class LotteryData(
    var BteNum: List<Int>,
    var LastBteNum: List<Int>,
    var Histresult: List<String>,
    var RankList: List<RankListInfo>,
    var SuccLoginInfo: SuccLoginInfo,
    var Ytime: Int,
    var Rtime: Int
) {
}
