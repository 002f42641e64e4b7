/*
 * Sets mErrorHandler on an existing HomePresenter. injectMembers fetches from the provider on
 * every call, while the static injectMErrorHandler takes the handler as an argument and is what
 * the factory calls.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public HomePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new HomePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(HomePresenter instance, RxErrorHandler mErrorHandler) {
    // Direct write, so the field must stay package-visible; repeat calls replace the previous
    // handler.
    instance.mErrorHandler = mErrorHandler;
  }
}
