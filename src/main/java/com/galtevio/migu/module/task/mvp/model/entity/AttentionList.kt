/*
 * Holds an attention entry's image, name and money, all as strings.
 */
package com.galtevio.migu.module.task.mvp.model.entity

data class AttentionList(
        var attention_image: String,
        var attention_name: String,
        var money: String
)
