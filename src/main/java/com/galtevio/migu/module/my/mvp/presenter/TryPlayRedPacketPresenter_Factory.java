/*
 * Builds TryPlayRedPacketPresenter objects. get() passes the model and view from their providers
 * to the constructor, then assigns the RxErrorHandler through
 * TryPlayRedPacketPresenter_MembersInjector before returning. Providers stay unresolved until
 * get(), and no presenter is cached, so each call gives a new one.
 */
package com.galtevio.migu.module.my.mvp.presenter;

import com.galtevio.migu.module.my.mvp.contract.TryPlayRedPacketContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TryPlayRedPacketPresenter_Factory implements Factory<TryPlayRedPacketPresenter> {
  private final Provider<TryPlayRedPacketContract.Model> modelProvider;

  private final Provider<TryPlayRedPacketContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public TryPlayRedPacketPresenter_Factory(
      Provider<TryPlayRedPacketContract.Model> modelProvider,
      Provider<TryPlayRedPacketContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public TryPlayRedPacketPresenter get() {
    // The handler is assigned only after the constructor returns, so constructor code cannot rely
    // on mErrorHandler.
    TryPlayRedPacketPresenter instance = new TryPlayRedPacketPresenter(modelProvider.get(), viewProvider.get());
    TryPlayRedPacketPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Static helper equivalent to the constructor, storing the three providers.
   */
  public static TryPlayRedPacketPresenter_Factory create(
      Provider<TryPlayRedPacketContract.Model> modelProvider,
      Provider<TryPlayRedPacketContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new TryPlayRedPacketPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Constructs without injecting mErrorHandler, so callers must set it themselves.
   */
  public static TryPlayRedPacketPresenter newTryPlayRedPacketPresenter(
      TryPlayRedPacketContract.Model model, TryPlayRedPacketContract.View rootView) {
    return new TryPlayRedPacketPresenter(model, rootView);
  }
}
