/*
 * Creates WithdrawPresenter objects on request from Dagger. get() takes a model and a view from
 * their providers and passes them to the constructor. It then sets the presenter's error-handler
 * field through WithdrawPresenter_MembersInjector and returns the finished object. The three
 * providers are stored when the factory is built and are only read inside get(), once each per
 * call.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import com.galtevio.migu.module.home.mvp.contract.WithdrawContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawPresenter_Factory implements Factory<WithdrawPresenter> {
  private final Provider<WithdrawContract.Model> modelProvider;

  private final Provider<WithdrawContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WithdrawPresenter_Factory(Provider<WithdrawContract.Model> modelProvider,
      Provider<WithdrawContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public WithdrawPresenter get() {
    WithdrawPresenter instance = new WithdrawPresenter(modelProvider.get(), viewProvider.get());
    // This runs after the constructor because the field can only be written on an object that
    // already exists. The caller gets a presenter with its error handler already set.
    WithdrawPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  // Gives the same result as calling the constructor. It only stores the providers and asks none
  // of them for a value.
  public static WithdrawPresenter_Factory create(
      Provider<WithdrawContract.Model> modelProvider,
      Provider<WithdrawContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WithdrawPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  // Builds a presenter from values the caller already holds. It does not set mErrorHandler, so
  // whoever calls this must inject that field separately.
  public static WithdrawPresenter newWithdrawPresenter(WithdrawContract.Model model,
      WithdrawContract.View view) {
    return new WithdrawPresenter(model, view);
  }
}
