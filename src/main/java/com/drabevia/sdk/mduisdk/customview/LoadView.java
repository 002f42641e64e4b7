/*
 * Shows one of three states inside a single overlay: a spinning image while loading, a clickable
 * error layout, or an empty-data text. The child views come from a layout inflated in initView,
 * which every constructor calls, so the fields are ready before any public method runs.
 * startLoading shows the spinner. showException and showEmpty first call hideLoading to stop the
 * animation, then use updateVisibility to reveal only their own child.
 */
package com.drabevia.sdk.mduisdk.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabevia.sdk.mduisdk.ResourceHelper;

/**
 * 加载中、异常、空视图
 */
public class LoadView extends FrameLayout{

	private ImageView loadingImage;

	private RotateAnimation rotateAnimation;

	private LinearLayout exceptionLayout;

	private TextView emptyText;//空视图
	
	public LoadView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public LoadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LoadView(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * Sets the container and its three children in one call. Each caller passes VISIBLE for just
	 * one child, so a child left visible by an earlier state does not show through.
	 */
	private void updateVisibility(int visible, int loading, int exception, int emptyView) {
		setVisibility(visible);
		loadingImage.setVisibility(loading);
		exceptionLayout.setVisibility(exception);
		emptyText.setVisibility(emptyView);
	}

	/**
	 * 初始化控件
	 *
	 * @param context
	 */
	private void initView(Context context) {
		// With a null root the inflated layout's own root params are dropped, and addView then
		// gives it FrameLayout's default match-parent size.
		View rootView = LinearLayout.inflate(context,
				ResourceHelper.getResourceId("layout", "mdtec_load_view_ll"), null);
		this.addView(rootView);
		// Starts hidden until one of the state methods is called.
		this.setVisibility(GONE);
		loadingImage = (ImageView) rootView.findViewById(ResourceHelper.getResourceId("id", "mdtec_iv_loading"));
		exceptionLayout = (LinearLayout) rootView.findViewById(ResourceHelper
                .getResourceId("id", "mdtec_ll_exception"));
		// Turns once about the image's centre every 3000 ms at constant speed and repeats without
		// end, so after one second the image has turned 120 degrees.
		rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.setDuration(3000);
		exceptionLayout.setOnClickListener(new ExceptionClickListener(this));
		emptyText = (TextView) rootView.findViewById(ResourceHelper.getResourceId("id", "mdtec_tv_empty"));
	}

	/**
	 * 开始加载动画
	 */
	public final  void startLoading() {
		this.setVisibility(View.VISIBLE);
		if (rotateAnimation != null) {
			loadingImage.startAnimation(rotateAnimation);
			updateVisibility(VISIBLE, VISIBLE, GONE,GONE);
		}
	}

	LoadViewListener listener;

	public final void setListener(LoadViewListener listener) {
		this.listener = listener;
	}

	/**
	 * 隐藏加载动画
	 */
	public final void hideLoading() {
		this.setVisibility(View.GONE);
		loadingImage.clearAnimation();
	}

	/**
	 * 加载失败
	 */
	public final void showException() {
		hideLoading();
		if (exceptionLayout != null) {
			updateVisibility(VISIBLE, GONE, VISIBLE,GONE);
		}
	}

	/**
	 * 空数据
	 */
	public final void showEmpty() {
		hideLoading();
		if (emptyText != null) {
			updateVisibility(VISIBLE, GONE, GONE,VISIBLE);
		}
	}

}
