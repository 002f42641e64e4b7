/*
 * Draws a pie chart of PicBean slices with a centered row of colored legend entries below it. The
 * constructor reads sizes from XML attributes, falling back to dp/sp defaults, and onMeasure
 * builds a square bounding rect centered horizontally under the top padding. onDraw sweeps the
 * slices counterclockwise from twelve o'clock and then lays out the legend under the pie; with no
 * data it draws a grey circle instead. setData replaces the list, recomputes the total that every
 * angle and percentage is divided by, and requests a redraw.
 */
package com.galtevio.migu.widget.pieview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.galtevio.migu.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PieChartView extends View {

    private List<PicBean> mData;

    private Paint mPaint;
    private Paint mTextPaint;
    private RectF mRectF;

    private float mRadius;             //饼图半径
    private float mGap = 75.0f;             //饼图与底部指示器之间的距离
    private float mIndicatorWidth = 15; //指示器的宽度
    private float mIndicatorGap = 4;    //文字 与指示器之间的距离
    /**
     * Sum of all slice values, recomputed by setData whenever the list changes.
     */
    private double mTotalValue;         //总值
    private float mTextSize;
    private Context mContext;

    public PieChartView(Context context) {
        this(context,null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Every dimension falls back to a density-scaled default that replaces the field initializer,
     * e.g. a 75dp radius on a density-2.0 screen gives dip2px = (int)(150 + 0.5) = 150px.
     */
    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PieChartView);
        mTextSize = typedArray.getDimension(R.styleable.PieChartView_text_view_size, sp2px(mContext,10));
        mIndicatorGap = typedArray.getDimension(R.styleable.PieChartView_indicator_gap, dip2px(mContext,2));
        mIndicatorWidth = typedArray.getDimension(R.styleable.PieChartView_indicator_width, dip2px(mContext,5));
        mRadius = typedArray.getDimension(R.styleable.PieChartView_radius,dip2px(mContext,75));
        mGap = typedArray.getDimension(R.styleable.PieChartView_indicator_4_pie_gap, dip2px(mContext,25));
        // The TypedArray must be recycled once its values are read.
        typedArray.recycle();

        // Runs after mTextSize is read, because the text paint takes its size from that field.
        initPaint();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = getMeasuredWidth();
        int measureHeight = getMeasuredHeight();

        int center = measureWidth / 2;
        Log.w("=========>>>","l:"+(center-mRadius)+" t: 0  r:"+(center + mRadius)+"   b:"+(center + mRadius)+"  w:"+measureWidth);
        // A square of side 2*mRadius, centered on the measured width with its top at the top
        // padding; e.g. width 400 and radius 150 give left 50, right 350, bottom paddingTop+300.
        // onDraw relies on this rect existing.
        mRectF = new RectF(center-mRadius,0 + getPaddingTop(),center + mRadius,(2*mRadius)+getPaddingTop());
    }


    private void initData() {
        mData = new ArrayList<>();
        mData.add(new PicBean(76.0,"现金", Color.parseColor("#EEB228")));
        mData.add(new PicBean(124.0,"刷卡",Color.parseColor("#516B78")));
        mData.add(new PicBean(100, "微信", Color.parseColor("#09BB07")));
        mData.add(new PicBean(520, "支付宝", Color.parseColor("#2284FF")));
        for (PicBean picBean  : mData ) {
            mTotalValue += picBean.getValue();
        }
    }

    private void initPaint(){
        //扇形画笔
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.size() == 0){
            //没有数据 只绘制一个圆
            mPaint.setColor(Color.parseColor("#CCCCCC"));
            // The rect's center is the pie's center, so the placeholder circle sits where the
            // slices would.
            canvas.drawCircle(mRectF.centerX(), mRectF.centerY(), mRadius, mPaint);
            return;
        }
        // Canvas angles start at three o'clock and grow clockwise, so -90 is twelve o'clock; the
        // negative sweeps below move counterclockwise.
        float startAngle = -90;
        for (PicBean picBean : mData){

            mPaint.setColor(picBean.getColor());
            // Each slice's share of 360 degrees, e.g. 76 of a total of 820 gives about 33.4
            // degrees.
            float sweepAngle = (float) ((picBean.getValue() / mTotalValue) * 360);
            canvas.drawArc(mRectF,startAngle,-sweepAngle,true,mPaint);
            // The next slice starts where this one ended.
            startAngle = startAngle - sweepAngle;
        }

        // Keeps at most two decimals and drops trailing zeros, e.g. 9.2682 becomes "9.27" and 50.0
        // becomes "50".
        DecimalFormat df = new DecimalFormat("###################.##");
        float textTotalWidth = 0.0f;
        for (PicBean picBean : mData) {
            String text = picBean.getText() + " "+df.format(picBean.getValue()/mTotalValue*100)+"%";
            // Each entry is its text width plus the indicator square, the indicator-to-text gap
            // and 30px spacing; the sum is used to center the row.
            textTotalWidth = textTotalWidth + mTextPaint.measureText(text) + 30.0f + mIndicatorWidth + mIndicatorGap;
        }
        // Left edge of the first entry, chosen so the whole row is centered on the view's width.
        float baseLineX = (getWidth() / 2) - (textTotalWidth / 2);
        for (PicBean picBean : mData) {
            String text = picBean.getText() + " "+df.format(picBean.getValue()/mTotalValue*100)+"%";
            Paint.FontMetricsInt fontMetrics = mTextPaint.getFontMetricsInt();
            int textHeight = fontMetrics.bottom - fontMetrics.top;
            // Vertical center of the legend row: mGap below the pie plus half the text height.
            float baseLineY = mRectF.bottom + mGap + (textHeight / 2f);
            // Converts that center into a text baseline (center + half height - bottom), so the
            // text is vertically centered on the same line as the indicator square.
            int baseLine = (int) (baseLineY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
            mPaint.setColor(picBean.getColor());
            canvas.drawRect(baseLineX,baseLineY - mIndicatorWidth/2,baseLineX+mIndicatorWidth,baseLineY + mIndicatorWidth/2,mPaint);
            canvas.drawText(text, baseLineX + mIndicatorWidth + mIndicatorGap, baseLine, mTextPaint);
            // Advances by the same per-entry width that was summed above, so the row ends where
            // the centering assumed.
            baseLineX = baseLineX + mTextPaint.measureText(text) + 30.0f + mIndicatorWidth + mIndicatorGap;
        }

    }


    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 10sp at
     * scaledDensity 2.75 gives (int)(27.5 + 0.5) = 28.
     */
    public int sp2px(Context context,float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
    public  int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * The total is reset before summing, so repeated calls do not accumulate; a null list leaves
     * it at 0 and onDraw shows the grey circle.
     */
    public void setData(ArrayList<PicBean> mData) {
        this.mData = mData;
        mTotalValue = 0;
        if (this.mData != null) {
            for (PicBean picBean : this.mData ) {
                mTotalValue += picBean.getValue();
            }
        }
        invalidate();
    }
}
