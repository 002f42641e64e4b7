/*
 * Supplies ReadDetailPresenter instances: get() pulls a model and a view from their providers,
 * constructs the presenter with them, and then fills mErrorHandler via
 * ReadDetailPresenter_MembersInjector. Each call builds a new presenter and asks every provider
 * again.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import com.galtevio.migu.module.task.mvp.contract.ReadDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReadDetailPresenter_Factory implements Factory<ReadDetailPresenter> {
  private final Provider<ReadDetailContract.Model> modelProvider;

  private final Provider<ReadDetailContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ReadDetailPresenter_Factory(
      Provider<ReadDetailContract.Model> modelProvider,
      Provider<ReadDetailContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ReadDetailPresenter get() {
    // The constructor runs before mErrorHandler is assigned on the next line, so the handler
    // cannot be used during construction.
    ReadDetailPresenter instance = new ReadDetailPresenter(modelProvider.get(), viewProvider.get());
    ReadDetailPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Holds the providers without resolving them.
   */
  public static ReadDetailPresenter_Factory create(
      Provider<ReadDetailContract.Model> modelProvider,
      Provider<ReadDetailContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ReadDetailPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Bypasses field injection, so a presenter built here has no error handler until one is set
   * separately.
   */
  public static ReadDetailPresenter newReadDetailPresenter(
      ReadDetailContract.Model model, ReadDetailContract.View view) {
    return new ReadDetailPresenter(model, view);
  }
}
