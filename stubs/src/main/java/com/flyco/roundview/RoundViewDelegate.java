/* Stand-in for FlycoRoundView (not served): keeps a round view's colours, corners and stroke (from the rv_* XML
   attributes or the setters; setters take dp) and paints them as the view's GradientDrawable background. */
package com.flyco.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

public class RoundViewDelegate {
    private final View view;
    private final Context context;
    private int backgroundColor;
    private int backgroundPressColor;
    private int cornerRadius;
    private int cornerRadius_BL;
    private int cornerRadius_BR;
    private int strokeWidth;
    private int strokeColor;
    private boolean isRadiusHalfHeight;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        backgroundColor = attr(attrs, "rv_backgroundColor").getColor(0, 0);
        backgroundPressColor = attr(attrs, "rv_backgroundPressColor").getColor(0, Integer.MAX_VALUE);
        cornerRadius = attr(attrs, "rv_cornerRadius").getDimensionPixelSize(0, 0);
        strokeWidth = attr(attrs, "rv_strokeWidth").getDimensionPixelSize(0, 0);
        strokeColor = attr(attrs, "rv_strokeColor").getColor(0, 0);
        isRadiusHalfHeight = attr(attrs, "rv_isRadiusHalfHeight").getBoolean(0, false);
    }

    /** One attribute of the app's resources (looked up by name: the stand-in has no R of its own). */
    private TypedArray attr(AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return context.obtainStyledAttributes(attrs, new int[]{id});
    }

    private int dp2px(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = dp2px(cornerRadius);
        setBgSelector();
    }

    public int getCornerRadius_BL() {
        return cornerRadius_BL;
    }

    public void setCornerRadius_BL(int cornerRadius_BL) {
        this.cornerRadius_BL = dp2px(cornerRadius_BL);
        setBgSelector();
    }

    public int getCornerRadius_BR() {
        return cornerRadius_BR;
    }

    public void setCornerRadius_BR(int cornerRadius_BR) {
        this.cornerRadius_BR = dp2px(cornerRadius_BR);
        setBgSelector();
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = dp2px(strokeWidth);
        setBgSelector();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    public boolean isRadiusHalfHeight() {
        return isRadiusHalfHeight;
    }

    private GradientDrawable drawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        float r = isRadiusHalfHeight ? view.getHeight() / 2f : cornerRadius;
        if (!isRadiusHalfHeight && (cornerRadius_BL > 0 || cornerRadius_BR > 0)) {
            float bl = cornerRadius_BL, br = cornerRadius_BR;
            drawable.setCornerRadii(new float[]{r, r, r, r, br, br, bl, bl});
        } else {
            drawable.setCornerRadius(r);
        }
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /** Paints the background: the pressed colour (when set) while pressed, the background colour otherwise. */
    public void setBgSelector() {
        StateListDrawable selector = new StateListDrawable();
        if (backgroundPressColor != Integer.MAX_VALUE) {
            selector.addState(new int[]{android.R.attr.state_pressed}, drawable(backgroundPressColor));
        }
        selector.addState(new int[]{}, drawable(backgroundColor));
        view.setBackground(selector);
    }
}
