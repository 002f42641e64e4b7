/*
 * Confirm-style dialog built on the library's NormalDialog, with grey title and content text,
 * accent-coloured right and middle buttons, and preset title and button texts. onCreateView wraps
 * the library's view in a FrameLayout, so a hint ImageView can sit over its top right corner, and
 * sets a 5dp corner radius. setUiBeforShow then pads the content and gives each button a rounded
 * pressed-state background built from the colour fields, which the chained btnBgColor and
 * btnBgColorPress setters fill beforehand.
 */
package com.galtevio.migu.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.NormalDialog;

public class DefaultDialog extends NormalDialog {
    private boolean mIsCenter = false;
    private ImageView mHintImageView;
    private FrameLayout flContent;
    /**
     * Background colours for each button in its normal and pressed state, consumed by
     * setUiBeforShow when the button selectors are built.
     */
    protected int mBtnMiddleBgColor = Color.parseColor("#FFFFFF");
    protected int mBtnMiddleBgColorPress = Color.parseColor("#E3E3E3");
    protected int mBtnLeftBgColor = Color.parseColor("#FFFFFF");
    protected int mBtnLeftBgColorPress = Color.parseColor("#E3E3E3");
    protected int mBtnRightBgColor = Color.parseColor("#FFFFFF");
    protected int mBtnRightBgColorPress = Color.parseColor("#E3E3E3");

    public DefaultDialog(Context context) {
        super(context);
        mTitleTextColor = Color.parseColor("#666666");
        mTitleTextSize=16;
        mContentTextColor = Color.parseColor("#666666");
        mContentTextSize = 14;
        mLeftBtnTextColor = Color.parseColor("#666666");
        mRightBtnTextColor = Color.parseColor("#F84A6C");
        mMiddleBtnTextColor = Color.parseColor("#F84A6C");
        // Default title and two-button texts; the caller can override them through the library's
        // setters before showing.
        mTitle = "提示";
        mBtnLeftText = "暂不开启";
        mBtnRightText = "开启";
        mHintImageView = new ImageView(context);
        flContent = new FrameLayout(context);
        style(1);
        titleLineHeight(0);
        widthScale(.8f);
    }
    @Override
    public View onCreateView() {
        // The library's layout is nested inside flContent rather than returned directly, so the
        // hint image can be layered over it.
        View view = super.onCreateView();
        flContent.addView(view);
        // Resource 0 leaves the hint image empty; the negative top padding and 7dp right margin
        // pin it to the top right edge.
        mHintImageView.setImageResource(0);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.RIGHT;
        params2.rightMargin = dp2px(7);
        mHintImageView.setPadding(0, dp2px(-10), 0, 0);
        flContent.addView(mHintImageView, params2);
        // The radius set here is what setUiBeforShow later converts to pixels for the button
        // corners.
        cornerRadius(5f);
        return flContent;
    }
    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        float mCornerRadiusPx = dp2px(mCornerRadius);
        mTvContent.setPadding(dp2px(30),dp2px(15),dp2px(30),dp2px(25));
        mTvBtnLeft.setBackgroundDrawable(CornerUtils.btnSelector(mCornerRadiusPx, mBtnLeftBgColor, mBtnLeftBgColorPress, 0));
        mTvBtnRight.setBackgroundDrawable(CornerUtils.btnSelector(mCornerRadiusPx, mBtnRightBgColor, mBtnRightBgColorPress, 1));
        // The middle button gets rounded corners only when it is the sole button (mBtnNum == 1);
        // otherwise it sits between others and stays square.
        mTvBtnMiddle.setBackgroundDrawable(CornerUtils.btnSelector(mBtnNum == 1 ? mCornerRadiusPx : 0, mBtnMiddleBgColor, mBtnMiddleBgColorPress, -1));
        // Only a true flag changes anything; false keeps whatever gravity the library applied.
        if (mIsCenter) {
            mTvTitle.setGravity(Gravity.CENTER);
        }
    }
    /**
     * The argument count decides which buttons change: one value sets the middle, two set left and
     * right, three set left, middle, right. Any other count changes nothing. For example
     * btnBgColor(a, b) sets left = a and right = b and leaves middle as it was.
     */
    public DefaultDialog btnBgColor(int... btnTextColors) {
        if (btnTextColors.length == 1) {
            this.mBtnMiddleBgColor = btnTextColors[0];
        } else if (btnTextColors.length == 2) {
            this.mBtnLeftBgColor = btnTextColors[0];
            this.mBtnRightBgColor = btnTextColors[1];
        } else if (btnTextColors.length == 3) {
            this.mBtnLeftBgColor = btnTextColors[0];
            this.mBtnMiddleBgColor = btnTextColors[1];
            this.mBtnRightBgColor = btnTextColors[2];
        }
        return this;
    }

    public DefaultDialog setTitleCentr(boolean isCenter) {
        this.mIsCenter = isCenter;
        return this;
    }
    /**
     * Same count rule as btnBgColor, applied to the pressed-state colours.
     */
    public DefaultDialog btnBgColorPress(int... btnTextColors) {
        if (btnTextColors.length == 1) {
            this.mBtnMiddleBgColorPress = btnTextColors[0];
        } else if (btnTextColors.length == 2) {
            this.mBtnLeftBgColorPress = btnTextColors[0];
            this.mBtnRightBgColorPress = btnTextColors[1];
        } else if (btnTextColors.length == 3) {
            this.mBtnLeftBgColorPress = btnTextColors[0];
            this.mBtnMiddleBgColorPress = btnTextColors[1];
            this.mBtnRightBgColorPress = btnTextColors[2];
        }
        return this;
    }
    /**
     * Writes the library's listener field directly, so it replaces any left-button listener set
     * earlier.
     */
    public void setLeftButtonClick(OnBtnClickL onBtnLeftClickL){
        this.mOnBtnLeftClickL=onBtnLeftClickL;
    }
    public void setRightButtonClick(OnBtnClickL onBtnRightClickL){
        this.mOnBtnRightClickL=onBtnRightClickL;
    }
}
