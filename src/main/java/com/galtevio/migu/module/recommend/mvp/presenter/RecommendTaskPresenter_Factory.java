/*
 * Builds a RecommendTaskPresenter in two steps. The constructor first receives a model and a view
 * from their providers. After that, RecommendTaskPresenter_MembersInjector fills the mErrorHandler
 * field. Static helpers create the factory from providers, or build a presenter straight from
 * given values.
 */
package com.galtevio.migu.module.recommend.mvp.presenter;

import com.galtevio.migu.module.recommend.mvp.contract.RecommendTaskContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecommendTaskPresenter_Factory implements Factory<RecommendTaskPresenter> {
  private final Provider<RecommendTaskContract.Model> modelProvider;

  private final Provider<RecommendTaskContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public RecommendTaskPresenter_Factory(Provider<RecommendTaskContract.Model> modelProvider,
      Provider<RecommendTaskContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public RecommendTaskPresenter get() {
    // Constructor injection comes first, and the field write follows on the finished object. The
    // error handler is therefore absent while the constructor runs.
    RecommendTaskPresenter instance =
        new RecommendTaskPresenter(modelProvider.get(), viewProvider.get());
    RecommendTaskPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static RecommendTaskPresenter_Factory create(
      Provider<RecommendTaskContract.Model> modelProvider,
      Provider<RecommendTaskContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new RecommendTaskPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * This path sets only the model and the view. The mErrorHandler field is not injected here,
   * unlike in get.
   */
  public static RecommendTaskPresenter newRecommendTaskPresenter(RecommendTaskContract.Model model,
      RecommendTaskContract.View view) {
    return new RecommendTaskPresenter(model, view);
  }
}
