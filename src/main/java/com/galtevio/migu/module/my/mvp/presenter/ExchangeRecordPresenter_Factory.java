/*
 * Supplies ExchangeRecordPresenter instances to the injection graph. get() takes the model and
 * view from their providers for the constructor, then sets mErrorHandler through
 * ExchangeRecordPresenter_MembersInjector, so the returned object is fully injected. A fresh
 * presenter is made on each call.
 */
package com.galtevio.migu.module.my.mvp.presenter;

import com.galtevio.migu.module.my.mvp.contract.ExchangeRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExchangeRecordPresenter_Factory implements Factory<ExchangeRecordPresenter> {
  /**
   * Providers are held rather than values so that resolution is deferred to each get() call.
   */
  private final Provider<ExchangeRecordContract.Model> modelProvider;

  private final Provider<ExchangeRecordContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ExchangeRecordPresenter_Factory(Provider<ExchangeRecordContract.Model> modelProvider,
      Provider<ExchangeRecordContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ExchangeRecordPresenter get() {
    // The handler can only be assigned once the object exists, so it is not available inside the
    // constructor.
    ExchangeRecordPresenter instance = new ExchangeRecordPresenter(modelProvider.get(), viewProvider.get());
    ExchangeRecordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ExchangeRecordPresenter_Factory create(
      Provider<ExchangeRecordContract.Model> modelProvider,
      Provider<ExchangeRecordContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ExchangeRecordPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Leaves mErrorHandler unset.
   */
  public static ExchangeRecordPresenter newExchangeRecordPresenter(
      ExchangeRecordContract.Model model, ExchangeRecordContract.View rootView) {
    return new ExchangeRecordPresenter(model, rootView);
  }
}
