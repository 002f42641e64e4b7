/*
 * A compound Android LinearLayout that shows a title row (left icon, left text, right text, an
 * icon beside the right text, right icon) above a collapsible description row (content text and a
 * rounded button), with two divider lines. The three-argument constructor reads the TaskView
 * styled attributes into locals, inflates public_view_task into itself, looks up every child view,
 * then pushes each value through the public setters, so XML attributes and runtime calls share one
 * code path. Clicks on the title row and the button both arrive at onClick. With no listener set,
 * a title click toggles the description row and swaps the right-hand arrow, and a button click
 * routes to mRouterUrl through Router.javaGo; a registered listener replaces that default.
 * mShowDesc holds the expanded state, and only the constructor and the default title toggle write
 * it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.galtevio.migu.R;
import com.galtevio.migu.common.Router;

/**
 * 任务部分视图
 */
public class TaskView extends LinearLayout implements View.OnClickListener {
    /**
     * Kept so that onDescBtnClick can hand a Context to Router.javaGo; every constructor path
     * assigns it, always to the same context.
     */
    private Context mContext;
    /**
     * 根视图
     */
    private View mRootView;
    /**
     * 标题左侧图标
     */
    private ImageView mIvTitleLeftIcon;
    /**
     * 标题左侧文字
     */
    private TextView mTvTitleLeftText;
    /**
     * 标题右侧文字
     */
    private TextView mTvTitleRightText;
    /**
     * 标题右侧文字图标
     */
    private ImageView mIvTitleRithtTextIcon;
    /**
     * 标题右侧图标
     */
    private ImageView mIvTitleRightIcon;
    /**
     * 描述内容文字
     */
    private TextView mTvDescContentText;
    /**
     * 描述内容按钮
     */
    private RoundTextView mRtvDescBtn;
    /**
     * 下划线(标题和描述直接)
     */
    private View mViewUnderline;
    /**
     * 底部下划线
     */
    private View mViewBotttomUnderline;
    /**
     * 标题项
     */
    private LinearLayout mLlTitleItem;
    /**
     * 描述项
     */
    private LinearLayout mLlDescItem;
    /**
     * 路由地址
     */
    private String mRouterUrl;
    /**
     * 标题点击事件监听器
     */
    private OnTitleClickListener mOnTitleClickListener;

    /**
     * A non-null listener fully replaces the default expand/collapse toggle in onClick; passing
     * null restores the toggle.
     */
    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        mOnTitleClickListener = onTitleClickListener;
    }

    /**
     * A non-null listener replaces the default routing to mRouterUrl; passing null restores
     * routing.
     */
    public void setOnDescBtnClickListener(OnDescBtnClickListener onDescBtnClickListener) {
        mOnDescBtnClickListener = onDescBtnClickListener;
    }

    /**
     * 描述内容按钮事件监听器
     */
    private OnDescBtnClickListener mOnDescBtnClickListener;

    /**
     * Starts from MainAttrShowDesc (false by default) and is rewritten only in onTitleClick, so
     * calling setShowDescItem or setDescItemStatus directly does not change what isShowDesc
     * reports.
     */
    private boolean mShowDesc;

    /**
     * Chains through the two-argument constructor into the three-argument one, where all setup
     * happens; the assignment after the chained call stores the same context again.
     */
    public TaskView(Context context) {
        this(context, null);
        mContext = context;
    }

    /**
     * Passes defStyleAttr 0, so no theme style attribute supplies defaults and only XML attributes
     * or the hard-coded fallbacks apply.
     */
    public TaskView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    /**
     * Order matters: attributes are read and recycled first, child views must be found before any
     * setter runs because every setter dereferences a child, and the click listeners are attached
     * last in initView.
     */
    public TaskView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Each attribute below is read with its own fallback; a missing size or dimension
        // attribute yields -1, which the size setters treat as "keep the layout's own value".
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TaskView);

        //标题项高度
        float titleItemHeight = attributes.getDimension(R.styleable.TaskView_MainAttrTitleItemHeight, -1);
        //描述项高度
        float descItemHeight = attributes.getDimension(R.styleable.TaskView_MainAttrDescItemHeight, -1);

        //标题项左侧图标
        Drawable titleLeftIcon = attributes.getDrawable(R.styleable.TaskView_MainAttrTitleLeftIcon);
        //标题项左侧图标宽和高
        float titleLeftIconWidth = attributes.getDimension(R.styleable.TaskView_MainAttrTitleLeftIconWidth, -1);
        float titleLeftIconHeight = attributes.getDimension(R.styleable.TaskView_MainAttrTitleLeftIconHeight, -1);
        //标题项左侧文本描述
        String titleLeftText = attributes.getString(R.styleable.TaskView_MainAttrTitleLeftText);
        //标题项左侧文本描述字号和颜色
        float titleLeftTextSize = attributes.getDimension(R.styleable.TaskView_MainAttrTitleLeftTextSize, sp2px(context, 14f));
        // Colour fallbacks are full ARGB ints with alpha ff, so they are opaque. Text-size
        // fallbacks go through sp2px so they follow the user's font scale: 14sp at scaledDensity
        // 3.0 becomes 42 px.
        int titleLeftTextColor = attributes.getColor(R.styleable.TaskView_MainAttrTitleLeftTextColor, 0xff202020);

        //标题项右侧文本描述
        String titleRightText = attributes.getString(R.styleable.TaskView_MainAttrTitleRightText);
        //标题项右侧文本描述字号和颜色
        float titleRightTextSize = attributes.getDimension(R.styleable.TaskView_MainAttrTitleRightTextSize, sp2px(context, 15f));
        int titleRightTextColor = attributes.getColor(R.styleable.TaskView_MainAttrTitleRightTextColor, 0xffff3e49);
        //标题项右侧文本图标
        Drawable titleRightTextIcon = attributes.getDrawable(R.styleable.TaskView_MainAttrTitleRightTextIcon);
        //标题项右侧文本图标宽和高
        float titleRightTextIconWidth = attributes.getDimension(R.styleable.TaskView_MainAttrTitleRightTextIconWidth, -1);
        float titleRightTextIconHeight = attributes.getDimension(R.styleable.TaskView_MainAttrTitleRightTextIconHeight, -1);

        //标题项右侧图标
        Drawable titleRightIcon = attributes.getDrawable(R.styleable.TaskView_MainAttrTitleRightIcon);
        //标题项右侧图标宽和高
        float titleRightIconWidth = attributes.getDimension(R.styleable.TaskView_MainAttrTitleRightIconWidth, -1);
        float titleRightIconHeight = attributes.getDimension(R.styleable.TaskView_MainAttrTitleRightIconHeight, -1);

        //描述项内容文本描述
        String descContentText = attributes.getString(R.styleable.TaskView_MainAttrDescContentText);
        //描述项内容文本描述字号和颜色
        float descContentTextSize = attributes.getDimension(R.styleable.TaskView_MainAttrDescContentTextSize, sp2px(context, 12f));
        int descContentTextColor = attributes.getColor(R.styleable.TaskView_MainAttrDescContentTextColor, 0xff747474);

        //描述项按钮文字
        String descBtnText = attributes.getString(R.styleable.TaskView_MainAttrDescBtnText);
        //描述项按钮文本字号和颜色
        float descBtnTextSize = attributes.getDimension(R.styleable.TaskView_MainAttrDescBtnTextSize, sp2px(context, 12f));
        int descBtnTextColor = attributes.getColor(R.styleable.TaskView_MainAttrDescBtnTextColor, 0xffffffff);
        //描述项按钮背景颜色
        int descBtnBackColor = attributes.getColor(R.styleable.TaskView_MainAttrDescBtnBackColor, 0xffff8800);
        //标题和描述下划线是否显示
        boolean showUnderline = attributes.getBoolean(R.styleable.TaskView_MainAttrShowUnderline, false);
        //描述项底部下划线是否显示
        boolean showBottomUnderline = attributes.getBoolean(R.styleable.TaskView_MainAttrShowBottomUnderline, true);
        //描述项是否初始显示
        mShowDesc = attributes.getBoolean(R.styleable.TaskView_MainAttrShowDesc, false);

        //标题项左间距
        float titleItemPaddingLeft = attributes.getDimension(R.styleable.TaskView_MainAttrTitleItemPaddingLeft, 45f);
        //标题项右间距
        float titleItemPaddingRight = attributes.getDimension(R.styleable.TaskView_MainAttrTitleItemPaddingRight, 45f);
        //标题项左侧文字左间距
        float titleLeftTextMarginLeft = attributes.getDimension(R.styleable.TaskView_MainAttrTitleLeftTextMarginLeft, 30f);
        //标题项右侧文字左间距
        float titleRightTextMarginLeft = attributes.getDimension(R.styleable.TaskView_MainAttrTitleRightTextMarginLeft, 30f);
        //标题项右侧文本图标左间距
        float titleRightTextIconMarginLeft = attributes.getDimension(R.styleable.TaskView_MainAttrTitleRightTextIconMarginLeft, 9f);
        //标题项右侧图标左间距
        float titleRightIconMarginLeft = attributes.getDimension(R.styleable.TaskView_MainAttrTitleRightIconMarginLeft, 30f);

        //描述项按钮左间距
        float descBtnMarginLeft = attributes.getDimension(R.styleable.TaskView_MainAttrDescBtnMarginLeft, 90f);

        //描述项左间距
        float descItemPaddingLeft = attributes.getDimension(R.styleable.TaskView_MainAttrDescItemPaddingLeft, 45f);
        //描述项右间距
        float descItemPaddingRight = attributes.getDimension(R.styleable.TaskView_MainAttrDescItemPaddingRight, 45f);

        //下划线左间距
        float underlineMarginLeft = attributes.getDimension(R.styleable.TaskView_MainAttrUnderlineMarginLeft, 0f);
        //底部下划线左间距
        float bottomUnderlineMarginLeft = attributes.getDimension(R.styleable.TaskView_MainAttrBottomUnderlineMarginLeft, 0f);

        //路由地址
        mRouterUrl = attributes.getString(R.styleable.TaskView_MainAttrRouterUrl);

        // Every value has been copied into locals or fields by now, so the TypedArray is recycled
        // before inflation and is not touched again.
        attributes.recycle();
        // Passing this as the root attaches the layout's children directly to TaskView, and the
        // call returns that root, so mRootView is the TaskView itself.
        mRootView = inflate(context, R.layout.public_view_task, this);

        // Each of these ids must exist in public_view_task. The setters and margin casts below
        // dereference the results without null checks.
        mIvTitleLeftIcon = mRootView.findViewById(R.id.iv_title_left_icon);
        mTvTitleLeftText = mRootView.findViewById(R.id.tv_title_left_text);
        mTvTitleRightText = mRootView.findViewById(R.id.tv_title_right_text);
        mIvTitleRithtTextIcon = mRootView.findViewById(R.id.iv_title_right_text_icon);
        mIvTitleRightIcon = mRootView.findViewById(R.id.iv_title_right_icon);
        mTvDescContentText = mRootView.findViewById(R.id.tv_desc_content_text);
        mRtvDescBtn = mRootView.findViewById(R.id.rtv_desc_btn);
        mViewUnderline = mRootView.findViewById(R.id.view_underline);
        mViewBotttomUnderline = mRootView.findViewById(R.id.view_bottom_underline);
        mLlTitleItem = mRootView.findViewById(R.id.ll_title_item);
        mLlDescItem = mRootView.findViewById(R.id.ll_desc_item);

        // The casts truncate toward zero, so 24.9 px becomes 24. A -1 fallback stays -1 and is
        // ignored by the setter, leaving the height from the layout file.
        setTitleItemHeight((int) titleItemHeight);
        setDescItemHeight((int) descItemHeight);
        // Width and height are passed separately, so supplying only one of them keeps the layout's
        // value for the other. A null drawable hides the icon.
        setTitleLeftIcon(titleLeftIcon, (int) titleLeftIconWidth, (int) titleLeftIconHeight);
        setTitleLeftText(titleLeftText);
        setTitleLeftTextSize(titleLeftTextSize);
        setTitleLeftTextColor(titleLeftTextColor);
        setTitleRightText(titleRightText);
        setTitleRightTextSize(titleRightTextSize);
        setTitleRightTextColor(titleRightTextColor);
        setTitleRightTextIcon(titleRightTextIcon, (int) titleRightTextIconWidth, (int) titleRightTextIconHeight);
        setTitleRightIcon(titleRightIcon, (int) titleRightIconWidth, (int) titleRightIconHeight);
        setDescContentText(descContentText);
        setDescContentTextSize(descContentTextSize);
        setDescContentTextColor(descContentTextColor);
        setDescBtnText(descBtnText);
        setDescBtnTextSize(descBtnTextSize);
        setDescBtnTextColor(descBtnTextColor);
        setDescBtnBackColor(descBtnBackColor);
        // The fallback paddings and margins such as 45f or 30f are raw pixels and are not scaled
        // by density, while values given in XML are converted to pixels by getDimension. Top and
        // bottom padding are forced to 0, overriding any vertical padding in the layout.
        mLlTitleItem.setPadding((int) titleItemPaddingLeft, 0
                , (int) titleItemPaddingRight, 0);

        ((ViewGroup.MarginLayoutParams) mTvTitleLeftText.getLayoutParams()).leftMargin = (int) titleLeftTextMarginLeft;
        ((ViewGroup.MarginLayoutParams) mTvTitleRightText.getLayoutParams()).leftMargin = (int) titleRightTextMarginLeft;
        ((ViewGroup.MarginLayoutParams) mIvTitleRithtTextIcon.getLayoutParams()).leftMargin = (int) titleRightTextIconMarginLeft;
        ((ViewGroup.MarginLayoutParams) mIvTitleRightIcon.getLayoutParams()).leftMargin = (int) titleRightIconMarginLeft;

        ((ViewGroup.MarginLayoutParams) mRtvDescBtn.getLayoutParams()).leftMargin = (int) descBtnMarginLeft;

        // The margin edits around here cast each child's layout params to MarginLayoutParams and
        // mutate them in place, which requires each child's parent to produce margin-capable
        // params. No requestLayout is needed because this runs before the first layout.
        mLlDescItem.setPadding((int) descItemPaddingLeft, 0
                , (int) descItemPaddingRight, 0);

        ((ViewGroup.MarginLayoutParams) mViewUnderline.getLayoutParams()).leftMargin = (int) underlineMarginLeft;
        // The underline's margin is set before its visibility, although the order has no effect on
        // the result.
        setShowUnderline(showUnderline);

        ((ViewGroup.MarginLayoutParams) mViewBotttomUnderline.getLayoutParams()).leftMargin = (int) bottomUnderlineMarginLeft;
        setShowBottomUnderline(showBottomUnderline);

        // Only the row's visibility follows mShowDesc here. The right arrow stays whatever
        // MainAttrTitleRightIcon supplied until the first setDescItemStatus call.
        setShowDescItem(mShowDesc);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Both clickable views share this TaskView as their listener, and onClick tells them apart
        // by view id.
        mLlTitleItem.setOnClickListener(this);
        mRtvDescBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_title_item:
                // A listener registered through setOnTitleClickListener suppresses the built-in
                // toggle entirely, including the update of mShowDesc.
                if (null == mOnTitleClickListener) {
                    onTitleClick();
                } else mOnTitleClickListener.onTitleClick(this);
                break;
            case R.id.rtv_desc_btn:
                if (null == mOnDescBtnClickListener) {
                    // mRouterUrl is read at click time, so a later setRouterUrl takes effect on
                    // the next click. It is null when neither the attribute nor the setter
                    // supplied one.
                    onDescBtnClick(mRouterUrl);
                } else mOnDescBtnClickListener.onDescBtnClick(this);
                break;
        }
    }

    /**
     * @Description: 根据手机分辨率从SP转成PX
     */
    public int sp2px(Context context, float spValue) {
        // scaledDensity already folds in the user's font-size preference, unlike plain density.
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 14sp × 2.625
        // = 36.75, plus 0.5 = 37.25, which gives 37.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * @param height :设置标题项高度:(大于-1有效)
     * @Description: MainAttrTitleItemHeight属性对应的方法
     */
    public void setTitleItemHeight(int height) {

        // The existing params object is mutated without setLayoutParams or requestLayout, so a
        // runtime change shows only on the next layout pass.
        ViewGroup.LayoutParams params = mLlTitleItem.getLayoutParams();
        // Because MATCH_PARENT is -1 and WRAP_CONTENT is -2, neither can be applied through this
        // method; 0 is accepted and collapses the row.
        if (height > -1) params.height = height;
    }

    /**
     * @param height :设置描述项高度(大于-1有效)
     * @Description: MainAttrDescItemHeight属性对应的方法
     */
    public void setDescItemHeight(int height) {

        ViewGroup.LayoutParams params = mLlDescItem.getLayoutParams();
        if (height > -1) params.height = height;
    }

    /**
     * @param drawable :标题左侧图标(默认的大小)
     * @Description: MainAttrTitleLeftIcon属性对应的方法
     */
    public void setTitleLeftIcon(Drawable drawable) {
        // -1 for both sizes keeps the icon's current layout width and height.
        setTitleLeftIcon(drawable, -1, -1);
    }

    /**
     * @param drawable :标题左侧图标
     * @param width    :设置标题项左侧图标宽(大于-1有效)
     * @param height   :设置标题项左侧图标高(大于-1有效)
     * @Description: MainAttrTitleLeftIcon属性对应的方法
     */
    public void setTitleLeftIcon(Drawable drawable, int width, int height) {

        mIvTitleLeftIcon.setImageDrawable(drawable);
        // GONE rather than INVISIBLE, so a missing icon takes no space and the left text shifts
        // toward the edge.
        mIvTitleLeftIcon.setVisibility(null == drawable ? GONE : VISIBLE);

        ViewGroup.LayoutParams params = mIvTitleLeftIcon.getLayoutParams();
        if (width > -1) {
            params.width = width;
        }
        if (height > -1) {
            params.height = height;
        }
    }

    /**
     * @param resId :标题左侧图标
     * @Description: MainAttrTitleLeftIcon属性对应的方法
     */
    public void setTitleLeftIcon(int resId) {
        // Unlike the drawable overload, this changes no visibility. An icon hidden earlier by a
        // null drawable stays GONE.
        mIvTitleLeftIcon.setImageResource(resId);
    }

    /**
     * @param text :标题左侧文字
     * @Description: MainAttrTitleLeftText属性对应的方法
     */
    public void setTitleLeftText(String text) {
        mTvTitleLeftText.setText(text);
        // TextUtils.isEmpty is true for both null and "", so either hides the text view and
        // removes its space.
        mTvTitleLeftText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * @param size :标题左侧文字字号
     * @Description: MainAttrTitleLeftTextSize属性对应的方法
     */
    public void setTitleLeftTextSize(float size) {
        // The size is taken as pixels, matching what getDimension returns. Callers holding an sp
        // value must convert it first, for example with sp2px.
        mTvTitleLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * @param color :标题左侧文字颜色
     * @Description: MainAttrTitleLeftTextColor属性对应的方法
     */
    public void setTitleLeftTextColor(int color) {
        mTvTitleLeftText.setTextColor(color);
    }

    /**
     * @param text :标题右侧文字
     * @Description: MainAttrTitleRightText属性对应的方法
     */
    public void setTitleRightText(String text) {
        mTvTitleRightText.setText(text);
        // Empty or null text hides the right text, while the icon beside it keeps its own
        // visibility.
        mTvTitleRightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * @param size :标题右侧文字字号
     * @Description: MainAttrTitleRightTextSize属性对应的方法
     */
    public void setTitleRightTextSize(float size) {
        mTvTitleRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * @param color :标题右侧文字颜色
     * @Description: MainAttrTitleRightTextColor属性对应的方法
     */
    public void setTitleRightTextColor(int color) {
        mTvTitleRightText.setTextColor(color);
    }

    /**
     * @param drawable :标题右侧文字旁边的图标(默认的大小)
     * @Description: MainAttrTitleRightTextIcon属性对应的方法
     */
    public void setTitleRightTextIcon(Drawable drawable) {
        setTitleRightTextIcon(drawable, -1, -1);
    }

    /**
     * @param drawable :标题右侧文字旁边的图标
     * @param width    :设置标题项右侧文字旁图标宽(大于-1有效)
     * @param height   :设置标题项右侧文字旁图标高(大于-1有效)
     * @Description: MainAttrTitleRightTextIcon属性对应的方法
     */
    public void setTitleRightTextIcon(Drawable drawable, int width, int height) {

        mIvTitleRithtTextIcon.setImageDrawable(drawable);
        // Visibility follows the drawable only. It does not depend on whether the right text is
        // shown.
        mIvTitleRithtTextIcon.setVisibility(null == drawable ? GONE : VISIBLE);

        ViewGroup.LayoutParams params = mIvTitleRithtTextIcon.getLayoutParams();
        if (width > -1) {
            params.width = width;
        }
        if (height > -1) {
            params.height = height;
        }
    }

    /**
     * @param resId :标题右侧文字旁边的图标
     * @Description: MainAttrTitleRightTextIcon属性对应的方法
     */
    public void setTitleRightTextIcon(int resId) {
        // Changes the image only. If the icon was hidden by a null drawable, it stays GONE.
        mIvTitleRithtTextIcon.setImageResource(resId);
    }

    /**
     * @param drawable :标题右侧图标
     * @Description: MainAttrTitleRightIcon属性对应的方法
     */
    public void setTitleRightIcon(Drawable drawable) {
        setTitleRightIcon(drawable, -1, -1);
    }

    /**
     * @param drawable :标题右侧图标
     * @param width    :设置标题项右侧图标宽(大于-1有效)
     * @param height   :设置标题项右侧图标高(大于-1有效)
     * @Description: MainAttrTitleRightIcon属性对应的方法
     */
    public void setTitleRightIcon(Drawable drawable, int width, int height) {

        mIvTitleRightIcon.setImageDrawable(drawable);
        // A null drawable removes the right icon from layout.
        mIvTitleRightIcon.setVisibility(null == drawable ? GONE : VISIBLE);
        mIvTitleRightIcon.setImageDrawable(drawable);

        ViewGroup.LayoutParams params = mIvTitleRightIcon.getLayoutParams();
        if (width > -1) {
            params.width = width;
        }
        if (height > -1) {
            params.height = height;
        }
    }

    /**
     * @param resId :标题右侧图标
     * @Description: MainAttrTitleRightIcon属性对应的方法
     */
    public void setTitleRightIcon(int resId) {
        // Changes the image only, without touching visibility. setDescItemStatus relies on this
        // overload, so if no right icon was configured the arrow stays GONE through every toggle.
        mIvTitleRightIcon.setImageResource(resId);
    }

    /**
     * @param text :描述内容文字
     * @Description: MainAttrDescContentText属性对应的方法
     */
    public void setDescContentText(String text) {
        mTvDescContentText.setText(text);
        // An empty description hides only the text; the button and the row keep their own
        // visibility.
        mTvDescContentText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * @param size :描述内容文字字号
     * @Description: MainAttrDescContentTextSize属性对应的方法
     */
    public void setDescContentTextSize(float size) {
        mTvDescContentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * @param color :描述内容文字颜色
     * @Description: MainAttrDescContentTextColor属性对应的方法
     */
    public void setDescContentTextColor(int color) {
        mTvDescContentText.setTextColor(color);
    }

    /**
     * @param text :描述内容按钮文字
     * @Description: MainAttrDescBtnText属性对应的方法
     */
    public void setDescBtnText(String text) {
        mRtvDescBtn.setText(text);
        // With empty text the button is GONE and cannot be clicked, so no routing or button
        // listener can fire.
        mRtvDescBtn.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * @param size :描述内容按钮文字字号
     * @Description: MainAttrDescBtnTextSize属性对应的方法
     */
    public void setDescBtnTextSize(float size) {
        mRtvDescBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * @param color :描述内容按钮文字颜色
     * @Description: MainAttrDescBtnTextColor属性对应的方法
     */
    public void setDescBtnTextColor(int color) {
        mRtvDescBtn.setTextColor(color);
    }

    /**
     * @param color :描述内容按钮背景颜色
     * @Description: MainAttrDescBtnBackColor属性对应的方法
     */
    public void setDescBtnBackColor(int color) {
        // The colour goes to the RoundTextView delegate, which draws the button's rounded
        // background, rather than to the view's own background.
        mRtvDescBtn.getDelegate().setBackgroundColor(color);
    }

    /**
     * @param isShow :是否显示下划线(标题和描述项之间)
     * @Description: MainAttrShowUnderline属性对应的方法
     */
    public void setShowUnderline(boolean isShow) {
        mViewUnderline.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * @param isShow :是否显示底部下划线
     * @Description: MainAttrShowBottomUnderline属性对应的方法
     */
    public void setShowBottomUnderline(boolean isShow) {
        mViewBotttomUnderline.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * @param isShow :是否显示描述项(控制展开和关闭)
     * @Description: MainAttrShowDesc属性对应的方法
     */
    public void setShowDescItem(boolean isShow) {
        // Changes only the row's visibility, not the arrow, the underline or mShowDesc.
        // setDescItemStatus updates the arrow, underline and row together.
        mLlDescItem.setVisibility(isShow ? VISIBLE : GONE);
    }

    public String getRouterUrl() {
        return mRouterUrl;
    }

    /**
     * Read only when the button is clicked with no button listener set, so it can change at any
     * time before a click.
     */
    public void setRouterUrl(String routerUrl) {
        mRouterUrl = routerUrl;
    }

    /**
     * @return 标题左侧图标
     * @Description: 获取标题左侧图标控件
     */
    public ImageView getTitleLeftIcon() {
        // These getters return the live child views. Changes made through them skip the visibility
        // rules the setters apply.
        return mIvTitleLeftIcon;
    }

    /**
     * @return 标题左侧文字
     * @Description: 获取标题左侧文字控件
     */
    public TextView getTitleLeftText() {
        return mTvTitleLeftText;
    }

    /**
     * @return 标题右侧文字
     * @Description: 获取标题右侧文字控件
     */
    public TextView getTitleRightText() {
        return mTvTitleRightText;
    }

    /**
     * @return 标题右侧文字边的图标
     * @Description: 获取标题右侧文字边的图标控件
     */
    public ImageView getTitleRithtTextIcon() {
        return mIvTitleRithtTextIcon;
    }

    /**
     * @return 标题右侧图标
     * @Description: 获取标题右侧图标控件
     */
    public ImageView getTitleRightIcon() {
        return mIvTitleRightIcon;
    }

    /**
     * @return 描述内容文字
     * @Description: 获取描述内容文字控件
     */
    public TextView getDescContentText() {
        return mTvDescContentText;
    }

    /**
     * @return 描述内容按钮
     * @Description: 获取描述内容按钮控件
     */
    public RoundTextView getDescBtn() {
        return mRtvDescBtn;
    }

    /**
     * Reflects the constructor value or the last default title toggle, not necessarily the row's
     * current visibility.
     */
    public boolean isShowDesc() {
        return mShowDesc;
    }

    /**
     * 重置描述项显示状态
     */
    public void resetDescItemStatus() {
        // Collapses the row, shows the downward arrow and hides the middle underline. mShowDesc is
        // left unchanged.
        setDescItemStatus(false);
    }

    /**
     * 设置描述项显示状态
     *
     * @param isShow :是否展开描述项
     */
    public void setDescItemStatus(boolean isShow) {
        // Picks the upward arrow when expanding and the downward one when collapsing. The middle
        // underline is shown only while expanded, overriding MainAttrShowUnderline from then on.
        setTitleRightIcon(isShow ? R.mipmap.public_ic_arrow_more_top :
                R.mipmap.public_ic_arrow_more_bottom);
        setShowUnderline(isShow); // 是否显示下划线(标题和描述项之间)
        setShowDescItem(isShow); // 是否显示描述项(控制展开和关闭)
    }

    /**
     * 标题事件
     */
    public void onTitleClick() {
        // 切换描述项的展开和收起
        setDescItemStatus(mLlDescItem.getVisibility() == GONE);
        // Read back from the real visibility after the toggle. For example, GONE leads to
        // setDescItemStatus(true), the row becomes VISIBLE, and mShowDesc becomes true.
        mShowDesc = mLlDescItem.getVisibility() == VISIBLE;
    }

    /**
     * 描述项内按钮事件
     */
    public void onDescBtnClick(String routerUrl) {
        // 执行路由
        Router.javaGo(mContext, routerUrl);
    }

    /**
     * Does nothing beyond the superclass, so both listeners stay referenced after detach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /*******************************************************
     * 内部接口
     *******************************************************/
    public interface OnTitleClickListener {
        /**
         * Receives the clicked TaskView itself as self, so one listener can serve several
         * TaskViews and reach their getters after a cast.
         */
        void onTitleClick(View self);
    }

    public interface OnDescBtnClickListener {
        /**
         * Receives the TaskView as self. The route string is available through getRouterUrl after
         * a cast, since the default routing does not run while this listener is set.
         */
        void onDescBtnClick(View self);
    }
}
