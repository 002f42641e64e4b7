/*
 * Holds one score gift record linking two member ids, with the amount kept as text.
 */
package com.galtevio.migu.module.home.mvp.model.entity

data class Scorelist(
    var create_time: String,
    var givemember_id: Int,
    var givemember_name: String,
    var head_img: String,
    var member_id: Int,
    var member_name: String,//用户名称(赠送者姓名、受赠者姓名)
    var score: String,//积分数量
    var series: Int//赠送的积分类型
)
