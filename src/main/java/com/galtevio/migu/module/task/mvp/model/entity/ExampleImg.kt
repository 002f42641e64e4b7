/*
 * Plain data holder pairing an image URL and member image with an index.
 */
package com.galtevio.migu.module.task.mvp.model.entity

data class ExampleImg(
    var img_url: String,
    var index: String,
    var member_img: String
)
