/*
 * Sets the RxErrorHandler field on an existing ArticlePresenter. injectMembers fetches a handler
 * from the stored provider and passes it to the static injectMErrorHandler, which the factory also
 * calls directly.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ArticlePresenter_MembersInjector implements MembersInjector<ArticlePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ArticlePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ArticlePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ArticlePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ArticlePresenter instance) {
    // The provider is asked again on every call, and a second call overwrites the earlier handler.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(ArticlePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
