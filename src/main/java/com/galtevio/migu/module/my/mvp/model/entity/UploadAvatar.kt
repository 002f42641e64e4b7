/*
 * Wraps the single head_url string, a non-null, mutable property.
 */
package com.galtevio.migu.module.my.mvp.model.entity

data class UploadAvatar(
        var head_url: String
)
