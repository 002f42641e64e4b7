/*
 * Builds FindPasswordPresenter objects in two steps: get constructs the presenter from a model and
 * a view drawn from their providers, then sets its error-handler field through the members
 * injector before returning it. Because the handler arrives after construction, the presenter's
 * constructor cannot rely on it. The static newFindPasswordPresenter performs only the first step,
 * so its result has no error handler until something injects one.
 */
package com.galtevio.migu.module.user.mvp.presenter;

import com.galtevio.migu.module.user.mvp.contract.FindPasswordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FindPasswordPresenter_Factory implements Factory<FindPasswordPresenter> {
  private final Provider<FindPasswordContract.Model> modelProvider;

  private final Provider<FindPasswordContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public FindPasswordPresenter_Factory(Provider<FindPasswordContract.Model> modelProvider, Provider<FindPasswordContract.View> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public FindPasswordPresenter get() {
    // Each provider is queried once per get call, so whether presenters share a model or view
    // depends entirely on how those providers are scoped.
    FindPasswordPresenter instance = new FindPasswordPresenter(modelProvider.get(), viewProvider.get());
    FindPasswordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static FindPasswordPresenter_Factory create(Provider<FindPasswordContract.Model> modelProvider, Provider<FindPasswordContract.View> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new FindPasswordPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  public static FindPasswordPresenter newFindPasswordPresenter(FindPasswordContract.Model model, FindPasswordContract.View view) {
    return new FindPasswordPresenter(model, view);
  }
}
