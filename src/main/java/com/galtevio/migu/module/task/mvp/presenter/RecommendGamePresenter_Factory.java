/*
 * Creates RecommendGamePresenter instances on demand: get() resolves the model and view providers,
 * passes them to the constructor, and then injects the RxErrorHandler field through
 * RecommendGamePresenter_MembersInjector. No instance is cached, so each get() returns a new
 * presenter built from fresh provider calls.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import com.galtevio.migu.module.task.mvp.contract.RecommendGameContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecommendGamePresenter_Factory implements Factory<RecommendGamePresenter> {
  private final Provider<RecommendGameContract.Model> modelProvider;

  private final Provider<RecommendGameContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public RecommendGamePresenter_Factory(
      Provider<RecommendGameContract.Model> modelProvider,
      Provider<RecommendGameContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public RecommendGamePresenter get() {
    // Constructor arguments are resolved model first, then view; mErrorHandler is still unset
    // while the constructor runs.
    RecommendGamePresenter instance =
        new RecommendGamePresenter(modelProvider.get(), viewProvider.get());
    RecommendGamePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static RecommendGamePresenter_Factory create(
      Provider<RecommendGameContract.Model> modelProvider,
      Provider<RecommendGameContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Just wraps the providers; resolution is deferred to get().
    return new RecommendGamePresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Leaves mErrorHandler unassigned, unlike get().
   */
  public static RecommendGamePresenter newRecommendGamePresenter(
      RecommendGameContract.Model model, RecommendGameContract.View view) {
    return new RecommendGamePresenter(model, view);
  }
}
