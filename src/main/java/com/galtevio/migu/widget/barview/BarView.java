package com.galtevio.migu.widget.barview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws a bar chart of the entries in list over a tinted background band with dashed guide lines,
 * showing a percentage above each bar and the bar's label written vertically below it.
 */
public class BarView extends View {
    private Context context;
    private Paint textPaint;
    private Paint bgPaint;
    private Paint columnPaint;
    private Paint dottedPaint;
    /**
     * Background band set in onMeasure and read in onDraw, whose bottom edge is the baseline every
     * bar grows from, so drawing relies on a prior measure pass.
     */
    private Rect rect = new Rect();
    /**
     * Full-scale bar height: a value of 1.0 spans the whole band, 0.5 half of it.
     */
    private int height;//绘制背景的高度
    private int topSpace = 50;//顶部距离
    private int space;//柱形之间的间隔
    private int columnWidth;//柱形的宽
    private List<BarBean> list = new ArrayList<>();

    public BarView(Context context) {
        this(context, null);
    }

    public BarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);//设置居中对齐
        textPaint.setColor(Color.parseColor("#1E1E1E"));
        textPaint.setTextSize(sp2px(context, 12));

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.parseColor("#DBEEF4"));

        columnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        columnPaint.setStyle(Paint.Style.FILL);
        columnPaint.setColor(Color.parseColor("#068AF2"));

        // These dp values replace the field initializers, so topSpace ends up 15dp rather than 50.
        height = dip2px(context, 145);//绘制背景的高度
        space = dip2px(context, 50);//柱形之间的间隔
        topSpace = dip2px(context, 15);//顶部距离
        columnWidth = dip2px(context, 22);//柱形的宽

        dottedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dottedPaint.setColor(Color.parseColor("#068AF2"));
        dottedPaint.setStrokeWidth(2.0f);
        dottedPaint.setStyle(Paint.Style.STROKE);//镂空，不实线
        // Dashes of 5px on and 5px off, starting 1px into the pattern.
        dottedPaint.setPathEffect(new DashPathEffect(new float[]{5, 5, 5, 5}, 1));//虚线效果

        // Sample data shown until setList supplies real entries.
        list.add(new BarBean(0.1, "农药机械"));
        list.add(new BarBean(0.6, "种子"));
        list.add(new BarBean(0.8, "肥料"));
        list.add(new BarBean(1.0, "农药"));
        list.add(new BarBean(0.71, "美食"));
        list.add(new BarBean(0.22, "话费"));
        list.add(new BarBean(0.09, "知乎"));
        list.add(new BarBean(0.15, "七点"));
        list.add(new BarBean(0.33, "世界之窗"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = list.size();
        // Bars plus gaps plus a 17dp margin each side: nine bars give 9*22 + 8*50 + 34 = 632dp; an
        // empty list makes the sum negative, which the 312dp minimum then replaces.
        int width = columnWidth * size + space * (size - 1) + (dip2px(context, 17) * 2);
        int minWidth = dip2px(context, 312);
        if (width < minWidth) {
            width = minWidth;
        }
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        int fontTotalHeight = (int) (fontMetrics.descent - fontMetrics.ascent);
        // Adds room below the band for four stacked label characters and for the percentage text
        // above the tallest bar.
        setMeasuredDimension(width, (int) (height + topSpace * 1.8f + fontTotalHeight * 4));

        this.rect.left = 0;
        this.rect.top = topSpace;
        this.rect.right = width;
        this.rect.bottom = height + topSpace;
    }


    public int sp2px(Context Context, float spValue) {
        final float fontScale = Context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest pixel instead of down.
        return (int) (spValue * fontScale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(rect, bgPaint);

        // Five dashed lines spaced height/5 apart from the band top; with a 145dp band they fall
        // every 29dp, the lowest at four fifths.
        int c = height / 5;
        for (int i = 0; i < 5; i++) {
            Path path = new Path();
            int y = c * i;
            path.moveTo(0, y + topSpace);
            path.lineTo(getWidth(), y + topSpace);
            canvas.drawPath(path, dottedPaint);
        }

        for (int i = 0; i < list.size(); i++) {
            double value = list.get(i).getValue();
            int left = dip2px(context, 17) + i * columnWidth + i * space;
            // Subtracting from the band bottom grows the bar upward: value 0.6 gives a bar 60% of
            // height tall.
            int top = (int) (rect.bottom - height * value);
            int right = left + columnWidth;
            int bottom = rect.bottom;
            // This local Rect shadows the background field for the rest of the loop.
            Rect rect = new Rect(left, top, right, bottom);
            canvas.drawRect(rect, columnPaint);

            //比例文字
            DecimalFormat df = new DecimalFormat("###################.##");
            double a = value * 100;
            String percent = df.format(a) + "%";
            // Horizontal centre of the bar, shared by the percentage and the label since textPaint
            // is centre-aligned.
            float x = (right - left) / 2 + left;
            // Baseline 5dp above the bar top.
            float y = top - dip2px(context, 5);
            canvas.drawText(percent, x, y, textPaint);
            //中文字
            String text = list.get(i).getText();
            for (int m = 0; m < text.length(); m++) {
                String s = String.valueOf(text.charAt(m));
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                int fontTotalHeight = (int) (fontMetrics.descent - fontMetrics.ascent);
                // Character m sits (m+1) text heights below the band bottom, stacking the label
                // downward.
                float fontY = (fontTotalHeight * (m + 1)) + bottom;
                canvas.drawText(s, x, fontY, textPaint);
            }
        }
    }

    /**
     * Same rounding as sp2px, but scaled by display density instead of font scale.
     */
    public int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    /**
     * requestLayout is needed because the measured width depends on the list size; invalidate
     * redraws the bars.
     */
    public void setList(ArrayList<BarBean> list) {
        this.list = list;
        invalidate();
        requestLayout();
    }
}
