package com.galtevio.migu.common.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

/**
 * Pages a fixed array of fragments, one per tab, in array order.
 */
class TabsAdapter(fm: FragmentManager, private val fragments: Array<out Fragment>) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /** Pages stay once made, so a tab's event subscribers (balance, refresh) always find its views. */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {}
}
