/*
 * Shows Article items in a multi-type list. Types 1 and 3 share item_article_recommend and type 2
 * uses item_article_recommends. convert fills the same cover, title, category, time and
 * description views for every type, so both layouts must contain those ids.
 */
package com.galtevio.migu.module.task.mvp.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galtevio.migu.R
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.task.mvp.model.entity.Article

class ArticleAdapter : BaseMultiItemQuickAdapter<Article, BaseViewHolder>(mutableListOf()) {

    init {
        addItemType(1, R.layout.item_article_recommend)
        addItemType(2, R.layout.item_article_recommends)
        addItemType(3, R.layout.item_article_recommend)

        // The span size equals the type for types 1 and 2. Any other type, or a null item, takes 3
        // spans, so type 3 or 7 gives 3. This only has an effect when a grid layout manager is
        // used.
        setSpanSizeLookup { _, position ->
            val item = getItem(position)

            when {
                item?.type == 1 -> 1
                item?.type == 2 -> 2
                else -> 3
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: Article) {
        val itemView = helper.itemView
        itemView.findViewById<ImageView>(R.id.iv_cover_img).loadImage(item.cover_img)
        //标题
        itemView.findViewById<TextView>(R.id.tv_title).text = item.name
        //分类
        itemView.findViewById<TextView>(R.id.tv_category_name).text = item.category_name
        //时间
        itemView.findViewById<TextView>(R.id.tv_create_time).text = item.create_time
        //价格（描述）
        itemView.findViewById<TextView>(R.id.tv_price).text = item.describe

    }

    private var mTabIndex: Int = 0

    fun setTabIndex(tabIndex: Int) {
        mTabIndex = tabIndex
    }

}
