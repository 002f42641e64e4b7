/*
 * Fills in the presenter of a GoldCoinEarningsActivity. The provider kept from construction is
 * read once per injectMembers call, and the shared base-activity setter stores the result on the
 * activity.
 */
package com.galtevio.migu.module.my.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.my.mvp.presenter.GoldCoinEarningsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoldCoinEarningsActivity_MembersInjector implements MembersInjector<GoldCoinEarningsActivity> {
    private final Provider<GoldCoinEarningsPresenter> mPresenterProvider;

    public GoldCoinEarningsActivity_MembersInjector(Provider<GoldCoinEarningsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GoldCoinEarningsActivity> create(Provider<GoldCoinEarningsPresenter> mPresenterProvider) {
        return new GoldCoinEarningsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(GoldCoinEarningsActivity instance) {
        // Nothing is read from the provider until this runs; building the injector through
        // create() alone touches no presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
