/* Stand-in for SmartRefreshLayout 1.x (not served): the classic header/footer row, an arrow or a spinning progress
   beside a title that follows the refresh state. */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public abstract class InternalClassics extends LinearLayout {
    public static final int STATE_PULL = 0, STATE_RELEASE = 1, STATE_REFRESHING = 2, STATE_FINISH = 3;

    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ImageView mProgressView;
    protected ProgressDrawable mProgressDrawable;

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setMinimumHeight(DensityUtil.dp2px(60));
        int icon = DensityUtil.dp2px(20);
        FrameLayout icons = new FrameLayout(context);
        mArrowView = new ImageView(context);
        mArrowView.setImageDrawable(new ArrowDrawable());
        mProgressView = new ImageView(context);
        mProgressDrawable = new ProgressDrawable();
        mProgressView.setImageDrawable(mProgressDrawable);
        mProgressView.setVisibility(GONE);
        icons.addView(mArrowView, new FrameLayout.LayoutParams(icon, icon));
        icons.addView(mProgressView, new FrameLayout.LayoutParams(icon, icon));
        addView(icons, new LayoutParams(icon, icon));
        mTitleText = new TextView(context);
        mTitleText.setTextColor(0xff666666);
        mTitleText.setTextSize(16);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtil.dp2px(20);
        addView(mTitleText, lp);
        mTitleText.setText(titleFor(STATE_PULL));
    }

    /** The title shown in a state. */
    protected abstract String titleFor(int state);

    public void onStateChanged(int state) {
        mTitleText.setText(titleFor(state));
        boolean refreshing = state == STATE_REFRESHING;
        mArrowView.setVisibility(refreshing || state == STATE_FINISH ? GONE : VISIBLE);
        mArrowView.animate().rotation(state == STATE_RELEASE ? 180 : 0);
        mProgressView.setVisibility(refreshing ? VISIBLE : GONE);
        if (refreshing) mProgressDrawable.start(); else mProgressDrawable.stop();
    }

    /** A plain downward arrow. */
    static class ArrowDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        ArrowDrawable() {
            mPaint.setColor(0xff666666);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float w = b.width(), h = b.height(), s = w / 12f;
            mPath.reset();
            mPath.moveTo(b.left + w / 2 - s, b.top);
            mPath.lineTo(b.left + w / 2 + s, b.top);
            mPath.lineTo(b.left + w / 2 + s, b.top + h * 0.6f);
            mPath.lineTo(b.left + w * 0.85f, b.top + h * 0.45f);
            mPath.lineTo(b.left + w / 2, b.bottom);
            mPath.lineTo(b.left + w * 0.15f, b.top + h * 0.45f);
            mPath.lineTo(b.left + w / 2 - s, b.top + h * 0.6f);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
