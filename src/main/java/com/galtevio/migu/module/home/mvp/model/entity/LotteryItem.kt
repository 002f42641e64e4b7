/*
 * One entry with a name, a rate string, a Boolean check flag and an Int bet number.
 */
package com.galtevio.migu.module.home.mvp.model.entity

data class LotteryItem(var name:String,var compensateRate:String,var check:Boolean,var betNumber:Int){

}
