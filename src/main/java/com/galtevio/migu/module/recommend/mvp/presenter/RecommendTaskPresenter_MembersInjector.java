/*
 * Assigns the mErrorHandler field of a RecommendTaskPresenter. The value comes from the stored
 * provider in injectMembers, or is passed directly to the static helper used by the presenter
 * factory.
 */
package com.galtevio.migu.module.recommend.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecommendTaskPresenter_MembersInjector implements MembersInjector<RecommendTaskPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public RecommendTaskPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<RecommendTaskPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new RecommendTaskPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(RecommendTaskPresenter instance) {
    // Each injection asks the provider anew rather than reusing an earlier value.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(RecommendTaskPresenter instance,
      RxErrorHandler mErrorHandler) {
    // The direct assignment depends on the field being reachable from this package, so it must not
    // be private.
    instance.mErrorHandler = mErrorHandler;
  }
}
