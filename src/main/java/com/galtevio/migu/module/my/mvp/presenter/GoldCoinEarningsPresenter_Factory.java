/*
 * Creates GoldCoinEarningsPresenter objects on demand. The constructor only keeps three providers.
 * get() reads the model and view, builds the presenter, and hands it to
 * GoldCoinEarningsPresenter_MembersInjector to receive its RxErrorHandler before returning it. No
 * instance is kept, so repeated get() calls give distinct presenters.
 */
package com.galtevio.migu.module.my.mvp.presenter;

import com.galtevio.migu.module.my.mvp.contract.GoldCoinEarningsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoldCoinEarningsPresenter_Factory implements Factory<GoldCoinEarningsPresenter> {
  private final Provider<GoldCoinEarningsContract.Model> modelProvider;

  private final Provider<GoldCoinEarningsContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public GoldCoinEarningsPresenter_Factory(Provider<GoldCoinEarningsContract.Model> modelProvider,
      Provider<GoldCoinEarningsContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public GoldCoinEarningsPresenter get() {
    // The model and view go through the constructor while the error handler is field-injected
    // afterwards, so the constructor body runs without mErrorHandler.
    GoldCoinEarningsPresenter instance = new GoldCoinEarningsPresenter(modelProvider.get(), viewProvider.get());
    GoldCoinEarningsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static GoldCoinEarningsPresenter_Factory create(
      Provider<GoldCoinEarningsContract.Model> modelProvider,
      Provider<GoldCoinEarningsContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new GoldCoinEarningsPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Direct construction for callers that inject mErrorHandler themselves; the result has no
   * handler yet.
   */
  public static GoldCoinEarningsPresenter newGoldCoinEarningsPresenter(
      GoldCoinEarningsContract.Model model, GoldCoinEarningsContract.View rootView) {
    return new GoldCoinEarningsPresenter(model, rootView);
  }
}
