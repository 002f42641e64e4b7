/* Stand-in for FlycoDialog (not served): the click callback of a dialog button. */
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
