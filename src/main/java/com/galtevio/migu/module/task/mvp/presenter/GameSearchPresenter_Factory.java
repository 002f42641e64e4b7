/*
 * Supplies GameSearchPresenter objects. get() takes a model and a view from their providers and
 * constructs the presenter, then assigns its error handler via
 * GameSearchPresenter_MembersInjector.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import com.galtevio.migu.module.task.mvp.contract.GameSearchContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GameSearchPresenter_Factory implements Factory<GameSearchPresenter> {
  private final Provider<GameSearchContract.Model> modelProvider;

  private final Provider<GameSearchContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public GameSearchPresenter_Factory(
      Provider<GameSearchContract.Model> modelProvider,
      Provider<GameSearchContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public GameSearchPresenter get() {
    // Nothing is cached: each call builds a new presenter, reading the model provider first and
    // the view provider second.
    GameSearchPresenter instance =
        new GameSearchPresenter(
            modelProvider.get(), viewProvider.get());
    // Comes after the constructor has finished, so the constructor cannot rely on mErrorHandler
    // from this step.
    GameSearchPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static GameSearchPresenter_Factory create(
      Provider<GameSearchContract.Model> modelProvider,
      Provider<GameSearchContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new GameSearchPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Only calls the constructor. mErrorHandler is not set here and must be injected separately if
   * needed.
   */
  public static GameSearchPresenter newGameSearchPresenter(
      GameSearchContract.Model model, GameSearchContract.View view) {
    return new GameSearchPresenter(model, view);
  }
}
