/*
 * Builds a reusable horizontal row from a fixed inflated layout. The row has an optional left
 * icon, a main text and a sub text, an optional spacer, and on the right a rounded text flanked by
 * two icons, a switch and an icon, with an underline below. The three-argument constructor reads
 * each setting from the HorizontalItemView styleable by raw index, inflates the layout into this
 * view, then applies the values through the same public setters callers use later. Drawable and
 * text setters hide a part with GONE when given null or empty content, so unused parts take no
 * room. Size arguments below 0 leave the layout's own size untouched. The route string is only
 * stored and handed back.
 */
package com.galtevio.migu.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.galtevio.migu.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 公共组件:横行Item
 */
public class HorizontalItemView extends LinearLayout {

    /**
     * Read by sp2px and dp2px, so it must be assigned before any attribute default that calls them
     * is computed.
     */
    private Context mContext;
    /**
     * Holds what inflate returns with this view as an attached root, which is this view itself and
     * not the layout's top element.
     */
    private View mRootView;

    private ImageView mIvLeftIcon;
    private TextView mTvLeftText;
    /**
     * Spacer shown only when setIsWeight(true) is called; the styleable default of false leaves it
     * GONE.
     */
    private View mViewWeight;
    private TextView mTvLeftSubText;
    private ImageView mIvRightTextLeftIcon;
    private RoundTextView mRtvRightText;
    private ImageView mIvRightTextRightIcon;
    private SwitchButton mSbRightSwitch;
    private ImageView mIvRightIcon;
    private View mViewUnderline;
    /**
     * Inner row that receives the item height and the item padding, separate from this outer view.
     */
    private LinearLayout mLlItem;
    /**
     * Comes from styleable index 40 or from setRouterUrl; nothing in this class reads it except
     * getRouterUrl.
     */
    private String mRouterUrl;

    public HorizontalItemView(Context context) {
        this(context,null);
        mContext = context;
    }

    public HorizontalItemView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
        mContext = context;
    }

    /**
     * Order matters here: mContext is set before the attribute reads because their defaults call
     * sp2px and dp2px, and the child views are looked up only after inflation, so each setter
     * below already has a target.
     */
    public HorizontalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Values are read by raw index into the styleable array, so each index must match the
        // attribute's position in that styleable. Dimension defaults are already in pixels, for
        // example dp2px(15) at density 2.0 gives 30, and -1 marks a size that should keep the
        // layout's own value.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalItemView);
        //Item高度
        float itemHeight = typedArray.getDimension(3, -1);
        //左边图标
        Drawable leftIcon = typedArray.getDrawable(5);
        //左边图标宽度
        float leftIconWidth = typedArray.getDimension(7, -1);
        //左边图标高度
        float leftIconHeight = typedArray.getDimension(6, -1);
        //左边文本内容
        String leftText = typedArray.getString(15);
        //左边文本大小
        float leftTextSize = typedArray.getDimension(20, sp2px(14));
        //左边文本颜色
        int leftTextColor = typedArray.getColor(17, 0xff333333);
        //左边文本顶部边距
        float leftTextTopMargin = typedArray.getDimension(21, 0);
        //左边文本居左边距
        float leftIconMargin = typedArray.getDimension(18, dp2px(10));
        //左边文本居右边距
        float leftTextRightMargin = typedArray.getDimension(19, 0);
        //左边文本底部边距
        float leftTextBottomMargin = typedArray.getDimension(16, 0);

        //左边次文本内容
        String leftSubText = typedArray.getString(8);
        //左边次文本大小
        float leftSubTextSize = typedArray.getDimension(13, sp2px(12));
        //左边次文本颜色
        int leftSubTextColor = typedArray.getColor(10, 0xff666666);
        //左边次文本顶部边距
        float leftSubTextTopMargin = typedArray.getDimension(14, 0);
        //左边次文本居左边距
        float leftSubTextLeftMargin = typedArray.getDimension(11, dp2px(10));
        //左边次文本居右边距
        float leftSubTextRightMargin = typedArray.getDimension(12, 0);
        //左边次文本底部边距
        float leftSubTextBottomMargin = typedArray.getDimension(9, 0);

        //右边文本左图标
        Drawable rightTextLeftIcon = typedArray.getDrawable(31);
        //右边文本左图标宽度
        float rightTextLeftIconWidth = typedArray.getDimension(34, -1);
        //右边文本左图标高度
        float rightTextLeftIconHeight = typedArray.getDimension(32, -1);
        //右边文本左图标居左边距
        float rightTextLeftIconMargin = typedArray.getDimension(33, dp2px(10));
        //右边文本内容
        String rightText = typedArray.getString(28);
        //右边文本大小
        float rightTextSize = typedArray.getDimension(39, sp2px(12));
        //右边文本颜色
        int rightTextColor = typedArray.getColor(29, 0xff979797);
        //右边文本居左边距
        float rightTextMargin = typedArray.getDimension(30, dp2px(10));
        //右边文本右图标
        Drawable rightTextRightIcon = typedArray.getDrawable(35);
        //右边文本右图标宽度
        float rightTextRightIconWidth = typedArray.getDimension(38, -1);
        //右边文本右图标高度
        float rightTextRightIconHeight = typedArray.getDimension(36, -1);
        //右边文本右图标居左边距
        float rightTextRightIconMargin = typedArray.getDimension(37, dp2px(10));

        //右边图标
        Drawable rightIcon = typedArray.getDrawable(23);
        //右边图标宽度
        float rightIconWidth = typedArray.getDimension(26, -1);
        //右边图标高度
        float rightIconHeight = typedArray.getDimension(24, -1);
        //右边图标居左边距
        float rightIconMargin = typedArray.getDimension(25, dp2px(10));
        //是否显示右边开关
        boolean showRightSwitch = typedArray.getBoolean(41, false);
        //开关按钮居左边距
        float rightSwitchMargin = typedArray.getDimension(27, dp2px(10));
        //Item顶部内边距
        float itemPaddingTop = typedArray.getDimension(4, 0);
        //Item左边内边距
        float itemPaddingLeft = typedArray.getDimension(0, dp2px(15));
        //Item右边内边距
        float itemPaddingRight = typedArray.getDimension(0, dp2px(15));
        //Item底边内边距
        float itemPaddingBottom = typedArray.getDimension(4, 0);
        //是否显示底线
        boolean showUnderline = typedArray.getBoolean(42, true);
        //是否需要占位显示
        boolean isWeight = typedArray.getBoolean(2, false);
        //底线左边距
        float underlineMargin = typedArray.getDimension(22, 0);
        //布局跳转路由
        mRouterUrl = typedArray.getString(40);
        // Recycled once every value has been copied into locals; the array must not be read after
        // this.
        typedArray.recycle();

        // With attachToRoot true the layout's children are added directly under this view.
        mRootView = LayoutInflater.from(context).inflate(R.layout.public_view_horizontal_item, this);
        //初始化View
        mIvLeftIcon = mRootView.findViewById(R.id.iv_left_icon);
        mTvLeftText = mRootView.findViewById(R.id.tv_left_text);
        mViewWeight = mRootView.findViewById(R.id.space_weight);
        mTvLeftSubText = mRootView.findViewById(R.id.tv_left_sub_text);
        mIvRightTextLeftIcon = mRootView.findViewById(R.id.iv_right_text_left_icon);
        mRtvRightText = mRootView.findViewById(R.id.rtv_right_text);
        mIvRightTextRightIcon = mRootView.findViewById(R.id.iv_right_text_right_icon);
        mSbRightSwitch = mRootView.findViewById(R.id.sb_right_switch);
        mIvRightIcon = mRootView.findViewById(R.id.iv_right_icon);
        // The height and padding set below go to this inner row, not to the outer view.
        mLlItem = mRootView.findViewById(R.id.ll_item);
        mViewUnderline = mRootView.findViewById(R.id.view_underline);

        //设置Item高度
        setItemHeight((int)itemHeight);

        //设置左边图标
        setLeftIcon(leftIcon,(int)leftIconWidth,(int)leftIconHeight);

        //设置左边文本内容
        setLeftText(leftText);

        //设置左边文本大小
        setLeftTextSize(leftTextSize);

        //设置左边文本颜色
        setLeftTextColor(leftTextColor);

        //设置左边文本顶部边距
        getLayoutParams(mTvLeftText).topMargin = (int)leftTextTopMargin;

        //设置左边文本靠右边距
        getLayoutParams(mTvLeftText).rightMargin = (int)leftTextRightMargin;

        //设置左边文本底部边距
        getLayoutParams(mTvLeftText).bottomMargin = (int)leftTextBottomMargin;

        //判断图标不为空，然后设置文本靠左边距
        if(leftIcon != null){
            // The icon-to-text gap is applied only when there is a left icon; without one the text
            // keeps the left margin the layout already gives it.
            getLayoutParams(mTvLeftText).leftMargin = (int)leftIconMargin;
        }

        //设置左边次文本内容
        setLeftSubText(leftSubText);

        //设置左边次文本大小
        setLeftSubTextSize(leftSubTextSize);

        //设置左边次文本颜色
        setLeftSubTextColor(leftSubTextColor);

        //设置左边次文本顶部边距
        getLayoutParams(mTvLeftSubText).topMargin = (int)leftSubTextTopMargin;

        //设置左边次文本靠右边距
        getLayoutParams(mTvLeftSubText).rightMargin = (int)leftSubTextRightMargin;

        //设置左边次文本底部边距
        getLayoutParams(mTvLeftSubText).bottomMargin = (int)leftSubTextBottomMargin;

        //判断左边图标不为空，然后设置次文本靠左边距
        if(leftIcon != null){
            // Same rule as the main text: the sub text's left margin is changed only when a left
            // icon exists.
            getLayoutParams(mTvLeftSubText).leftMargin = (int)leftSubTextLeftMargin;
        }

        //设置右边文本左图内容
        setRightTextLeftIcon(rightTextLeftIcon,(int)rightTextLeftIconWidth,(int)rightTextLeftIconHeight);
        //设置右边文本左图靠左边边距
        ((MarginLayoutParams) mIvRightTextLeftIcon.getLayoutParams()).leftMargin = (int)rightTextLeftIconMargin;

        //设置文本
        setRightText(rightText);

        //设置文本字体大小
        setRightTextSize(rightTextSize);

        //设置文本颜色
        setRightTextColor(rightTextColor);

        //设置文本靠左边距
        ((MarginLayoutParams) mRtvRightText.getLayoutParams()).leftMargin = (int)rightTextMargin;

        //设置右边文本右图内容
        setRightTextRightIcon(rightTextRightIcon,(int)rightTextRightIconWidth,(int)rightTextRightIconHeight);
        //设置文本右图靠左边边距
        ((MarginLayoutParams) mIvRightTextRightIcon.getLayoutParams()).leftMargin = (int)rightTextRightIconMargin;

        //设置右图元素
        setRightIcon(rightIcon,(int)rightIconWidth,(int)rightIconHeight);
        //设置右图靠左边边距
        ((MarginLayoutParams) mIvRightIcon.getLayoutParams()).leftMargin = (int)rightIconMargin;

        //设置Item Padding
        mLlItem.setPadding((int)itemPaddingLeft, (int)itemPaddingTop, (int)itemPaddingRight, (int)itemPaddingBottom);

        //设置底线靠左边距
        ((MarginLayoutParams) mViewUnderline.getLayoutParams()).leftMargin = (int)underlineMargin;

        //设置是否展示底线
        setShowUnderline(showUnderline);

        //设置是否需要占位设置
        setIsWeight(isWeight);

        //设置是否显示右边开关按钮
        setShowRightSwitch(showRightSwitch);

        //设置开关按钮左边距
        ((MarginLayoutParams) mSbRightSwitch.getLayoutParams()).leftMargin = (int)rightSwitchMargin;

        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initView() {

    }

    /**
     * 获取Layout参数
     */
    private MarginLayoutParams getLayoutParams(View view){
        // Casts without a check, so it relies on the child's parent supplying MarginLayoutParams;
        // any other params type throws ClassCastException. Callers change the returned object in
        // place.
        return (MarginLayoutParams) view.getLayoutParams();
    }

    /**
     * sp转px
     */
    public int sp2px(float spValue) {
        // Uses the scaled density, which includes the user's font-size setting, so text defaults
        // follow that setting.
        final float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to nearest for positive input: 14 sp at
        // scaledDensity 2.75 gives 38.5 + 0.5 = 39.
        return (int) (spValue * fontScale + 0.5f);
    }

    public int px2dp(float pxValue) {
        // Uses the system display metrics, not this view's context, unlike sp2px and dp2px.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Rounds to nearest the same way: 45 px at density 3.0 gives 15.5, cast to 15.
        return (int) (pxValue / scale + 0.5f);
    }

    public int dp2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // For example 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设置Item的高度
     */
    public void setItemHeight(int height){
        // Changes the params object in place; the new height takes effect on the next layout pass
        // and this method does not request one.
        ViewGroup.LayoutParams layoutParams = mLlItem.getLayoutParams();
        // Only zero or positive pixel heights are applied, so MATCH_PARENT (-1), WRAP_CONTENT (-2)
        // and the -1 default all leave the layout's height as it was.
        if(height > -1){
            layoutParams.height = height;
        }
    }

    /**
     * 设置左图标
     */
    public void setLeftIcon(Drawable icon) {
        // Passes -1 for both sizes so the icon keeps its current layout width and height.
        setLeftIcon(icon, -1, -1);
    }

    /**
     * 设置左图标
     */
    public void setLeftIcon(Drawable icon, int iconWidth, int iconHeight) {
        mIvLeftIcon.setImageDrawable(icon);
        // A null drawable hides the icon entirely with GONE, so the text moves into its space.
        mIvLeftIcon.setVisibility(icon == null ? GONE : VISIBLE);
        ViewGroup.LayoutParams layoutParams = mIvLeftIcon.getLayoutParams();
        // Negative sizes, including MATCH_PARENT and WRAP_CONTENT, are skipped; a value of 0 is
        // applied and collapses that dimension.
        if (iconWidth > -1) {
            layoutParams.width = iconWidth;
        }
        if (iconHeight > -1) {
            layoutParams.height = iconHeight;
        }
    }

    /**
     * 设置左图标
     */
    public void setLeftIcon(int resId) {
        // Leaves visibility as it is, so an icon hidden earlier by a null drawable stays GONE
        // after this call.
        mIvLeftIcon.setImageResource(resId);
    }

    /**
     * 设置左边文本内容
     */
    public void setLeftText(String text) {
        mTvLeftText.setText(text);
        // Null and empty strings both hide the text; a string of spaces is not empty and keeps it
        // visible.
        mTvLeftText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * 设置左边文本大小
     */
    public void setLeftTextSize(float size) {
        // The size is taken in pixels, matching the sp2px default used in the constructor; passing
        // a plain sp value such as 14 would draw 14 px text.
        mTvLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * 设置左边文本颜色
     */
    public void setLeftTextColor(int color){
        mTvLeftText.setTextColor(color);
    }

    /**
     * 设置左边次文本内容
     */
    public void setLeftSubText(String text) {
        mTvLeftSubText.setText(text);
        // Null or empty sub text hides the view, so a row with only main text has no blank second
        // line.
        mTvLeftSubText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * 设置左边次文本大小
     */
    public void setLeftSubTextSize(float size) {
        // Pixel unit, like setLeftTextSize.
        mTvLeftSubText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * 设置左边次文本颜色
     */
    public void setLeftSubTextColor(int color){
        mTvLeftSubText.setTextColor(color);
    }

    /**
     * 设置右边文本左图标
     */
    public void setRightTextLeftIcon(Drawable icon) {
        // Keeps the icon's current layout size by passing -1 for width and height.
        setRightTextLeftIcon(icon, -1, -1);
    }

    /**
     * 设置右边文本左图标
     */
    public void setRightTextLeftIcon(Drawable icon, int iconWidth, int iconHeight) {
        mIvRightTextLeftIcon.setImageDrawable(icon);
        // Hidden with GONE when the drawable is null, so the right text shifts over.
        mIvRightTextLeftIcon.setVisibility(icon == null ? GONE : VISIBLE);
        ViewGroup.LayoutParams layoutParams = mIvRightTextLeftIcon.getLayoutParams();
        // Sizes below 0 are ignored; zero and positive pixel values overwrite the layout size.
        if (iconWidth > -1) {
            layoutParams.width = iconWidth;
        }
        if (iconHeight > -1) {
            layoutParams.height = iconHeight;
        }
    }

    /**
     * 设置右边文本左图标
     */
    public void setRightTextLeftIcon(int resId) {
        // Does not touch visibility, so this has no visible effect while the icon is GONE.
        mIvRightTextLeftIcon.setImageResource(resId);
    }

    /**
     * 设置右边文本内容
     */
    public void setRightText(String text) {
        mRtvRightText.setText(text);
        // Empty or null right text hides the rounded text view.
        mRtvRightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * 设置右边文本大小
     */
    public void setRightTextSize(float size) {
        // Pixel unit, like the left text sizes.
        mRtvRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * 设置右边文本颜色
     */
    public void setRightTextColor(int color) {
        mRtvRightText.setTextColor(color);
    }

    /**
     * 设置右边文本右图标
     */
    public void setRightTextRightIcon(Drawable icon) {
        // Keeps the current layout size by passing -1 for both dimensions.
        setRightTextRightIcon(icon, -1, -1);
    }

    /**
     * 设置右边文本右图标
     */
    public void setRightTextRightIcon(Drawable icon, int iconWidth, int iconHeight) {
        mIvRightTextRightIcon.setImageDrawable(icon);
        // A null drawable makes this icon GONE.
        mIvRightTextRightIcon.setVisibility(icon == null ? GONE : VISIBLE);
        ViewGroup.LayoutParams layoutParams = mIvRightTextRightIcon.getLayoutParams();
        // Only sizes of 0 or more are applied; negative sizes keep the layout's value.
        if (iconWidth > -1) {
            layoutParams.width = iconWidth;
        }
        if (iconHeight > -1) {
            layoutParams.height = iconHeight;
        }
    }

    /**
     * 设置右边文本右图标
     */
    public void setRightTextRightIcon(int resId) {
        // Visibility is left unchanged here.
        mIvRightTextRightIcon.setImageResource(resId);
    }

    /**
     * 设置右图标
     */
    public void setRightIcon(Drawable icon) {
        // Keeps the current layout size by passing -1 for both dimensions.
        setRightIcon(icon, -1, -1);
    }

    /**
     * 设置右图标
     */
    public void setRightIcon(Drawable icon, int iconWidth, int iconHeight) {
        mIvRightIcon.setImageDrawable(icon);
        // A null drawable makes the right icon GONE.
        mIvRightIcon.setVisibility(icon == null ? GONE : VISIBLE);
        mIvRightIcon.setImageDrawable(icon);
        ViewGroup.LayoutParams layoutParams = mIvRightIcon.getLayoutParams();
        // Only sizes of 0 or more are applied; negative sizes keep the layout's value.
        if (iconWidth > -1) {
            layoutParams.width = iconWidth;
        }
        if (iconHeight > -1) {
            layoutParams.height = iconHeight;
        }
    }

    /**
     * 设置右图标
     */
    public void setRightIcon(int resId) {
        // Visibility is left unchanged, so a GONE icon stays hidden.
        mIvRightIcon.setImageResource(resId);
    }

    /**
     * 设置是否显示底线
     */
    public void setShowUnderline(boolean isShow){
        // Hidden with GONE, so the underline takes no height at all.
        mViewUnderline.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 设置是否显示右边开关
     */
    public void setShowRightSwitch(boolean isShow){
        // The switch is GONE unless the styleable flag or this method turns it on; listeners and
        // checked state can still be set while it is hidden.
        mSbRightSwitch.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 设置是否需要占位布局
     */
    public void setIsWeight(boolean isWeight){
        // When VISIBLE, the spacer fills the width its layout weight gives it; GONE removes it
        // from the row.
        mViewWeight.setVisibility(isWeight ? VISIBLE : GONE);
    }

    /**
     * 获取跳转地址
     */
    public String getRouterUrl() {
        return mRouterUrl;
    }

    /**
     * 设置跳转路由
     */
    public void setRouterUrl(String routerUrl) {
        mRouterUrl = routerUrl;
    }

    /**
     * 设置开关按钮状态监听
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        // Passed straight to the SwitchButton; it fires when the checked state changes through a
        // user toggle, openSwitch or openSwitchImmediately.
        mSbRightSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * 开关按钮开启
     */
    public void openSwitch(boolean isOpen) {
        mSbRightSwitch.setChecked(isOpen);
    }

    /**
     * 开关按钮开启(可立即执行方法)
     */
    public void openSwitchImmediately(boolean isOpen){
        // Sets the state without the switch's transition animation.
        mSbRightSwitch.setCheckedImmediately(isOpen);
    }

    /**
     * 开关按钮开启(可选择是否触发监听)
     */
    public void openSwitch(boolean isOpen , boolean isNoEvent){
        // With isNoEvent true the state changes without calling the listener set through
        // setOnCheckedChangeListener, which avoids feedback loops when syncing state from data.
        if(isNoEvent){
            mSbRightSwitch.setCheckedNoEvent(isOpen);
        }else {
            mSbRightSwitch.setChecked(isOpen);
        }
    }

    /**
     * 获取左边文本内容
     */
    public String getLeftText(){
        // Returns a trimmed copy of the shown text; a hidden, empty text gives an empty string,
        // never null.
        return mTvLeftText.getText().toString().trim();
    }

    /**
     * 获取左边次文本内容
     */
    public String getLeftSubText(){
        return mTvLeftSubText.getText().toString().trim();
    }
    /**
     * 获取右边文本内容
     */
    public String getRightText(){
        return mRtvRightText.getText().toString().trim();
    }

    /**
     * 获取Root 布局
     */
    @Override
    public View getRootView() {
        // Overrides View.getRootView, so callers get this item view rather than the top of the
        // window's view hierarchy.
        return mRootView;
    }

    /**
     * 返回左图对象
     */
    public ImageView getIvLeftIcon(){
        return mIvLeftIcon;
    }


    /**
     * 获取左文本对象
     */
    public TextView getTvLeftText() {
        return mTvLeftText;
    }

    /**
     * 获取占位布局对象
     */
    public View getViewWeight() {
        return mViewWeight;
    }

    /**
     * 获取左边次文本对象
     */
    public TextView getTvLeftSubText() {
        return mTvLeftSubText;
    }

    /**
     * 获取右边文本左边图标对象
     */
    public ImageView getIvRightTextLeftIcon() {
        return mIvRightTextLeftIcon;
    }

    /**
     * 获取右边文本对象
     */
    public RoundTextView getRtvRightText() {
        return mRtvRightText;
    }

    /**
     * 获取右边文本右边图标对象
     */
    public ImageView getIvRightTextRightIcon() {
        return mIvRightTextRightIcon;
    }

    /**
     * 获取开关对象
     */
    public SwitchButton getSbRightSwitch() {
        // Exposes the switch itself for state or styling not covered by the openSwitch methods.
        return mSbRightSwitch;
    }

    /**
     * 获取右边图标对象
     */
    public ImageView getIvRightIcon() {
        return mIvRightIcon;
    }

    /**
     * 获取底线布局对象
     */
    public View getViewUnderline() {
        return mViewUnderline;
    }

    /**
     * 获取Item布局对象
     */
    public LinearLayout getLlItem(){
        // Exposes the inner row that carries the item height and padding.
        return mLlItem;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
