/*
 * Sets the spacing around RecyclerView items and paints the gaps in one color. getItemOffsets
 * reads the orientation, span count and the item's span index from the layout manager. It sorts
 * the item as first, last, middle or full-width, then gives each side either halfSpace or the full
 * gap, so two neighbouring items add up to one full gap. Positions outside the data range, such as
 * BaseQuickAdapter headers and footers, get space only when header/footer padding is on.
 * onDrawOver then fills strips to the right of, below and, with start padding, above each attached
 * child.
 */
package com.galretix.scmall.mvp.ui.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.Gravity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

class SpaceDecoration : RecyclerView.ItemDecoration {

    private val headerCount = -1
    private val footerCount = Integer.MAX_VALUE
    private var mPaddingEdgeSide = true
    private var mPaddingStart = false
    private var mPaddingEnd = true
    private var mPaddingHeaderFooter = false
    private var mColorDrawable = ColorDrawable(Color.parseColor("#E2E2E2"))
    /**
     * Half of the requested gap, rounded down by integer division: a space of 5 gives 2, so full
     * gaps come out as 4.
     */
    private var halfSpace: Int = 0

    constructor(space: Int) {
        this.halfSpace = space / 2
    }

    /**
     * The setters are plain assignments, so their order here does not matter; color is a packed
     * ARGB int used for the drawable that fills the gaps.
     */
    constructor(space: Int, color: Int, paddingStart: Boolean, paddingEnd: Boolean, paddingEdgeSide: Boolean) {
        this.halfSpace = space / 2
        mColorDrawable = ColorDrawable(color)
        setPaddingStart(paddingStart)
        setPaddingEnd(paddingEnd)
        setPaddingEdgeSide(paddingEdgeSide)
    }

    /**
     * when orientation is VERTICAL:      EDGE_SIDE = LEFT RIGHT
     * when orientation is HORIZONTAL:    EDGE_SIDE = TOP BOTTOM
     *
     * @param mPaddingEdgeSide
     */
    fun setPaddingEdgeSide(mPaddingEdgeSide: Boolean) {
        this.mPaddingEdgeSide = mPaddingEdgeSide
    }

    fun setPaddingStart(mPaddingStart: Boolean) {
        this.mPaddingStart = mPaddingStart
    }

    fun setPaddingEnd(mPaddingEnd: Boolean) {
        this.mPaddingEnd = mPaddingEnd
    }

    /**
     * If you need item space for HeaderView and FooterView,like BaseQuickAdapter，you can set it !
     *
     * @param mPaddingHeaderFooter
     */
    fun setPaddingHeaderFooter(mPaddingHeaderFooter: Boolean) {
        this.mPaddingHeaderFooter = mPaddingHeaderFooter
    }

    /**
     * Affects only the drawing in onDrawOver; the offsets stay the same.
     */
    fun setColor(color: Int) {
        mColorDrawable = ColorDrawable(color)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Returns RecyclerView.NO_POSITION (-1) for a view being removed, which is below
        // headerLayoutCount and so lands in the header/footer branch below.
        val childLayoutPosition = parent.getChildAdapterPosition(view)
        // Requires an adapter to be attached; the !! throws otherwise.
        var childCount = parent.adapter!!.itemCount
        var headerLayoutCount = 0
        var footerLayoutCount = 0

        if (parent.adapter is BaseQuickAdapter<*, *>) {
            val adapter = parent.adapter as BaseQuickAdapter<*, *>

            headerLayoutCount = adapter.headerLayoutCount
            footerLayoutCount = adapter.footerLayoutCount
            // The adapter item count includes the header and footer. Removing their counts
            // lets it be compared with data indices in the last-row check below.
            childCount = childCount - headerLayoutCount - footerLayoutCount
        }

        var orientation = 0
        var spanCount: Int
        var spanIndex: Int
        var isFullSpan = false
        val layoutManager = parent.layoutManager
        // The checks run StaggeredGrid, then Grid, then Linear because GridLayoutManager is a
        // subclass of LinearLayoutManager; testing Linear first would treat every grid as one
        // column.
        if (layoutManager is StaggeredGridLayoutManager) {
            orientation = layoutManager.getOrientation()
            spanCount = layoutManager.getSpanCount()
            spanIndex = (view.getLayoutParams() as StaggeredGridLayoutManager.LayoutParams).spanIndex
            isFullSpan = (view.getLayoutParams() as StaggeredGridLayoutManager.LayoutParams).isFullSpan
        } else if (layoutManager is GridLayoutManager) {
            orientation = layoutManager.getOrientation()
            spanCount = layoutManager.getSpanCount()
            spanIndex = (view.getLayoutParams() as GridLayoutManager.LayoutParams).spanIndex
            isFullSpan = false
        } else if (layoutManager is LinearLayoutManager) {
            orientation = layoutManager.getOrientation()
            spanCount = 1
            spanIndex = 0
            isFullSpan = true
        } else {
            // With an unknown layout manager, orientation stays 0, which equals
            // LinearLayoutManager.HORIZONTAL, and spanCount 0 matches no earlier case, so the item
            // takes the horizontal CENTER path.
            spanCount = 0
            spanIndex = 0
            isFullSpan = false
        }

        // Compares against the raw item count, so this range holds exactly the data items between
        // the headers and the footers.
        if (childLayoutPosition >= headerLayoutCount && childLayoutPosition < parent.adapter!!.itemCount - footerLayoutCount) {
            val GRAVITY: Int
            // Example for a vertical grid of 3 spans with halfSpace 5 and edge padding: column 0
            // gets left 10 and right 5, column 1 gets 5 and 5, and column 2 gets 5 and 10. Every
            // inner gap is then 5 + 5 = 10 and matches the outer edges. A full-span staggered item
            // and any single-span layout fill the width instead.
            if (isFullSpan && spanIndex == 0) {
                GRAVITY = Gravity.FILL_HORIZONTAL
            } else if (spanIndex == 0 && spanCount > 1) {
                GRAVITY = Gravity.LEFT
            } else if (spanIndex == spanCount - 1 && spanCount > 1) {
                GRAVITY = Gravity.RIGHT
            } else if (spanCount == 1) {
                GRAVITY = Gravity.FILL_HORIZONTAL
            } else {
                GRAVITY = Gravity.CENTER
            }


            if (orientation == LinearLayoutManager.VERTICAL) {
                //when orientation is VERTICAL, padding left and right
                when (GRAVITY) {
                    Gravity.RIGHT -> { //is END
                        outRect.left = halfSpace
                        // outRect.left was just set to halfSpace, so this doubles it to the full
                        // gap.
                        if (mPaddingEdgeSide) outRect.right = outRect.left * 2
                    }
                    Gravity.LEFT -> { //is START
                        if (mPaddingEdgeSide) outRect.left = halfSpace * 2
                        outRect.right = halfSpace
                    }
                    Gravity.FILL_HORIZONTAL -> { //全占
                        if (mPaddingEdgeSide) {
                            outRect.left = halfSpace * 2
                            outRect.right = halfSpace * 2
                        }
                    }
                    Gravity.CENTER -> { //is Middle
                        outRect.left = halfSpace
                        outRect.right = halfSpace
                    }
                }

                // The first spanCount data indices count as the first row and get the full gap on
                // top only when start padding is on.
                if (childLayoutPosition - headerLayoutCount < spanCount && mPaddingStart) { //padding top
                    outRect.top = halfSpace * 2
                }

                // With end padding off, data indices from childCount - spanCount upward get no
                // bottom gap; with 10 items in 3 spans those are indices 7, 8 and 9.
                if (!mPaddingEnd && childLayoutPosition - headerLayoutCount >= childCount - spanCount)
                    return

                outRect.bottom = halfSpace * 2
            } else {
                //when orientation is HORIZONTAL, padding top and bottom
                when (GRAVITY) {
                    Gravity.RIGHT -> { //is END
                        outRect.bottom = halfSpace
                        if (mPaddingEdgeSide) outRect.top = outRect.bottom * 2
                    }
                    Gravity.LEFT -> { //is START
                        if (mPaddingEdgeSide) outRect.bottom = halfSpace * 2
                        outRect.top = halfSpace
                    }
                    Gravity.FILL_HORIZONTAL -> { //全占
                        if (mPaddingEdgeSide) {
                            outRect.top = halfSpace * 2
                            outRect.bottom = halfSpace * 2
                        }
                    }
                    Gravity.CENTER -> { //is Middle
                        outRect.top = halfSpace
                        outRect.bottom = halfSpace
                    }
                }
                // Uses the same first-row rule along the horizontal axis; unlike the vertical
                // branch, the trailing gap on the right is kept even when end padding is off.
                if (childLayoutPosition - headerLayoutCount < spanCount && mPaddingStart) { //padding start
                    outRect.left = halfSpace * 2
                }
                outRect.right = halfSpace * 2
            }
        } else {
            // Header and footer views keep a zero rect unless setPaddingHeaderFooter(true) was
            // called.
            if (!mPaddingHeaderFooter)
                return
            if (orientation == LinearLayoutManager.VERTICAL) {
                if (mPaddingEdgeSide) {
                    outRect.left = halfSpace * 2
                    outRect.right = halfSpace * 2
                }
                // Only the leading side gets the gap here: top when vertical and left when
                // horizontal.
                outRect.top = halfSpace * 2
            } else {
                if (mPaddingEdgeSide) {
                    outRect.top = halfSpace * 2
                    outRect.bottom = halfSpace * 2
                }
                outRect.left = halfSpace * 2
            }
        }
    }


    /**
     * Runs after the children are drawn, so the strips sit on top of the item views; each strip is
     * placed from the child's current bounds to cover the offsets set above.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.getLayoutParams() as RecyclerView.LayoutParams
            // A vertical strip to the right of the child, one full gap wide, reaching a full gap
            // above and below the child so it meets the neighbouring horizontal strips.
            val left = child.right
            val right = left + halfSpace * 2
            val bottom = child.bottom + halfSpace * 2
            mColorDrawable.setBounds(left, child.top - halfSpace * 2, right, bottom)
            mColorDrawable.draw(c)

            // A strip directly below the child, as tall as the full gap and as wide as the child.
            mColorDrawable.setBounds(child.left, child.bottom, child.right, child.bottom + halfSpace * 2)
            mColorDrawable.draw(c)

            // The strip above is drawn for every child, not only the first row, whenever start
            // padding is on.
            if (mPaddingStart) {
                mColorDrawable.setBounds(child.left, child.top - halfSpace * 2, child.right, child.top)
                mColorDrawable.draw(c)
            }
        }
    }
}
