/*
 * Hands an AmendPasswordActivity its presenter. The provider stored at construction is asked once
 * per injectMembers call, and the result is written through the setter of the base-activity
 * injector.
 */
package com.galtevio.migu.module.my.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.my.mvp.presenter.AmendPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmendPasswordActivity_MembersInjector implements MembersInjector<AmendPasswordActivity> {
    private final Provider<AmendPasswordPresenter> mPresenterProvider;

    public AmendPasswordActivity_MembersInjector(Provider<AmendPasswordPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AmendPasswordActivity> create(Provider<AmendPasswordPresenter> mPresenterProvider) {
        return new AmendPasswordActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AmendPasswordActivity instance) {
        // The presenter is obtained only when injection runs, not when this injector is built or
        // created.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
