/*
 * Sets mErrorHandler on an already-built SplashPresenter. injectMembers obtains the handler from
 * the provider on each call, while the static injectMErrorHandler takes it directly and is what
 * the factory calls.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SplashPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SplashPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(SplashPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the field directly, so it must remain package-visible; a repeat call replaces the
    // handler.
    instance.mErrorHandler = mErrorHandler;
  }
}
