/*
 * Builds HomePresenter objects for Dagger: get calls the constructor with a model and a view from
 * their providers, then sets mErrorHandler via HomePresenter_MembersInjector. create stores the
 * three providers once, and every get repeats both steps.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import com.galtevio.migu.module.home.mvp.contract.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeContract.View> viewProvider;

  /**
   * Only needed in get, once the presenter exists.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public HomePresenter_Factory(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public HomePresenter get() {
    // Model and view come fresh from their providers on each get; sharing between presenters
    // depends on those bindings.
    HomePresenter instance = new HomePresenter(modelProvider.get(), viewProvider.get());
    // Runs after construction, so mErrorHandler is null inside the HomePresenter constructor.
    HomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static HomePresenter_Factory create(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new HomePresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Returns a presenter whose mErrorHandler has not been set yet.
   */
  public static HomePresenter newHomePresenter(HomeContract.Model model, HomeContract.View view) {
    return new HomePresenter(model, view);
  }
}
