/* Stand-in for Flexbox's FlexboxLayoutManager (3.x extends the androidx RecyclerView): lays the rows of a support
   RecyclerView out left to right, wrapping onto a new line when one is full (FlexWrap.WRAP), items stretched to their
   line's height (AlignItems.STRETCH) and packed at the line's start, centre or end (JustifyContent); scrolls vertically. */
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private static final int NOWRAP = 0, CENTER = 2, FLEX_END = 1;
    private int mFlexDirection = FlexDirection.ROW;
    private int mFlexWrap = FlexWrap.WRAP;
    private int mAlignItems = AlignItems.STRETCH;
    private int mJustifyContent = JustifyContent.FLEX_START;
    private int mScrollY;
    private int mContentHeight;

    /** The constructor RecyclerView calls for app:layoutManager in XML. */
    public FlexboxLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    public int getFlexDirection() {
        return mFlexDirection;
    }

    public void setFlexDirection(int flexDirection) {
        mFlexDirection = flexDirection;
        requestLayout();
    }

    public int getFlexWrap() {
        return mFlexWrap;
    }

    public void setFlexWrap(int flexWrap) {
        mFlexWrap = flexWrap;
        requestLayout();
    }

    public int getAlignItems() {
        return mAlignItems;
    }

    public void setAlignItems(int alignItems) {
        mAlignItems = alignItems;
        requestLayout();
    }

    public int getJustifyContent() {
        return mJustifyContent;
    }

    public void setJustifyContent(int justifyContent) {
        mJustifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int y = getPaddingTop();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = outerWidth(view);
            if (mFlexWrap != NOWRAP && !line.isEmpty() && lineWidth + w > width) {
                y += layoutLine(line, lineWidth, width, y);
                line.clear();
                lineWidth = 0;
            }
            line.add(view);
            lineWidth += w;
        }
        if (!line.isEmpty()) y += layoutLine(line, lineWidth, width, y);
        mContentHeight = y + getPaddingBottom();
        mScrollY = Math.max(0, Math.min(mScrollY, mContentHeight - getHeight()));
        offsetChildrenVertical(-mScrollY);
    }

    private int outerWidth(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    /** Lays one line out at top and returns its height. */
    private int layoutLine(List<View> line, int lineWidth, int width, int top) {
        int height = 0;
        for (View view : line) height = Math.max(height, outerHeight(view));
        int free = Math.max(0, width - lineWidth);
        int x = getPaddingLeft() + (mJustifyContent == FLEX_END ? free : mJustifyContent == CENTER ? free / 2 : 0);
        for (View view : line) {
            int w = outerWidth(view);
            layoutDecoratedWithMargins(view, x, top, x + w, top + (mAlignItems == AlignItems.STRETCH ? height : outerHeight(view)));
            x += w;
        }
        return height;
    }

    @Override
    public boolean canScrollVertically() {
        return mContentHeight > getHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scroll = Math.max(0, Math.min(mScrollY + dy, mContentHeight - getHeight()));
        int delta = scroll - mScrollY;
        mScrollY = scroll;
        offsetChildrenVertical(-delta);
        return delta;
    }
}
