package com.galtevio.migu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/*
 * 任务下载/阅读进度条：进度 0-100，满 100 即完成，显示百分比
 */
public class FlikerProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mProgress;
    private boolean mIsFinish;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        mProgress = Math.max(0f, Math.min(100f, progress));
        mIsFinish = mProgress >= 100f;
        invalidate();
    }

    public boolean isFinish() {
        return mIsFinish;
    }

    public void reset() {
        setProgress(0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        mPaint.setColor(0xFFEEEEEE);
        canvas.drawRect(0, 0, w, h, mPaint);
        mPaint.setColor(mIsFinish ? 0xFF00A000 : 0xFFFF4E45);
        canvas.drawRect(0, 0, w * mProgress / 100f, h, mPaint);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(h * 0.6f);
        canvas.drawText(mIsFinish ? "100%" : (int) mProgress + "%", w / 2f, h * 0.75f, mPaint);
    }
}
