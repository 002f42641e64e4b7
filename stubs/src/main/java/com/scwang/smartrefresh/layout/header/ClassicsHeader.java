/* Stand-in for SmartRefreshLayout 1.x (not served): the classic pull-down header. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String titleFor(int state) {
        switch (state) {
            case STATE_RELEASE: return "释放立即刷新";
            case STATE_REFRESHING: return "正在刷新...";
            case STATE_FINISH: return "刷新完成";
            default: return "下拉可以刷新";
        }
    }
}
