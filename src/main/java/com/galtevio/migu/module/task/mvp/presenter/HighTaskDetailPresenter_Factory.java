/*
 * Creates HighTaskDetailPresenter objects. get() obtains a model and a view from their providers
 * and builds the presenter, then assigns its error handler via
 * HighTaskDetailPresenter_MembersInjector, so construction and field injection happen in one call.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import com.galtevio.migu.module.task.mvp.contract.HighTaskDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HighTaskDetailPresenter_Factory implements Factory<HighTaskDetailPresenter> {
  private final Provider<HighTaskDetailContract.Model> modelProvider;

  private final Provider<HighTaskDetailContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public HighTaskDetailPresenter_Factory(
      Provider<HighTaskDetailContract.Model> modelProvider,
      Provider<HighTaskDetailContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public HighTaskDetailPresenter get() {
    // Each call builds a new presenter and caches nothing. The model provider is read before the
    // view provider.
    HighTaskDetailPresenter instance =
        new HighTaskDetailPresenter(
            modelProvider.get(), viewProvider.get());
    // Runs after the constructor returns, so the constructor cannot depend on this factory having
    // set mErrorHandler.
    HighTaskDetailPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static HighTaskDetailPresenter_Factory create(
      Provider<HighTaskDetailContract.Model> modelProvider,
      Provider<HighTaskDetailContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new HighTaskDetailPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Constructs only. mErrorHandler is untouched here and must be injected separately when needed.
   */
  public static HighTaskDetailPresenter newHighTaskDetailPresenter(
      HighTaskDetailContract.Model model, HighTaskDetailContract.View view) {
    return new HighTaskDetailPresenter(model, view);
  }
}
