/*
 * Sets the error-handler field on an existing TryPlayRedPacketPresenter, using a provider that is
 * held from construction.
 */
package com.galtevio.migu.module.my.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TryPlayRedPacketPresenter_MembersInjector implements MembersInjector<TryPlayRedPacketPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    public TryPlayRedPacketPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
    }

    public static MembersInjector<TryPlayRedPacketPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
        return new TryPlayRedPacketPresenter_MembersInjector(mErrorHandlerProvider);
    }

    @Override
    public void injectMembers(TryPlayRedPacketPresenter instance) {
        // The provider is asked on every call, so whether two presenters share one handler depends
        // on that provider's scope, not on this class.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
    }

    public static void injectMErrorHandler(TryPlayRedPacketPresenter instance, RxErrorHandler mErrorHandler) {
        // Writes the field directly, so the field must be visible from this package; a null
        // argument is stored as it is.
        instance.mErrorHandler = mErrorHandler;
    }
}
