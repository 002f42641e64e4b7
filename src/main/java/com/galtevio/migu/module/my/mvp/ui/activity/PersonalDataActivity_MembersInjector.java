/*
 * Assigns a PersonalDataActivity its presenter. The value comes from a provider captured at
 * construction and is written by the base-activity injector when injectMembers runs.
 */
package com.galtevio.migu.module.my.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.my.mvp.presenter.PersonalDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalDataActivity_MembersInjector implements MembersInjector<PersonalDataActivity> {
    private final Provider<PersonalDataPresenter> mPresenterProvider;

    public PersonalDataActivity_MembersInjector(Provider<PersonalDataPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PersonalDataActivity> create(Provider<PersonalDataPresenter> mPresenterProvider) {
        return new PersonalDataActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PersonalDataActivity instance) {
        // The provider is consulted on each call, so its scope decides whether activities share
        // one presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
