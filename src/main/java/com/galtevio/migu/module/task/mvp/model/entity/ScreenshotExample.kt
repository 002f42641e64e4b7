/*
 * Gson-parsed holder for screenshot example data.
 */
package com.galtevio.migu.module.task.mvp.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Only exampleImg is renamed, read from the JSON key img; the other properties map by their own
 * names.
 */
data class ScreenshotExample(
    var account: String,
    var example_count: Int,
    @SerializedName("img")
    var exampleImg: List<ExampleImg>,
    var mimg_count: Int,
    var placeholder: String,
    var status: Int,
    var tips: String
)
