/*
 * Builds HighBonusesPresenter objects. get() draws a model and a view from their providers and
 * calls the constructor with them, then sets the error handler through
 * HighBonusesPresenter_MembersInjector.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import com.galtevio.migu.module.task.mvp.contract.HighBonusesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HighBonusesPresenter_Factory implements Factory<HighBonusesPresenter> {
  private final Provider<HighBonusesContract.Model> modelProvider;

  private final Provider<HighBonusesContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public HighBonusesPresenter_Factory(
      Provider<HighBonusesContract.Model> modelProvider,
      Provider<HighBonusesContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public HighBonusesPresenter get() {
    // Returns a fresh presenter on each call with nothing cached. The model provider is asked
    // before the view provider.
    HighBonusesPresenter instance =
        new HighBonusesPresenter(
            modelProvider.get(), viewProvider.get());
    // Happens only after construction, so the constructor cannot count on mErrorHandler being set
    // by this factory.
    HighBonusesPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Stores the three providers without calling them; they are first read when get() runs.
   */
  public static HighBonusesPresenter_Factory create(
      Provider<HighBonusesContract.Model> modelProvider,
      Provider<HighBonusesContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new HighBonusesPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  public static HighBonusesPresenter newHighBonusesPresenter(
      HighBonusesContract.Model model, HighBonusesContract.View view) {
    return new HighBonusesPresenter(model, view);
  }
}
