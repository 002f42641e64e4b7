/*
 * Fills mErrorHandler on an existing WithdrawAlipayPresenter. injectMembers fetches a handler from
 * the provider on each call, while the static injectMErrorHandler takes one directly and is the
 * path the factory uses.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WithdrawAlipayPresenter_MembersInjector implements MembersInjector<WithdrawAlipayPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WithdrawAlipayPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<WithdrawAlipayPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WithdrawAlipayPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WithdrawAlipayPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(WithdrawAlipayPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Direct field assignment, so mErrorHandler must stay package-visible; calling it again
    // overwrites the earlier handler.
    instance.mErrorHandler = mErrorHandler;
  }
}
