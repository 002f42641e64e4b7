/* Stand-in for SmartRefreshLayout 1.x (not served): the classic footer row below the content. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics {
    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String titleFor(int state) {
        switch (state) {
            case STATE_RELEASE: return "释放立即加载";
            case STATE_REFRESHING: return "正在加载...";
            case STATE_FINISH: return "加载完成";
            default: return "上拉加载更多";
        }
    }
}
