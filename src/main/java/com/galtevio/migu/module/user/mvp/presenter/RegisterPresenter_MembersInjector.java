/*
 * Fills RegisterPresenter's mErrorHandler after construction: injectMembers gets a handler from
 * the stored provider and delegates to the static injectMErrorHandler. RegisterPresenter_Factory
 * calls the same static method with a handler it already holds.
 */
package com.galtevio.migu.module.user.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public RegisterPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<RegisterPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new RegisterPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Plain field assignment; calling it again overwrites the earlier handler.
   */
  public static void injectMErrorHandler(RegisterPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
