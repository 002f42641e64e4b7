/*
 * Hands a UserFeedbackActivity its presenter. The stored provider yields a value during
 * injectMembers, and the base-activity injector's static setter assigns it to the activity.
 */
package com.galtevio.migu.module.my.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.my.mvp.presenter.UserFeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFeedbackActivity_MembersInjector implements MembersInjector<UserFeedbackActivity> {
    private final Provider<UserFeedbackPresenter> mPresenterProvider;

    public UserFeedbackActivity_MembersInjector(Provider<UserFeedbackPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<UserFeedbackActivity> create(Provider<UserFeedbackPresenter> mPresenterProvider) {
        return new UserFeedbackActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UserFeedbackActivity instance) {
        // Whether this presenter is new or shared depends on the provider; each call reads the
        // provider again.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
