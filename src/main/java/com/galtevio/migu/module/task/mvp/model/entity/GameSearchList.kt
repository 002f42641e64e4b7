/*
 * Describes one search result in seventeen mutable, non-null properties, with money as a String
 * and ids, status and type as Ints; data-class equality compares every property, so entries that
 * differ in one field are unequal.
 */
package com.galtevio.migu.module.task.mvp.model.entity

data class GameSearchList(
    var app_logo: String,
    var app_name: String,
    var money: String,
    var task_name: String,
    var task_no: String,
    var task_periods: String,
    var  task_subtitle: String,
    var category_id: Int,
    var id: Int,
    var status: Int,
    var type: Int,
    var name:String,
    var create_time:String,
    var describe: String,
    var category_name: String,
    var cover_id: Int,
    var cover_img: String
)
