/*
 * Draws one straight line through the center of the view, running the full width or, when
 * vertical, the full height. The line can be solid in one color, a diagonal two-color gradient, or
 * a dashed line built from equal segments that are alternately drawn and skipped. The constructor
 * reads XML attributes and pushes them into three paints through the setters. onDraw then re-reads
 * the measured size, rebuilds the gradient shader and recenters the line on every pass. The
 * setters do not call invalidate, so a change shows on the next draw.
 */
package com.galtevio.migu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galtevio.migu.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/*
 * 进度线（实线、渐变线或虚线）
 */
public class ProcessLineView extends View {

    private float lineHeight;   //整条线的高度
    /**
     * Also the length in px of each dash and of each gap in the dashed mode.
     */
    private float lineSpacing;  //线之间的间距
    private int completeColor;   //整条线完成的颜色
    private int virtualColor;   //虚线的颜色
    private boolean mIsGradation;   //是否需要渐变
    /**
     * When true a dashed line starts with a drawn segment at offset 0; when false it starts with a
     * gap.
     */
    private boolean mIsFullInitially;   //刚开始是否为全满的线
    private boolean mIsComplete;    //线是否完整
    private boolean mIsVertical; //是否为垂直方向

    private Paint mCompletePaint;
    private Paint mGradationPaint;
    private Paint mVirtualPaint;
    private int mWidth;
    private int mHeight;
    /**
     * Half the measured width and height, refreshed on every draw; each line is drawn along this
     * center.
     */
    private int mXRadius;
    private int mYRadius;

    public ProcessLineView(Context context) {
        this(context, null);
    }

    public ProcessLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProcessLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by raw index into the ProcessLineView styleable array. With null
        // attrs, as from the one-argument constructor, every default below is used.
        TypedArray TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ProcessLineView);

        lineHeight = TypedArray.getDimension(6, DensityUtil.dp2px(1f));
        lineSpacing = TypedArray.getDimension(0, DensityUtil.dp2px(4f));
        completeColor = TypedArray.getColor(1, Color.parseColor("#FFB37B"));
        virtualColor = TypedArray.getColor(7, Color.parseColor("#CCCCCC"));
        mIsComplete = TypedArray.getBoolean(2, false);
        mIsGradation = TypedArray.getBoolean(4, false);
        mIsVertical = TypedArray.getBoolean(5, false);
        mIsFullInitially = TypedArray.getBoolean(3, true);

        TypedArray.recycle();
        // initDate must run after the fields are read, because it copies them into the paints.
        initDate();
    }

    private void initDate() {
        mCompletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCompletePaint.setStyle(Paint.Style.FILL);
        mCompletePaint.setStrokeWidth(3);

        mVirtualPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mVirtualPaint.setStyle(Paint.Style.FILL);
        mVirtualPaint.setStrokeWidth(3);

        // The gradient paint keeps this width of 3; setLineHeight only changes the solid and
        // dashed paints.
        mGradationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGradationPaint.setStyle(Paint.Style.FILL);
        mGradationPaint.setStrokeWidth(3);

        // Re-applies the constructor values through the setters so the paints get the configured
        // width and colors. The paints must already exist, because setLineHeight and the color
        // setters write to them.
        setIsComplete(mIsComplete);
        setLineHeight(lineHeight);
        setLineSpacing(lineSpacing);
        setCompleteColor(completeColor);
        setVirtualColor(virtualColor);
    }

    public void setIsComplete(boolean isComplete) {
        mIsComplete = isComplete;
    }

    public void setIsGradation(boolean isGradation) {
        mIsGradation = isGradation;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        mCompletePaint.setStrokeWidth(lineHeight);
        mVirtualPaint.setStrokeWidth(lineHeight);
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setCompleteColor(int completeColor) {
        this.completeColor = completeColor;
        mCompletePaint.setColor(completeColor);
    }

    public void setVirtualColor(int virtualColor) {
        this.virtualColor = virtualColor;
        mVirtualPaint.setColor(virtualColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The measured size is read here, not cached, so a resize is picked up on the next draw.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

        // The gradient runs diagonally from the top-left to the bottom-right corner with fixed
        // colors that ignore completeColor. MIRROR only matters past those corners.
        mGradationPaint.setShader(new LinearGradient(0, 0, mWidth, mHeight, Color.parseColor("#FFB37B"), Color.parseColor("#FF7148"), LinearGradient.TileMode.MIRROR));
        mXRadius = mWidth / 2;
        mYRadius = mHeight / 2;
        drawProcessLine(canvas, mWidth, mHeight);
    }

    /**
     * 绘制进度线
     */
    private void drawProcessLine(Canvas canvas, int width, int height) {
        // The complete flag picks a solid line; the gradient flag then only picks which paint it
        // uses.
        if (mIsComplete) {
            if (mIsGradation) {
                if (mIsVertical) {  //垂直方向
                    canvas.drawLine(mXRadius, 0, mXRadius, height, mGradationPaint);
                } else {
                    canvas.drawLine(0, mYRadius, width, mYRadius, mGradationPaint);
                }
            } else {
                if (mIsVertical) {  //垂直方向
                    canvas.drawLine(mXRadius, 0, mXRadius, height, mCompletePaint);
                } else {
                    canvas.drawLine(0, mYRadius, width, mYRadius, mCompletePaint);
                }
            }
        } else {
            int num;
            if (mIsVertical) {  //垂直方向
                // Integer division truncates the count, and lineSpacing is cast to int, so it must
                // be at least 1 px. Example: width 102 and spacing 4 give 25 segments, leaving the
                // last 2 px blank.
                num = height / (int) lineSpacing;
            } else {
                num = width / (int) lineSpacing;
            }

            // With mIsFullInitially true only even i are drawn. With width 100 and spacing 4,
            // segments 0–4, 8–12 … 96–100 are drawn: 13 of the 25. With it false only odd i are
            // drawn, starting at 4–8.
            for (int i = 0; i < num; i++) {
                boolean isDrawLine;

                // (mIsFullInitially && i % 2 != 0)计算i为奇数的情况
                // (!mIsFullInitially && i % 2 == 0))计算i为偶数的情况
                if (mIsFullInitially && i % 2 != 0 || !mIsFullInitially && i % 2 == 0) {
                    isDrawLine = false;
                } else {
                    isDrawLine = true;
                }

                if (isDrawLine) {
                    if (mIsVertical) {  //垂直方向
                        // Each segment spans i*lineSpacing to (i+1)*lineSpacing along the view's
                        // center line.
                        canvas.drawLine(mXRadius, i * lineSpacing, mXRadius, i * lineSpacing + lineSpacing, mVirtualPaint);
                    } else {
                        canvas.drawLine(i * lineSpacing, mYRadius, i * lineSpacing + lineSpacing, mYRadius, mVirtualPaint);
                    }
                }
            }
        }
    }

}
