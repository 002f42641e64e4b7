/* Stand-in for FlycoDialog (not served): an alert dialog with a title, a divider line, a message and one to three
   buttons; a button calls its OnBtnClickL, or closes the dialog when it has none. */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {
    public static final int STYLE_ONE = 0;
    public static final int STYLE_TWO = 1;

    protected LinearLayout mLlContainer;
    protected TextView mTvTitle;
    protected View mVLineTitle;
    protected TextView mTvContent;
    protected View mVLineHorizontal;
    protected TextView mTvBtnLeft;
    protected View mVLineVertical;
    protected TextView mTvBtnMiddle;
    protected View mVLineVertical2;
    protected TextView mTvBtnRight;

    protected String mTitle = "温馨提示";
    protected int mTitleTextColor = Color.parseColor("#61AEDC");
    protected float mTitleTextSize = 22f;
    protected int mTitleLineColor = Color.parseColor("#61AEDC");
    protected float mTitleLineHeight = 1f;
    protected String mContent;
    protected int mContentTextColor = Color.parseColor("#383838");
    protected float mContentTextSize = 17f;
    protected int mBtnNum = 2;
    protected String mBtnLeftText = "取消";
    protected String mBtnRightText = "确定";
    protected String mBtnMiddleText = "继续";
    protected int mLeftBtnTextColor = Color.parseColor("#8a000000");
    protected int mRightBtnTextColor = Color.parseColor("#8a000000");
    protected int mMiddleBtnTextColor = Color.parseColor("#8a000000");
    protected float mLeftBtnTextSize = 15f;
    protected float mRightBtnTextSize = 15f;
    protected float mMiddleBtnTextSize = 15f;
    protected int mBtnPressColor = Color.parseColor("#E3E3E3");
    protected int mDividerColor = Color.parseColor("#DCDCDC");
    protected int mBgColor = Color.parseColor("#ffffff");
    protected float mCornerRadius = 3;
    protected int mStyle = STYLE_ONE;
    protected OnBtnClickL mOnBtnLeftClickL;
    protected OnBtnClickL mOnBtnRightClickL;
    protected OnBtnClickL mOnBtnMiddleClickL;

    public NormalDialog(Context context) {
        super(context);
        widthScale(0.88f);
        mLlContainer = new LinearLayout(context);
        mLlContainer.setOrientation(LinearLayout.VERTICAL);
        mTvTitle = new TextView(context);
        mVLineTitle = new View(context);
        mTvContent = new TextView(context);
        mVLineHorizontal = new View(context);
        mTvBtnLeft = button(context);
        mVLineVertical = new View(context);
        mTvBtnMiddle = button(context);
        mVLineVertical2 = new View(context);
        mTvBtnRight = button(context);
    }

    private static TextView button(Context context) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    @Override
    public View onCreateView() {
        int match = ViewGroup.LayoutParams.MATCH_PARENT, wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLlContainer.removeAllViews();
        mLlContainer.addView(mTvTitle, new LinearLayout.LayoutParams(match, wrap));
        mLlContainer.addView(mVLineTitle);
        mLlContainer.addView(mTvContent, new LinearLayout.LayoutParams(match, wrap));
        mLlContainer.addView(mVLineHorizontal, new LinearLayout.LayoutParams(match, 1));
        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.addView(mTvBtnLeft, new LinearLayout.LayoutParams(0, dp2px(45), 1));
        buttons.addView(mVLineVertical, new LinearLayout.LayoutParams(1, match));
        buttons.addView(mTvBtnMiddle, new LinearLayout.LayoutParams(0, dp2px(45), 1));
        buttons.addView(mVLineVertical2, new LinearLayout.LayoutParams(1, match));
        buttons.addView(mTvBtnRight, new LinearLayout.LayoutParams(0, dp2px(45), 1));
        mLlContainer.addView(buttons, new LinearLayout.LayoutParams(match, wrap));
        mTvBtnLeft.setOnClickListener(v -> click(mOnBtnLeftClickL));
        mTvBtnRight.setOnClickListener(v -> click(mOnBtnRightClickL));
        mTvBtnMiddle.setOnClickListener(v -> click(mOnBtnMiddleClickL));
        return mLlContainer;
    }

    private void click(OnBtnClickL listener) {
        if (listener != null) {
            listener.onBtnClick();
        } else {
            dismiss();
        }
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setVisibility(mTitle == null ? View.GONE : View.VISIBLE);
        mTvTitle.setText(mTitle);
        mTvTitle.setTextColor(mTitleTextColor);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        mTvTitle.setMinHeight(dp2px(48));
        mTvTitle.setGravity(mStyle == STYLE_ONE ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
        mTvTitle.setPadding(dp2px(15), dp2px(5), dp2px(0), dp2px(5));
        mVLineTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(mTitleLineHeight)));
        mVLineTitle.setBackgroundColor(mTitleLineColor);
        mVLineTitle.setVisibility(mStyle == STYLE_ONE && mTitleLineHeight > 0 ? View.VISIBLE : View.GONE);

        mTvContent.setText(mContent);
        mTvContent.setTextColor(mContentTextColor);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContentTextSize);
        mTvContent.setGravity(mStyle == STYLE_ONE ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
        mTvContent.setMinHeight(dp2px(68));
        mTvContent.setPadding(dp2px(15), dp2px(10), dp2px(15), dp2px(10));

        mVLineHorizontal.setBackgroundColor(mDividerColor);
        mVLineVertical.setBackgroundColor(mDividerColor);
        mVLineVertical2.setBackgroundColor(mDividerColor);
        style(mTvBtnLeft, mBtnLeftText, mLeftBtnTextColor, mLeftBtnTextSize);
        style(mTvBtnRight, mBtnRightText, mRightBtnTextColor, mRightBtnTextSize);
        style(mTvBtnMiddle, mBtnMiddleText, mMiddleBtnTextColor, mMiddleBtnTextSize);
        mTvBtnLeft.setVisibility(mBtnNum == 1 ? View.GONE : View.VISIBLE);
        mTvBtnRight.setVisibility(mBtnNum == 1 ? View.GONE : View.VISIBLE);
        mTvBtnMiddle.setVisibility(mBtnNum == 2 ? View.GONE : View.VISIBLE);
        mVLineVertical.setVisibility(mBtnNum == 1 ? View.GONE : View.VISIBLE);
        mVLineVertical2.setVisibility(mBtnNum == 3 ? View.VISIBLE : View.GONE);

        float radius = dp2px(mCornerRadius);
        mLlContainer.setBackgroundDrawable(CornerUtils.cornerDrawable(mBgColor, radius));
        mTvBtnLeft.setBackgroundDrawable(CornerUtils.btnSelector(radius, mBgColor, mBtnPressColor, 0));
        mTvBtnRight.setBackgroundDrawable(CornerUtils.btnSelector(radius, mBgColor, mBtnPressColor, 1));
        mTvBtnMiddle.setBackgroundDrawable(CornerUtils.btnSelector(mBtnNum == 1 ? radius : 0, mBgColor, mBtnPressColor, -1));
    }

    private static void style(TextView button, String text, int color, float size) {
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public NormalDialog title(String title) {
        mTitle = title;
        return this;
    }

    public NormalDialog titleTextColor(int titleTextColor) {
        mTitleTextColor = titleTextColor;
        return this;
    }

    public NormalDialog titleTextSize(float titleTextSize) {
        mTitleTextSize = titleTextSize;
        return this;
    }

    public NormalDialog titleLineHeight(float titleLineHeight) {
        mTitleLineHeight = titleLineHeight;
        return this;
    }

    public NormalDialog content(String content) {
        mContent = content;
        return this;
    }

    public NormalDialog contentTextColor(int contentTextColor) {
        mContentTextColor = contentTextColor;
        return this;
    }

    public NormalDialog contentTextSize(float contentTextSize) {
        mContentTextSize = contentTextSize;
        return this;
    }

    public NormalDialog btnNum(int btnNum) {
        if (btnNum < 1 || btnNum > 3) throw new IllegalStateException("btnNum is [1,3]!");
        mBtnNum = btnNum;
        return this;
    }

    /** One text names the middle button, two the left and right, three the left, right and middle. */
    public NormalDialog btnText(String... btnTexts) {
        if (btnTexts.length < 1 || btnTexts.length > 3) throw new IllegalStateException("btnTexts length is [1,3]!");
        if (btnTexts.length == 1) {
            mBtnMiddleText = btnTexts[0];
        } else {
            mBtnLeftText = btnTexts[0];
            mBtnRightText = btnTexts[1];
            if (btnTexts.length == 3) mBtnMiddleText = btnTexts[2];
        }
        return this;
    }

    public NormalDialog style(int style) {
        mStyle = style;
        return this;
    }

    public NormalDialog bgColor(int bgColor) {
        mBgColor = bgColor;
        return this;
    }

    public NormalDialog cornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        return this;
    }

    /** Same order as btnText. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) throw new IllegalStateException("listeners length is [1,3]!");
        if (onBtnClickLs.length == 1) {
            mOnBtnMiddleClickL = onBtnClickLs[0];
        } else {
            mOnBtnLeftClickL = onBtnClickLs[0];
            mOnBtnRightClickL = onBtnClickLs[1];
            if (onBtnClickLs.length == 3) mOnBtnMiddleClickL = onBtnClickLs[2];
        }
    }
}
