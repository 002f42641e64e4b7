package com.galtevio.migu.module.home.mvp.model.entity

/**
 * action is a String flag but status is an Int flag, so compare each against its own type.
 */
data class NewPersonTask(
    var action: String,//是否跳转 1 跳转 0不跳转
    var desc: String,//右边描述文字
    var icon: String,//ICON
    var money: String,//金额
    var name: String,//标题
    var button: String,//右边文字
    var status:Int//0未完成 1 已完成
)
