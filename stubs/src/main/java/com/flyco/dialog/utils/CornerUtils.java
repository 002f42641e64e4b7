/* Stand-in for FlycoDialog (not served): rounded backgrounds for dialogs and their buttons. */
package com.flyco.dialog.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class CornerUtils {
    public static Drawable cornerDrawable(int bgColor, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        drawable.setColor(bgColor);
        return drawable;
    }

    public static Drawable cornerDrawable(int bgColor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(bgColor);
        return drawable;
    }

    /** A pressed/normal background for a button at the dialog's bottom: 0 left, 1 right, -1 the only one. */
    public static StateListDrawable btnSelector(float radius, int normalColor, int pressColor, int postion) {
        float r = radius;
        float[] radii = postion == 0 ? new float[]{0, 0, 0, 0, 0, 0, r, r}
                : postion == 1 ? new float[]{0, 0, 0, 0, r, r, 0, 0}
                : postion == -1 ? new float[]{0, 0, 0, 0, r, r, r, r}
                : new float[]{r, r, r, r, r, r, r, r};
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, cornerDrawable(pressColor, radii));
        selector.addState(new int[]{}, cornerDrawable(normalColor, radii));
        return selector;
    }
}
