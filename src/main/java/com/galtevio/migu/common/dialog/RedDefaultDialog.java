/*
 * Variant of the confirm dialog with a red frame, using white title text on a #D40000 dialog
 * background while the content area is painted white. Like the other version, onCreateView wraps
 * the library's view in a FrameLayout holding a top-right hint ImageView and sets the background
 * and 5dp corner radius. setUiBeforShow then pads the title and content and builds rounded
 * pressed-state button backgrounds from colour fields, which the chained btnBgColor and
 * btnBgColorPress setters fill before showing.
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

public class RedDefaultDialog extends NormalDialog {
    private boolean mIsCenter = false;
    private ImageView mHintImageView;
    private FrameLayout flContent;
    /**
     * Normal and pressed background colours per button, read when setUiBeforShow builds the
     * selectors.
     */
    protected int mBtnMiddleBgColor = Color.parseColor("#FFFFFF");
    protected int mBtnMiddleBgColorPress = Color.parseColor("#E3E3E3");
    protected int mBtnLeftBgColor = Color.parseColor("#FFFFFF");
    protected int mBtnLeftBgColorPress = Color.parseColor("#E3E3E3");
    protected int mBtnRightBgColor = Color.parseColor("#FFFFFF");
    protected int mBtnRightBgColorPress = Color.parseColor("#E3E3E3");

    public RedDefaultDialog(Context context) {
        super(context);
        mTitleTextColor = Color.parseColor("#FFFFFF");
        mTitleTextSize=16;
        mContentTextColor = Color.parseColor("#666666");
        mContentTextSize = 14;
        mLeftBtnTextColor = Color.parseColor("#666666");
        mRightBtnTextColor = Color.parseColor("#F84A6C");
        mMiddleBtnTextColor = Color.parseColor("#F84A6C");
        // Default title and button texts, replaceable through the library's setters before
        // showing.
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
        // The library's view is placed inside flContent so the hint image can overlay its top
        // right corner.
        View view = super.onCreateView();
        flContent.addView(view);
        // Resource 0 leaves the image empty; the -10dp top padding and 7dp right margin pin it to
        // the corner.
        mHintImageView.setImageResource(0);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.RIGHT;
        params2.rightMargin = dp2px(7);
        mHintImageView.setPadding(0, dp2px(-10), 0, 0);
        flContent.addView(mHintImageView, params2);
        // The red applies to the dialog as a whole; the white content background below keeps red
        // visible only around the title and edges.
        bgColor(Color.parseColor("#D40000"));
        cornerRadius(5f);
        // This must come after super.onCreateView, which creates mTvContent.
        mTvContent.setBackgroundColor(Color.parseColor("#FFFFFF"));
        return flContent;
    }
    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        float mCornerRadiusPx = dp2px(mCornerRadius);
        mTvContent.setPadding(dp2px(30),dp2px(15),dp2px(30),dp2px(25));
        // The title gets 10dp top and bottom padding so its band of red stays even around the
        // white text.
        mTvTitle.setPadding(dp2px(0),dp2px(10),dp2px(0),dp2px(10));
        mTvBtnLeft.setBackgroundDrawable(CornerUtils.btnSelector(mCornerRadiusPx, mBtnLeftBgColor, mBtnLeftBgColorPress, 0));
        mTvBtnRight.setBackgroundDrawable(CornerUtils.btnSelector(mCornerRadiusPx, mBtnRightBgColor, mBtnRightBgColorPress, 1));
        // Rounded corners on the middle button only when it is the only button (mBtnNum == 1),
        // since between two others it stays square.
        mTvBtnMiddle.setBackgroundDrawable(CornerUtils.btnSelector(mBtnNum == 1 ? mCornerRadiusPx : 0, mBtnMiddleBgColor, mBtnMiddleBgColorPress, -1));
        if (mIsCenter) {
            mTvTitle.setGravity(Gravity.CENTER);
        }
    }
    /**
     * One value sets the middle colour, two set left and right, three set left, middle, right;
     * other counts are ignored. For example, btnBgColor(c) changes only the middle button.
     */
    public RedDefaultDialog btnBgColor(int... btnTextColors) {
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

    public RedDefaultDialog setTitleCentr(boolean isCenter) {
        this.mIsCenter = isCenter;
        return this;
    }
    /**
     * Same argument-count rule as btnBgColor, for the pressed-state colours.
     */
    public RedDefaultDialog btnBgColorPress(int... btnTextColors) {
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
     * Assigns the library's listener field directly, replacing any earlier left-button listener.
     */
    public void setLeftButtonClick(OnBtnClickL onBtnLeftClickL){
        this.mOnBtnLeftClickL=onBtnLeftClickL;
    }
    public void setRightButtonClick(OnBtnClickL onBtnRightClickL){
        this.mOnBtnRightClickL=onBtnRightClickL;
    }
}
