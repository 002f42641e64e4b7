/*
 * Builds AmendPasswordPresenter objects for Dagger. get() takes a model and a view from their
 * providers and passes them to the constructor. It then sets the error-handler field through
 * AmendPasswordPresenter_MembersInjector. No instance is cached here, so each call to get() yields
 * a new presenter.
 */
package com.galtevio.migu.module.my.mvp.presenter;

import com.galtevio.migu.module.my.mvp.contract.AmendPasswordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AmendPasswordPresenter_Factory implements Factory<AmendPasswordPresenter> {
  private final Provider<AmendPasswordContract.Model> modelProvider;

  private final Provider<AmendPasswordContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AmendPasswordPresenter_Factory(Provider<AmendPasswordContract.Model> modelProvider,
      Provider<AmendPasswordContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public AmendPasswordPresenter get() {
    // Constructor injection runs first, so mErrorHandler is still unset while the constructor body
    // runs and code there cannot use it.
    AmendPasswordPresenter instance = new AmendPasswordPresenter(modelProvider.get(), viewProvider.get());
    AmendPasswordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static AmendPasswordPresenter_Factory create(
      Provider<AmendPasswordContract.Model> modelProvider,
      Provider<AmendPasswordContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AmendPasswordPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds a presenter without field injection, so mErrorHandler stays unset until the caller
   * supplies it, for example through injectMErrorHandler.
   */
  public static AmendPasswordPresenter newAmendPasswordPresenter(AmendPasswordContract.Model model,
      AmendPasswordContract.View rootView) {
    return new AmendPasswordPresenter(model, rootView);
  }
}
