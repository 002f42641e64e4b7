/*
 * Gives an ExchangeRecordActivity its presenter. A provider saved at construction is read when
 * injectMembers runs, and the value is stored by the base-activity injector's static setter.
 */
package com.galtevio.migu.module.my.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.my.mvp.presenter.ExchangeRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeRecordActivity_MembersInjector implements MembersInjector<ExchangeRecordActivity> {
    private final Provider<ExchangeRecordPresenter> mPresenterProvider;

    public ExchangeRecordActivity_MembersInjector(Provider<ExchangeRecordPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ExchangeRecordActivity> create(Provider<ExchangeRecordPresenter> mPresenterProvider) {
        return new ExchangeRecordActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ExchangeRecordActivity instance) {
        // Each call reads the provider again, so repeated injection may swap in a different
        // presenter instance.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
