/*
 * Holds one title and value text pair plus an integer spanSize, all mutable and non-null.
 */
package com.galtevio.migu.module.task.mvp.model.entity

data class GameUserInfo(
    var title: String,
    var value: String,
    var spanSize: Int
)
