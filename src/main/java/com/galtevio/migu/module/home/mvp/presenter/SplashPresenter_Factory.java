/*
 * Builds SplashPresenter objects for Dagger: get constructs the presenter with a model and a view
 * from their providers, then injects mErrorHandler via SplashPresenter_MembersInjector. create
 * stores the three providers once, and every get repeats both steps.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import com.galtevio.migu.module.home.mvp.contract.SplashContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SplashContract.Model> modelProvider;

  private final Provider<SplashContract.View> viewProvider;

  /**
   * Read only in get, after the constructor has returned.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SplashPresenter_Factory(
      Provider<SplashContract.Model> modelProvider,
      Provider<SplashContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SplashPresenter get() {
    // Model and view are pulled fresh on each get, so whether they are shared depends on the
    // provider bindings.
    SplashPresenter instance = new SplashPresenter(modelProvider.get(), viewProvider.get());
    // Runs after construction, so the SplashPresenter constructor sees mErrorHandler as null.
    SplashPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SplashPresenter_Factory create(
      Provider<SplashContract.Model> modelProvider,
      Provider<SplashContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SplashPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds the presenter without injection, leaving mErrorHandler unset.
   */
  public static SplashPresenter newSplashPresenter(
      SplashContract.Model model, SplashContract.View view) {
    return new SplashPresenter(model, view);
  }
}
