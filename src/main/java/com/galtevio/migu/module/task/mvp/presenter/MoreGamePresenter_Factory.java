/*
 * Supplies MoreGamePresenter objects. get() draws a model and a view from their providers and
 * builds the presenter, then assigns its error handler via MoreGamePresenter_MembersInjector.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import com.galtevio.migu.module.task.mvp.contract.MoreGameContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MoreGamePresenter_Factory implements Factory<MoreGamePresenter> {
  private final Provider<MoreGameContract.Model> modelProvider;

  private final Provider<MoreGameContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MoreGamePresenter_Factory(
      Provider<MoreGameContract.Model> modelProvider,
      Provider<MoreGameContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public MoreGamePresenter get() {
    // Builds a fresh presenter every call with no caching, asking the model provider before the
    // view provider.
    MoreGamePresenter instance =
        new MoreGamePresenter(
            modelProvider.get(), viewProvider.get());
    // Comes after the constructor has returned, so the constructor cannot count on this factory
    // having set mErrorHandler.
    MoreGamePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static MoreGamePresenter_Factory create(
      Provider<MoreGameContract.Model> modelProvider,
      Provider<MoreGameContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MoreGamePresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Calls only the constructor. mErrorHandler is not set here and needs separate injection.
   */
  public static MoreGamePresenter newMoreGamePresenter(
      MoreGameContract.Model model, MoreGameContract.View view) {
    return new MoreGamePresenter(model, view);
  }
}
