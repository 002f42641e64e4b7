/*
 * Builds ArticlePresenter objects. get() takes a model and a view from their providers and
 * constructs the presenter, then sets its error handler through ArticlePresenter_MembersInjector.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import com.galtevio.migu.module.task.mvp.contract.ArticleContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ArticlePresenter_Factory implements Factory<ArticlePresenter> {
  private final Provider<ArticleContract.Model> modelProvider;

  private final Provider<ArticleContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ArticlePresenter_Factory(
      Provider<ArticleContract.Model> modelProvider,
      Provider<ArticleContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ArticlePresenter get() {
    // Builds a fresh presenter on each call and caches nothing. The model provider is asked before
    // the view provider.
    ArticlePresenter instance =
        new ArticlePresenter(
            modelProvider.get(), viewProvider.get());
    // Happens after the constructor returns, so the constructor cannot rely on this factory having
    // set mErrorHandler.
    ArticlePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ArticlePresenter_Factory create(
      Provider<ArticleContract.Model> modelProvider,
      Provider<ArticleContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ArticlePresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Only constructs the presenter. This method does not set mErrorHandler; a caller that needs it
   * injects it separately, for example with the members injector.
   */
  public static ArticlePresenter newArticlePresenter(
      ArticleContract.Model model, ArticleContract.View view) {
    return new ArticlePresenter(model, view);
  }
}
