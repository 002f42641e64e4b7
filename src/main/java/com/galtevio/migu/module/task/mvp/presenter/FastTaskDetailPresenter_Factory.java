/*
 * Creates FastTaskDetailPresenter objects. get() fetches a model and a view from their providers,
 * builds the presenter with them and then sets its error handler through
 * FastTaskDetailPresenter_MembersInjector, so one call covers both construction and field
 * injection.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import com.galtevio.migu.module.task.mvp.contract.FastTaskDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FastTaskDetailPresenter_Factory implements Factory<FastTaskDetailPresenter> {
  private final Provider<FastTaskDetailContract.Model> modelProvider;

  private final Provider<FastTaskDetailContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public FastTaskDetailPresenter_Factory(
      Provider<FastTaskDetailContract.Model> modelProvider,
      Provider<FastTaskDetailContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public FastTaskDetailPresenter get() {
    // Each call yields a fresh presenter and nothing is cached. The model provider is read before
    // the view provider.
    FastTaskDetailPresenter instance =
        new FastTaskDetailPresenter(
            modelProvider.get(), viewProvider.get());
    // Done after construction, so the constructor cannot depend on this factory having set
    // mErrorHandler.
    FastTaskDetailPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static FastTaskDetailPresenter_Factory create(
      Provider<FastTaskDetailContract.Model> modelProvider,
      Provider<FastTaskDetailContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new FastTaskDetailPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds without the error handler step, so a caller needing mErrorHandler must inject it
   * separately.
   */
  public static FastTaskDetailPresenter newFastTaskDetailPresenter(
      FastTaskDetailContract.Model model, FastTaskDetailContract.View view) {
    return new FastTaskDetailPresenter(model, view);
  }
}
