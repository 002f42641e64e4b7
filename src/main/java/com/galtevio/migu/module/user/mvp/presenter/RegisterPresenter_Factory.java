/*
 * Builds RegisterPresenter objects: get creates the presenter from a model and a view taken from
 * their providers, then fills its error-handler field through RegisterPresenter_MembersInjector
 * before handing it out. Since that field is set only after construction, the constructor cannot
 * use it. The static newRegisterPresenter builds a presenter without setting the handler.
 */
package com.galtevio.migu.module.user.mvp.presenter;

import com.galtevio.migu.module.user.mvp.contract.RegisterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<RegisterContract.Model> modelProvider;

  private final Provider<RegisterContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public RegisterPresenter_Factory(Provider<RegisterContract.Model> modelProvider, Provider<RegisterContract.View> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public RegisterPresenter get() {
    // Model and view are fetched anew on every get, so sharing between presenters is decided by
    // the providers' scope, not here.
    RegisterPresenter instance = new RegisterPresenter(modelProvider.get(), viewProvider.get());
    RegisterPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static RegisterPresenter_Factory create(Provider<RegisterContract.Model> modelProvider, Provider<RegisterContract.View> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new RegisterPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  public static RegisterPresenter newRegisterPresenter(RegisterContract.Model model, RegisterContract.View view) {
    return new RegisterPresenter(model, view);
  }
}
