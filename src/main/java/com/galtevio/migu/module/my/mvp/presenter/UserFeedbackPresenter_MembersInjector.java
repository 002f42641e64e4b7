/*
 * Sets the error-handler field of an existing UserFeedbackPresenter from a stored provider. The
 * factory in this package calls the static setter right after it constructs the presenter.
 */
package com.galtevio.migu.module.my.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserFeedbackPresenter_MembersInjector implements MembersInjector<UserFeedbackPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    public UserFeedbackPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
    }

    public static MembersInjector<UserFeedbackPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
        return new UserFeedbackPresenter_MembersInjector(mErrorHandlerProvider);
    }

    @Override
    public void injectMembers(UserFeedbackPresenter instance) {
        // Reads the provider on every call, so injecting the same presenter twice can replace the
        // handler it already holds.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
    }

    public static void injectMErrorHandler(UserFeedbackPresenter instance, RxErrorHandler mErrorHandler) {
        // Callable directly with a handler in hand, without going through the provider.
        instance.mErrorHandler = mErrorHandler;
    }
}
