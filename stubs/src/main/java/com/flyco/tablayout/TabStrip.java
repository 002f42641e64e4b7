/* Stand-in for FlycoTabLayout (not served): the row of equal tabs shared by CommonTabLayout and SlidingTabLayout.
   Each tab is a TextView (with a hidden message dot); a tap selects it and tells the OnTabSelectListener; the
   selected tab has the select colour and an indicator line under its title. */
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

abstract class TabStrip extends LinearLayout {
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextSelectColor;
    private int mTextUnselectColor;
    private final float mTextSize;
    private final int mIndicatorHeight;
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        mTextSelectColor = attr(attrs, "tl_textSelectColor").getColor(0, 0xff232323);
        mTextUnselectColor = attr(attrs, "tl_textUnselectColor").getColor(0, 0xff979797);
        mTextSize = attr(attrs, "tl_textsize").getDimension(0, 14 * getResources().getDisplayMetrics().scaledDensity);
        mIndicatorPaint.setColor(attr(attrs, "tl_indicator_color").getColor(0, 0xfffd2f5f));
        mIndicatorHeight = attr(attrs, "tl_indicator_height").getDimensionPixelSize(0, (int) (2 * density));
    }

    /** One attribute of the app's resources (looked up by name: the stand-in has no R of its own). */
    private TypedArray attr(AttributeSet attrs, String name) {
        Context context = getContext();
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return context.obtainStyledAttributes(attrs, new int[]{id});
    }

    /** Replaces the tabs by one per title (icons may be null). */
    void setTabs(List<String> titles, List<CustomTabEntity> icons) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            TextView msg = new TextView(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xfffd481f);
            msg.setBackground(dot);
            msg.setVisibility(GONE);
            int size = (int) (6 * getResources().getDisplayMetrics().density);
            tab.addView(msg, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            tab.setTag(icons == null ? null : icons.get(i));
            tab.setOnClickListener(v -> onTabClick(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (mCurrentTab >= titles.size()) mCurrentTab = 0;
        updateTabs();
    }

    void onTabClick(int position) {
        if (mCurrentTab != position) {
            setCurrentTab(position);
            if (mListener != null) mListener.onTabSelect(position);
        } else if (mListener != null) {
            mListener.onTabReselect(position);
        }
    }

    private TextView title(int position) {
        return (TextView) ((FrameLayout) getChildAt(position)).getChildAt(0);
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = i == mCurrentTab;
            TextView title = title(i);
            title.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            CustomTabEntity icons = (CustomTabEntity) getChildAt(i).getTag();
            int icon = icons == null ? 0 : selected ? icons.getTabSelectedIcon() : icons.getTabUnselectedIcon();
            title.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCurrentTab >= getChildCount()) return;
        View tab = getChildAt(mCurrentTab);
        TextView title = title(mCurrentTab);
        float textWidth = title.getPaint().measureText(title.getText().toString());
        float center = tab.getLeft() + tab.getWidth() / 2f;
        canvas.drawRect(center - textWidth / 2, getHeight() - mIndicatorHeight, center + textWidth / 2, getHeight(), mIndicatorPaint);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void hideMsg(int position) {
        if (position < getChildCount()) ((FrameLayout) getChildAt(position)).getChildAt(1).setVisibility(GONE);
    }

    void setIndicator(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    void setSelectColor(int color) {
        mTextSelectColor = color;
        updateTabs();
    }
}
