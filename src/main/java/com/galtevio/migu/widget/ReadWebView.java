/*
 * Reports scroll changes of a WebView to one optional listener. Each change goes to exactly one of
 * three callbacks: page end, page top, or ordinary scroll.
 */
package com.galtevio.migu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ReadWebView extends WebView {

    private OnScrollChangeListener mOnScrollChangeListener;

    public ReadWebView(Context context) {
        this(context, null);
    }

    public ReadWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReadWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Content height is scaled by the zoom factor so it is in the same pixels as the view. The
        // bottom edge of the visible area is its height plus the scroll offset.
        float contentHeight = getContentHeight() * getScale();
        float viewHeight = getHeight() + getScrollY();

        if (mOnScrollChangeListener == null) {
            return;
        }
        // The end is tested before the top, within a 1 px tolerance. Example: content 2000, height
        // 800, scrollY 1200 gives 2000, so onPageEnd fires. Content that fits the view at scrollY
        // 0 also reports the end rather than the top.
        if (Math.abs(contentHeight - viewHeight) <= 1) {
            //滚动到底部了
            mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        } else if (getScrollY() == 0) {
            //滚动到顶部了
            mOnScrollChangeListener.onPageTop(l, t, oldl, oldt);
        } else {
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }


    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener l) {
        mOnScrollChangeListener = l;
    }
}
