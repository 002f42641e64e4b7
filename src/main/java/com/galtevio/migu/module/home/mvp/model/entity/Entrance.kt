/*
 * Holds four mutable non-null String fields and, as a data class, compares them by value.
 */
package com.galtevio.migu.module.home.mvp.model.entity

data class Entrance(
    var name: String,
    var image: String,
    var active_desc: String,
    var url: String
)
