/*
 * Sets mErrorHandler on a SignInPresenter that already exists. injectMembers fetches from the
 * provider each time it is called, while the static injectMErrorHandler receives the handler as an
 * argument and is what the factory calls.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignInPresenter_MembersInjector implements MembersInjector<SignInPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SignInPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SignInPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SignInPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SignInPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(SignInPresenter instance, RxErrorHandler mErrorHandler) {
    // Direct assignment, so the field must stay package-visible; each call overwrites the previous
    // handler.
    instance.mErrorHandler = mErrorHandler;
  }
}
