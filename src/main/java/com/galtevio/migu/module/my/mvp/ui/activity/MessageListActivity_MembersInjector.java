/*
 * Provides a MessageListActivity with its presenter. The stored provider is asked for a value
 * during injectMembers, and the base-activity injector's static method assigns it.
 */
package com.galtevio.migu.module.my.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.my.mvp.presenter.MessageListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListActivity_MembersInjector implements MembersInjector<MessageListActivity> {
    private final Provider<MessageListPresenter> mPresenterProvider;

    public MessageListActivity_MembersInjector(Provider<MessageListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MessageListActivity> create(Provider<MessageListPresenter> mPresenterProvider) {
        return new MessageListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MessageListActivity instance) {
        // A provider that fails here throws out of injectMembers, and the activity is left without
        // a presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
