/*
 * Builds ConstantlyLotteryPresenter objects for Dagger: get takes a model and a view from their
 * providers, calls the two-argument constructor, then sets mErrorHandler through
 * ConstantlyLotteryPresenter_MembersInjector. The static create method wires the three providers
 * once, and every get call repeats the full build.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import com.galtevio.migu.module.home.mvp.contract.ConstantlyLotteryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConstantlyLotteryPresenter_Factory implements Factory<ConstantlyLotteryPresenter> {
  private final Provider<ConstantlyLotteryContract.Model> modelProvider;

  private final Provider<ConstantlyLotteryContract.View> viewProvider;

  /**
   * Read only in get, after the presenter constructor has returned.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ConstantlyLotteryPresenter_Factory(
      Provider<ConstantlyLotteryContract.Model> modelProvider,
      Provider<ConstantlyLotteryContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ConstantlyLotteryPresenter get() {
    // Model and view are requested again on each get, so whether two presenters share them depends
    // on how those providers are bound.
    ConstantlyLotteryPresenter instance = new ConstantlyLotteryPresenter(
        modelProvider.get(), viewProvider.get());
    // Field injection runs after construction, so mErrorHandler is still null while the presenter
    // constructor runs.
    ConstantlyLotteryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ConstantlyLotteryPresenter_Factory create(
      Provider<ConstantlyLotteryContract.Model> modelProvider,
      Provider<ConstantlyLotteryContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ConstantlyLotteryPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Does no field injection, so the caller must set mErrorHandler itself, for example through
   * injectMErrorHandler.
   */
  public static ConstantlyLotteryPresenter newConstantlyLotteryPresenter(
      ConstantlyLotteryContract.Model model, ConstantlyLotteryContract.View view) {
    return new ConstantlyLotteryPresenter(model, view);
  }
}
