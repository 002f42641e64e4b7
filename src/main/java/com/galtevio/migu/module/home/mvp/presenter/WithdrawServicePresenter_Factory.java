/*
 * Creates WithdrawServicePresenter objects for Dagger. get() builds the presenter from one model
 * and one view taken from their providers. It then fills the error-handler field through
 * WithdrawServicePresenter_MembersInjector before returning the object. The providers are kept
 * from construction and read only inside get(), so each call asks each provider once.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import com.galtevio.migu.module.home.mvp.contract.WithdrawServiceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawServicePresenter_Factory implements Factory<WithdrawServicePresenter> {
  private final Provider<WithdrawServiceContract.Model> modelProvider;

  private final Provider<WithdrawServiceContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WithdrawServicePresenter_Factory(Provider<WithdrawServiceContract.Model> modelProvider,
      Provider<WithdrawServiceContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public WithdrawServicePresenter get() {
    WithdrawServicePresenter instance = new WithdrawServicePresenter(modelProvider.get(), viewProvider.get());
    // Field injection has to come after construction, because it needs the object the constructor
    // just built. The returned presenter already has its handler.
    WithdrawServicePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  // Equivalent to the constructor. Nothing is taken from the providers until get() is called.
  public static WithdrawServicePresenter_Factory create(
      Provider<WithdrawServiceContract.Model> modelProvider,
      Provider<WithdrawServiceContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WithdrawServicePresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  // Constructor-only path that leaves mErrorHandler unset. The caller must inject it before the
  // presenter relies on it.
  public static WithdrawServicePresenter newWithdrawServicePresenter(WithdrawServiceContract.Model model,
      WithdrawServiceContract.View view) {
    return new WithdrawServicePresenter(model, view);
  }
}
