/*
 * Produces MiniGamePresenter objects. get() takes a model and a view from their providers and
 * constructs the presenter, then sets its error handler through MiniGamePresenter_MembersInjector.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import com.galtevio.migu.module.task.mvp.contract.MiniGameContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MiniGamePresenter_Factory implements Factory<MiniGamePresenter> {
  private final Provider<MiniGameContract.Model> modelProvider;

  private final Provider<MiniGameContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MiniGamePresenter_Factory(
      Provider<MiniGameContract.Model> modelProvider,
      Provider<MiniGameContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public MiniGamePresenter get() {
    // Nothing is cached, so every call gives a new presenter. The model provider is read ahead of
    // the view provider.
    MiniGamePresenter instance =
        new MiniGamePresenter(
            modelProvider.get(), viewProvider.get());
    // Runs once construction is done, so the constructor cannot rely on mErrorHandler being set by
    // this factory.
    MiniGamePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static MiniGamePresenter_Factory create(
      Provider<MiniGameContract.Model> modelProvider,
      Provider<MiniGameContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MiniGamePresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Skips the error handler step; if mErrorHandler is needed it must be injected separately.
   */
  public static MiniGamePresenter newMiniGamePresenter(
      MiniGameContract.Model model, MiniGameContract.View view) {
    return new MiniGamePresenter(model, view);
  }
}
