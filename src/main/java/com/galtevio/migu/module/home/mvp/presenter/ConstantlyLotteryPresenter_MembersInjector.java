/*
 * Fills the mErrorHandler field of a ConstantlyLotteryPresenter that already exists. injectMembers
 * asks the provider for a handler on each call, while the static injectMErrorHandler takes the
 * handler directly and is what the factory calls.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConstantlyLotteryPresenter_MembersInjector implements MembersInjector<ConstantlyLotteryPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ConstantlyLotteryPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ConstantlyLotteryPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ConstantlyLotteryPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ConstantlyLotteryPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(ConstantlyLotteryPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Writes the field directly, so mErrorHandler must stay visible to this package; a second call
    // replaces the earlier handler.
    instance.mErrorHandler = mErrorHandler;
  }
}
