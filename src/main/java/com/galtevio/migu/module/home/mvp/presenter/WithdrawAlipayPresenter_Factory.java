/*
 * Builds WithdrawAlipayPresenter objects for Dagger: get calls the two-argument constructor with a
 * model and a view from their providers, then sets mErrorHandler through
 * WithdrawAlipayPresenter_MembersInjector. create stores the three providers once, and each get
 * call repeats the build.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import com.galtevio.migu.module.home.mvp.contract.WithdrawAlipayContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WithdrawAlipayPresenter_Factory implements Factory<WithdrawAlipayPresenter> {
  private final Provider<WithdrawAlipayContract.Model> modelProvider;

  private final Provider<WithdrawAlipayContract.View> viewProvider;

  /**
   * Used only in get, after the presenter has been constructed.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WithdrawAlipayPresenter_Factory(
      Provider<WithdrawAlipayContract.Model> modelProvider,
      Provider<WithdrawAlipayContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public WithdrawAlipayPresenter get() {
    // Both providers are asked again on each get, so sharing of model or view depends on how they
    // are bound.
    WithdrawAlipayPresenter instance = new WithdrawAlipayPresenter(
        modelProvider.get(), viewProvider.get());
    // Field injection comes after construction, so mErrorHandler is null inside the constructor.
    WithdrawAlipayPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static WithdrawAlipayPresenter_Factory create(
      Provider<WithdrawAlipayContract.Model> modelProvider,
      Provider<WithdrawAlipayContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WithdrawAlipayPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Performs no field injection; the caller must set mErrorHandler afterwards, for example via
   * injectMErrorHandler.
   */
  public static WithdrawAlipayPresenter newWithdrawAlipayPresenter(
      WithdrawAlipayContract.Model model, WithdrawAlipayContract.View view) {
    return new WithdrawAlipayPresenter(model, view);
  }
}
