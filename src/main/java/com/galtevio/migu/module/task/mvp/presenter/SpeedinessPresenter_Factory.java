/*
 * Produces SpeedinessPresenter instances for Dagger: get() obtains the model and view from their
 * providers, constructs the presenter, and then sets mErrorHandler through
 * SpeedinessPresenter_MembersInjector. Each call yields a separate presenter and calls every
 * provider again.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import com.galtevio.migu.module.task.mvp.contract.SpeedinessContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpeedinessPresenter_Factory implements Factory<SpeedinessPresenter> {
  private final Provider<SpeedinessContract.Model> modelProvider;

  private final Provider<SpeedinessContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SpeedinessPresenter_Factory(
      Provider<SpeedinessContract.Model> modelProvider,
      Provider<SpeedinessContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SpeedinessPresenter get() {
    SpeedinessPresenter instance =
        new SpeedinessPresenter(modelProvider.get(), viewProvider.get());
    // Runs after the constructor returns, so the presenter must not touch mErrorHandler during
    // construction.
    SpeedinessPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SpeedinessPresenter_Factory create(
      Provider<SpeedinessContract.Model> modelProvider,
      Provider<SpeedinessContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Only captures the providers; nothing is resolved here.
    return new SpeedinessPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds without any field injection, so mErrorHandler stays unset until assigned elsewhere.
   */
  public static SpeedinessPresenter newSpeedinessPresenter(
      SpeedinessContract.Model model, SpeedinessContract.View view) {
    return new SpeedinessPresenter(model, view);
  }
}
