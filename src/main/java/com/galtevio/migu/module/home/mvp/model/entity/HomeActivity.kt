/*
 * Holds two parallel slots, marked first and second, each with an image, a link, a date, a period
 * and an integer status, all as mutable properties.
 */
package com.galtevio.migu.module.home.mvp.model.entity

data class HomeActivity(
    var first_img: String,
    var first_url: String,
    var first_date: String,
    var first_period: String,
    var first_status: Int,
    var second_img: String,
    var second_url: String,
    var second_date: String,
    var second_period: String,
    var second_status: Int
)
