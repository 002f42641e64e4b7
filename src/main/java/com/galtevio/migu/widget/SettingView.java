/*
 * Builds one settings row by inflating a fixed layout into itself and binding its child views.
 * These are a title, a subtitle, a rounded right-hand text, a switch, left and right icons and an
 * underline. The constructor reads XML attributes once, then applies texts, colors, sizes, margins
 * and visibility from them. The later setters change content directly; only setRightText also
 * updates visibility. The switch and the right text view are exposed so callers can attach
 * listeners or restyle them.
 */
package com.galtevio.migu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.galtevio.migu.R;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingView extends LinearLayout {

    private View mRootView;
    private TextView mTvTitle;
    private TextView mTvSubtitle;
    private RoundTextView mTvRightText;
    private SwitchButton mSwitchButton;
    private ImageView mIvLeftIcon;
    private ImageView mIvRightIcon;
    private View mUnderline;
    private FrameLayout mRightLayout;

    public SettingView(Context context) {
        this(context, null);
    }

    public SettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by raw index into the SettingView styleable array. Missing values
        // fall back to the defaults given in each call.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingView);
        String titleText = typedArray.getString(11);
        String subText = typedArray.getString(10);
        String rightText = typedArray.getString(4);
        Drawable leftIcon = typedArray.getDrawable(0);
        Drawable rightIcon = typedArray.getDrawable(3);
        boolean showUnderline = typedArray.getBoolean(9, true);
        boolean openSwitch = typedArray.getBoolean(8, false);
        // The margin and icon-size defaults are raw pixels, while the text-size defaults are
        // converted from sp, so they scale with the font setting.
        float rightTextMargin = typedArray.getDimension(6, 30);
        float titleLeft = typedArray.getDimension(13, 0);
        float underlineLeft = typedArray.getDimension(2, 0);
        float imageSize = typedArray.getDimension(1, 105);
        // Example: 14 sp at a scaledDensity of 3 gives 42.5, which sp2px rounds to 42 px.
        // getDimension returns px too, so both paths feed setTextSize in COMPLEX_UNIT_PX.
        float rightTextSize = typedArray.getDimension(7, sp2px(context, 14));
        float titleTextSize = typedArray.getDimension(14, sp2px(context, 16));
        int rightTextColor = typedArray.getColor(5, 0xff959292);
        int titleTextColor = typedArray.getColor(12, 0xff333333);
        typedArray.recycle();

        // Inflating with this as root attaches the layout's children to this view and returns
        // this, so the lookups below search the row itself.
        mRootView = View.inflate(context, R.layout.public_view_setting, this);

        mTvTitle = mRootView.findViewById(R.id.tv_title);
        mTvSubtitle = mRootView.findViewById(R.id.tv_subtitle);
        mTvRightText = mRootView.findViewById(R.id.tv_right_text);
        mSwitchButton = mRootView.findViewById(R.id.switchButton);
        mIvLeftIcon = mRootView.findViewById(R.id.iv_left_icon);
        mIvRightIcon = mRootView.findViewById(R.id.iv_right_icon);
        mUnderline = mRootView.findViewById(R.id.underline);
        mRightLayout = mRootView.findViewById(R.id.right_layout);

        mTvTitle.setText(titleText);
        mTvSubtitle.setText(subText);
        mTvRightText.setText(rightText);
        mTvRightText.setTextColor(rightTextColor);
        mTvTitle.setTextColor(titleTextColor);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        mTvRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        mIvLeftIcon.setImageDrawable(leftIcon);
        mIvRightIcon.setImageDrawable(rightIcon);

        //计算后设置属性
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) mTvRightText.getLayoutParams();
        // The params object is changed in place during construction. It is used when the row is
        // first laid out, so no setLayoutParams call follows.
        layoutParams.rightMargin = (int) rightTextMargin;

        // Sets the left padding and resets the other three sides to 0.
        mTvTitle.setPadding((int) titleLeft, 0, 0, 0);

        //处理View的显示与隐藏
        mTvTitle.setVisibility(TextUtils.isEmpty(titleText) ? GONE : VISIBLE);
        mTvSubtitle.setVisibility(TextUtils.isEmpty(subText) ? GONE : VISIBLE);
        mTvRightText.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        mUnderline.setPadding((int) underlineLeft, 0, 0, 0);
        mUnderline.setVisibility(showUnderline ? VISIBLE : GONE);
        mSwitchButton.setVisibility(openSwitch ? VISIBLE : GONE);
        mIvLeftIcon.setVisibility(leftIcon == null ? GONE : VISIBLE);
        mIvRightIcon.setVisibility(rightIcon == null ? GONE : VISIBLE);
        // This overrides the right-text visibility set above. A right icon or switch forces the
        // text visible even when empty. Otherwise the whole right container is hidden, so a
        // non-empty right text with no icon and no switch is still not shown.
        if (rightIcon != null || openSwitch) {
            mTvRightText.setVisibility(VISIBLE);
        } else {
            mRightLayout.setVisibility(GONE);
        }

        // Only the left icon is resized, to a square of imageSize; the default is 105 px.
        ViewGroup.LayoutParams params = mIvLeftIcon.getLayoutParams();
        params.height = (int) imageSize;
        params.width = (int) imageSize;

        initView();
    }

    public int sp2px(Context context, float spVal) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel instead of
        // truncating.
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5F);
    }

    private void initView() {
    }



    /**
     * Unlike the other setters, this one also hides the text when it is null or empty. It cannot
     * show the text while the right container is hidden.
     */
    public void setRightText(String rightText) {
        mTvRightText.setText(rightText);
        mTvRightText.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
    }

    /**
     * The title, subtitle and icon setters only change content; a view hidden at construction
     * stays hidden.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setSubtitle(String subtitle) {
        mTvSubtitle.setText(subtitle);
    }

    public void setIcon(Drawable icon) {
        mIvLeftIcon.setImageDrawable(icon);
    }

    public void setIcon(int iconResId) {
        mIvLeftIcon.setImageResource(iconResId);
    }

    public void setRightIcon(Drawable icon) {
        mIvRightIcon.setImageDrawable(icon);
    }

    public void setRightIcon(int iconResId) {
        mIvRightIcon.setImageResource(iconResId);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mSwitchButton.setOnCheckedChangeListener(listener);
    }

    /**
     * Callers get the switch itself, so state or listeners set on it bypass this class.
     */
    public SwitchButton getSwitchButton() {
        return mSwitchButton;
    }

    public void setShowUnderline(boolean isShowUnderline) {
        mUnderline.setVisibility(isShowUnderline ? VISIBLE : GONE);
    }

    public RoundTextView getRightTextView() {
        return mTvRightText;
    }

    public String getRightText() {
        return mTvRightText.getText().toString();
    }

    public void openSwitch(boolean isOpen) {
        mSwitchButton.setChecked(isOpen);
    }

    /**
     * Changes the checked state at once instead of animating it.
     */
    public void openSwitchImmediately(boolean isOpen) {
        mSwitchButton.setCheckedImmediately(isOpen);
    }

    /**
     * With noEvent true the state changes without notifying the listener set through
     * setOnCheckedChangeListener; otherwise the listener is called as with openSwitch(isOpen).
     */
    public void openSwitch(boolean isOpen, boolean noEvent) {
        if (noEvent) {
            mSwitchButton.setCheckedNoEvent(isOpen);
        } else {
            mSwitchButton.setChecked(isOpen);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
