/*
 * Supplies ViewPager pages, one inflated image view per RecommendList in item, and reports page
 * clicks by position through a callback set with onCallback. Each page view serves as its own key
 * object. isViewFromObject therefore compares by equality, and destroyItem removes that same view
 * from the container.
 */
package com.galtevio.migu.module.recommend.mvp.ui.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.galtevio.migu.R
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.recommend.mvp.model.entity.RecommendList

class RecommendPageAdapter(var context: Context) : PagerAdapter() {
    /**
     * After this list is replaced or edited, the pager adapter's notifyDataSetChanged must be
     * called so that getCount and the pages match it.
     */
    var item: MutableList<RecommendList> = mutableListOf()
    /**
     * Stays null until onCallback is called, and page clicks before then do nothing.
     */
    private var mCallback: ((Int) -> Unit)? = null

    fun onCallback(method: ((Int) -> Unit)) {
        this.mCallback = method
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return item.size
    }

    // A new list rebuilds the pages already instantiated, which would otherwise keep the old images.
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without attaching so the layout params come from the container, and the view is
        // added explicitly at the end of the method.
        val recommendView = LayoutInflater.from(context).inflate(R.layout.item_recommend_page, container, false)
        val iv_recommend_image = recommendView.findViewById<ImageView>(R.id.iv_recommend_image)
        iv_recommend_image.loadImage(item[position].img)
        recommendView.setOnClickListener {
            if (mCallback != null) {
                mCallback!!.invoke(position)
            }
        }
        container.addView(recommendView)
        return recommendView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
