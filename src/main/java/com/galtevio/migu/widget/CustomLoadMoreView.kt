package com.galtevio.migu.widget

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.galtevio.migu.R

/**
 * The lists' load-more footer: a spinner while loading, a retry line on failure, an end line
 * when there is nothing more.
 */
class CustomLoadMoreView : LoadMoreView() {
    override fun getLayoutId(): Int = R.layout.view_custom_load_more

    override fun getLoadingViewId(): Int = R.id.load_more_loading_view

    override fun getLoadFailViewId(): Int = R.id.load_more_load_fail_view

    override fun getLoadEndViewId(): Int = R.id.load_more_load_end_view
}
