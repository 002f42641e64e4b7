/*
 * One recommended entry; all six mutable properties feed equals and hashCode.
 */
package com.galtevio.migu.module.recommend.mvp.model.entity

data class RecommendList (
        var behavior_type:Int,
        var img:String,
        var taskNo:String,
        var app_name:String,
        var package_name:String,
        var url:String
        )
