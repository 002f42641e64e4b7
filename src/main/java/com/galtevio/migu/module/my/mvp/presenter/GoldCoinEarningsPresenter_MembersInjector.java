/*
 * Assigns mErrorHandler on an existing GoldCoinEarningsPresenter, either through injectMembers
 * with a provider or through the static setter with a ready value.
 */
package com.galtevio.migu.module.my.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoldCoinEarningsPresenter_MembersInjector implements MembersInjector<GoldCoinEarningsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public GoldCoinEarningsPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  /**
   * Factory method that stores only the provider.
   */
  public static MembersInjector<GoldCoinEarningsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new GoldCoinEarningsPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(GoldCoinEarningsPresenter instance) {
    // Each call reads the provider anew, so the handler injected depends on how that provider is
    // scoped.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(GoldCoinEarningsPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
