/*
 * Fills mErrorHandler on an existing WithdrawWechatPresenter. injectMembers takes one handler from
 * the provider on each call and passes it to the static injectMErrorHandler. The presenter factory
 * reuses that static method after it builds a presenter.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawWechatPresenter_MembersInjector implements MembersInjector<WithdrawWechatPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WithdrawWechatPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<WithdrawWechatPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WithdrawWechatPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WithdrawWechatPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(WithdrawWechatPresenter instance,
      RxErrorHandler mErrorHandler) {
    // A plain field assignment with no null check. Whatever value is passed, null included, is
    // stored.
    instance.mErrorHandler = mErrorHandler;
  }
}
