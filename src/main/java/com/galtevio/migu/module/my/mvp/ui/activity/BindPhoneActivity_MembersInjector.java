/*
 * Supplies a BindPhoneActivity with its presenter by reading a provider held since construction
 * and passing the value to the base-activity injector's static setter, which writes the field.
 */
package com.galtevio.migu.module.my.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.my.mvp.presenter.BindPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {
    private final Provider<BindPhonePresenter> mPresenterProvider;

    public BindPhoneActivity_MembersInjector(Provider<BindPhonePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BindPhoneActivity> create(Provider<BindPhonePresenter> mPresenterProvider) {
        return new BindPhoneActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BindPhoneActivity instance) {
        // Runs the provider anew on each call; an exception from it leaves the activity without a
        // presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
