/*
 * Holds two mutable strings, img and url, plus an integer status.
 */
package com.galtevio.migu.module.home.mvp.model.entity

data class  GuidePopup(
    var img: String,
    var url: String,
    var status: Int
)
