/*
 * Sets the mErrorHandler field of an existing RecommendPresenter. The error handler comes either
 * from the stored provider, in injectMembers, or from a value passed to the static helper, which
 * the presenter factory also calls.
 */
package com.galtevio.migu.module.recommend.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecommendPresenter_MembersInjector implements MembersInjector<RecommendPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public RecommendPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<RecommendPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new RecommendPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(RecommendPresenter instance) {
    // The provider is read again on every call, so each injection may receive whatever instance
    // that provider currently returns.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(RecommendPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Writing the field directly needs it to be visible from this package, so it cannot be
    // private.
    instance.mErrorHandler = mErrorHandler;
  }
}
