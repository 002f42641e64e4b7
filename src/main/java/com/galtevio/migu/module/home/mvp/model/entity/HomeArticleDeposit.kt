/*
 * Describes one row of a mixed list for the home page. The type field is passed through
 * getItemType, so the adapter library can choose the row kind from it.
 */
package com.galtevio.migu.module.home.mvp.model.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 功 能:首页文章、保证金列表item
 */
data class HomeArticleDeposit(
    var id: Int,
    var desc: Any,
    var money: String,
    var head_img: String,
    var nickname: String,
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
     * Any change to type changes the item kind that this row reports to the adapter.
     */
    override fun getItemType(): Int = type
}
