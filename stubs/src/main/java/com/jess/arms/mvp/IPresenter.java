/* Stand-in for MVPArms (not served): a presenter; the base activity and fragment release it on destroy. */
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
