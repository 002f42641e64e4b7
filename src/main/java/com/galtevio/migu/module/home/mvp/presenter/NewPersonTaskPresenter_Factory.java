/*
 * Builds NewPersonTaskPresenter objects for Dagger: get passes a model and a view from their
 * providers to the constructor, then sets mErrorHandler through
 * NewPersonTaskPresenter_MembersInjector. create stores the three providers once, and each get
 * call performs the full build again.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import com.galtevio.migu.module.home.mvp.contract.NewPersonTaskContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewPersonTaskPresenter_Factory implements Factory<NewPersonTaskPresenter> {
  private final Provider<NewPersonTaskContract.Model> modelProvider;

  private final Provider<NewPersonTaskContract.View> viewProvider;

  /**
   * Consulted only in get, once the presenter has been constructed.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public NewPersonTaskPresenter_Factory(
      Provider<NewPersonTaskContract.Model> modelProvider,
      Provider<NewPersonTaskContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public NewPersonTaskPresenter get() {
    // Model and view are fetched on each get, so whether presenters share them depends on those
    // providers' bindings.
    NewPersonTaskPresenter instance = new NewPersonTaskPresenter(
        modelProvider.get(), viewProvider.get());
    // Runs after construction, so mErrorHandler cannot be used inside the presenter constructor.
    NewPersonTaskPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static NewPersonTaskPresenter_Factory create(
      Provider<NewPersonTaskContract.Model> modelProvider,
      Provider<NewPersonTaskContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new NewPersonTaskPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Skips field injection; mErrorHandler stays unset until the caller injects it, for example via
   * injectMErrorHandler.
   */
  public static NewPersonTaskPresenter newNewPersonTaskPresenter(
      NewPersonTaskContract.Model model, NewPersonTaskContract.View view) {
    return new NewPersonTaskPresenter(model, view);
  }
}
