/*
 * Load-more footer for SmartRefreshLayout that keeps ClassicsFooter's behaviour but, once
 * inflated, hides the arrow, shows a fixed loading title and shows the progress view with its
 * drawable's animation already started.
 */
package com.galtevio.migu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * 上拉加载更多
 */
public class LoadMoreView extends ClassicsFooter {
    public LoadMoreView(Context context) {
        super(context);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after super.onFinishInflate so the inherited arrow, title and progress views
        // already exist.
        View thisView = mProgressView;
        //隐藏箭头
        mArrowView.setVisibility(GONE);
        //改动原有文字
        mTitleText.setText("正在加载中...");
        //显示进度View
        thisView.setVisibility(VISIBLE);
        //设置动画
        mProgressView.setImageDrawable(mProgressDrawable);
        mProgressDrawable.start();
    }
}
