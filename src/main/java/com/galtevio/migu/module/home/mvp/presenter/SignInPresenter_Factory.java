/*
 * Builds SignInPresenter objects for Dagger: get constructs the presenter from a model and a view
 * taken from their providers, then sets mErrorHandler via SignInPresenter_MembersInjector. create
 * holds the three providers, and each get call repeats both steps.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import com.galtevio.migu.module.home.mvp.contract.SignInContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
  private final Provider<SignInContract.Model> modelProvider;

  private final Provider<SignInContract.View> viewProvider;

  /**
   * Only read in get, after construction has finished.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SignInPresenter_Factory(
      Provider<SignInContract.Model> modelProvider,
      Provider<SignInContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SignInPresenter get() {
    // Model and view are requested anew on each get; sharing depends on how those providers are
    // bound.
    SignInPresenter instance = new SignInPresenter(modelProvider.get(), viewProvider.get());
    // Happens after construction, so mErrorHandler is null while the SignInPresenter constructor
    // runs.
    SignInPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SignInPresenter_Factory create(
      Provider<SignInContract.Model> modelProvider,
      Provider<SignInContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SignInPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Returns a presenter that does not yet have mErrorHandler set.
   */
  public static SignInPresenter newSignInPresenter(
      SignInContract.Model model, SignInContract.View view) {
    return new SignInPresenter(model, view);
  }
}
