package com.galtevio.migu.widget.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * A divider of size px in color between rows of a vertical list (beside items of a horizontal
 * one), inset by paddingLeft/paddingRight. Under other layout managers it only spaces items
 * by size to the right and below.
 */
class DividerDecoration(color: Int = 0xFFEEEEEE.toInt(), private val size: Int = 1) : RecyclerView.ItemDecoration() {
    var paddingLeft = 0
    var paddingRight = 0
    private var mDrawLastItem = true
    private val mPaint = Paint().also { it.color = color }

    /** false leaves no divider (and no space) after the last item. */
    fun setDrawLastItem(drawLastItem: Boolean) {
        mDrawLastItem = drawLastItem
    }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return false
        return mDrawLastItem || position < (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(view, parent)) return
        val manager = parent.layoutManager
        when {
            manager !is LinearLayoutManager -> outRect.set(0, 0, size, size)
            manager.orientation == LinearLayoutManager.HORIZONTAL -> outRect.set(0, 0, size, 0)
            else -> outRect.set(0, 0, 0, size)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as? LinearLayoutManager ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (manager.orientation == LinearLayoutManager.HORIZONTAL) {
                val left = (child.right + params.rightMargin).toFloat()
                c.drawRect(left, (parent.paddingTop + paddingLeft).toFloat(), left + size,
                        (parent.height - parent.paddingBottom - paddingRight).toFloat(), mPaint)
            } else {
                val top = (child.bottom + params.bottomMargin).toFloat()
                c.drawRect((parent.paddingLeft + paddingLeft).toFloat(), top,
                        (parent.width - parent.paddingRight - paddingRight).toFloat(), top + size, mPaint)
            }
        }
    }
}
