/*
 * Produces AttentionPresenter objects. get() draws a model and a view from their providers and
 * passes them to the constructor, then assigns the error handler via
 * AttentionPresenter_MembersInjector.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import com.galtevio.migu.module.task.mvp.contract.AttentionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AttentionPresenter_Factory implements Factory<AttentionPresenter> {
  private final Provider<AttentionContract.Model> modelProvider;

  private final Provider<AttentionContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AttentionPresenter_Factory(
      Provider<AttentionContract.Model> modelProvider,
      Provider<AttentionContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public AttentionPresenter get() {
    // Returns a new presenter per call with no caching. The model provider is read before the view
    // provider.
    AttentionPresenter instance =
        new AttentionPresenter(
            modelProvider.get(), viewProvider.get());
    // Runs once the constructor has returned, so code inside the constructor cannot count on
    // mErrorHandler being set here.
    AttentionPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static AttentionPresenter_Factory create(
      Provider<AttentionContract.Model> modelProvider,
      Provider<AttentionContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Only stores the providers; none of them is called until get() runs.
    return new AttentionPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  public static AttentionPresenter newAttentionPresenter(
      AttentionContract.Model model, AttentionContract.View view) {
    return new AttentionPresenter(model, view);
  }
}
