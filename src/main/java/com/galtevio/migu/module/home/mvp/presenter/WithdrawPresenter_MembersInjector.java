/*
 * Sets the mErrorHandler field on a WithdrawPresenter that already exists. injectMembers reads one
 * RxErrorHandler from the stored provider on each call and passes it to the static
 * injectMErrorHandler. WithdrawPresenter_Factory also calls injectMErrorHandler directly after it
 * builds a presenter.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawPresenter_MembersInjector implements MembersInjector<WithdrawPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WithdrawPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<WithdrawPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WithdrawPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WithdrawPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(WithdrawPresenter instance,
      RxErrorHandler mErrorHandler) {
    // A plain assignment to a non-private field. If the argument is null, the field becomes null
    // and nothing here checks for that.
    instance.mErrorHandler = mErrorHandler;
  }
}
