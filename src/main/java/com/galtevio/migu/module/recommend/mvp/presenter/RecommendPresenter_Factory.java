/*
 * Builds a RecommendPresenter in two steps. First the constructor gets a model and a view from
 * their providers. Then the error handler is set as a field through
 * RecommendPresenter_MembersInjector. The static helpers let callers create the factory, or build
 * a presenter directly from values they already have.
 */
package com.galtevio.migu.module.recommend.mvp.presenter;

import com.galtevio.migu.module.recommend.mvp.contract.RecommendContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecommendPresenter_Factory implements Factory<RecommendPresenter> {
  private final Provider<RecommendContract.Model> modelProvider;

  private final Provider<RecommendContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public RecommendPresenter_Factory(Provider<RecommendContract.Model> modelProvider,
      Provider<RecommendContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public RecommendPresenter get() {
    // The constructor runs before the field is filled, so mErrorHandler is not yet set from this
    // factory while the constructor executes.
    RecommendPresenter instance = new RecommendPresenter(modelProvider.get(), viewProvider.get());
    RecommendPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static RecommendPresenter_Factory create(
      Provider<RecommendContract.Model> modelProvider,
      Provider<RecommendContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new RecommendPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Unlike get, this skips the mErrorHandler injection done by RecommendPresenter_MembersInjector.
   */
  public static RecommendPresenter newRecommendPresenter(RecommendContract.Model model,
      RecommendContract.View view) {
    return new RecommendPresenter(model, view);
  }
}
