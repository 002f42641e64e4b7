/* Stand-in for FlycoDialog (not served): a BaseDialog whose box spans the screen width at the bottom. */
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {
    public BottomBaseDialog(Context context) {
        super(context);
        mWidthScale = 1;
    }

    @Override
    protected int gravity() {
        return Gravity.BOTTOM;
    }
}
