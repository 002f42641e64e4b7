/*
 * Holds one article list entry and reports its type field as the item type for a multi-item list
 * adapter.
 */
package com.galtevio.migu.module.task.mvp.model.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 *  文章列表
 */
data class Article(
        var id: Int,
        var status: Int,
        var type: Int,
        var name: String,
        var create_time: String,
        var describe: String,
        var category_name: String,
        var cover_id: Int,
        var cover_img: String
) : MultiItemEntity {
    /**
     * Returns type as is, with no mapping or default.
     */
    override fun getItemType(): Int {
        return type
    }
}
