/*
 * Displays a static sign-in screen: it only inflates its layout and enables the immersion bar with
 * dark status-bar text, with no injection, presenter or data loading.
 */
package com.galtevio.migu.module.home.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gyf.barlibrary.ImmersionBar
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.galtevio.migu.R

class SignInFragment : BaseFragment<IPresenter>() {

    companion object {
        /**
         * Each call returns a new instance with no arguments, typed as the base fragment.
         */
        fun newInstance(): BaseFragment<*> {
            return SignInFragment()
        }
    }

    override fun setupImmersionBar(immersionBar: ImmersionBar) {
        immersionBar.statusBarDarkFont(true).init()
    }

    override fun useImmersionBar(): Boolean {
        return true
    }

    /**
     * attachToRoot is false because the fragment system adds the returned view, while passing
     * container still applies its layout params.
     */
    override fun layoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sign_in, container, false)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
