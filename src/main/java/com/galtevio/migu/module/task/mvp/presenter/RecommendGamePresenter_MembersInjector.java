/*
 * Injects the RxErrorHandler field into an already built RecommendGamePresenter. injectMembers
 * pulls the value from the stored provider, and the static injectMErrorHandler, also used by the
 * factory, takes it as an argument.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecommendGamePresenter_MembersInjector
    implements MembersInjector<RecommendGamePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public RecommendGamePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<RecommendGamePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new RecommendGamePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(RecommendGamePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      RecommendGamePresenter instance, RxErrorHandler mErrorHandler) {
    // This is a plain assignment, so a second call replaces the first handler and null is
    // accepted.
    instance.mErrorHandler = mErrorHandler;
  }
}
