/*
 * Injects the RxErrorHandler field of an ExchangeRecordPresenter that was built elsewhere, taking
 * the value from its provider each time injectMembers runs.
 */
package com.galtevio.migu.module.my.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExchangeRecordPresenter_MembersInjector implements MembersInjector<ExchangeRecordPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ExchangeRecordPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  /**
   * Wraps the provider in a new injector; no value is read at creation.
   */
  public static MembersInjector<ExchangeRecordPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ExchangeRecordPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ExchangeRecordPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Plain field assignment; a null handler is stored as given.
   */
  public static void injectMErrorHandler(ExchangeRecordPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
