/*
 * Gives a TryPlayRedPacketActivity its presenter. The provider stored at construction is asked
 * once per injectMembers call, and the value is written through the base-activity injector.
 */
package com.galtevio.migu.module.my.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.my.mvp.presenter.TryPlayRedPacketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TryPlayRedPacketActivity_MembersInjector implements MembersInjector<TryPlayRedPacketActivity> {
    private final Provider<TryPlayRedPacketPresenter> mPresenterProvider;

    public TryPlayRedPacketActivity_MembersInjector(Provider<TryPlayRedPacketPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TryPlayRedPacketActivity> create(Provider<TryPlayRedPacketPresenter> mPresenterProvider) {
        return new TryPlayRedPacketActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TryPlayRedPacketActivity instance) {
        // No presenter is obtained until injection runs; an exception from the provider leaves the
        // activity without a presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
