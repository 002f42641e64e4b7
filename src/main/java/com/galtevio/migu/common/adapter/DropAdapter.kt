/*
 * Adapts an in-memory string list for a BaseAdapter-driven widget, returning the string at each
 * position and using the position itself as the item id.
 */
package com.galtevio.migu.common.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

class DropAdapter(val list: ArrayList<String>, val resId: Int) : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {

        return null
    }

    override fun getItem(position: Int): String = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = list.size

}
