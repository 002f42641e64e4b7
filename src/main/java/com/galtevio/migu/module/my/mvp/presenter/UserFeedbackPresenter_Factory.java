/*
 * Builds a UserFeedbackPresenter on each get() call. The model and view from their providers go to
 * the constructor, and then the error handler is set through the static setter of
 * UserFeedbackPresenter_MembersInjector. Construction has to come first, because the field write
 * needs an existing object.
 */
package com.galtevio.migu.module.my.mvp.presenter;

import com.galtevio.migu.module.my.mvp.contract.UserFeedbackContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserFeedbackPresenter_Factory implements Factory<UserFeedbackPresenter> {
  private final Provider<UserFeedbackContract.Model> modelProvider;

  private final Provider<UserFeedbackContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public UserFeedbackPresenter_Factory(
      Provider<UserFeedbackContract.Model> modelProvider,
      Provider<UserFeedbackContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public UserFeedbackPresenter get() {
    // Each get() builds a new presenter; the providers decide whether the model and view are new
    // or shared.
    UserFeedbackPresenter instance =
        new UserFeedbackPresenter(modelProvider.get(), viewProvider.get());
    // Without this step the presenter's mErrorHandler field is never assigned by this factory.
    UserFeedbackPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static UserFeedbackPresenter_Factory create(
      Provider<UserFeedbackContract.Model> modelProvider,
      Provider<UserFeedbackContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new UserFeedbackPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds a presenter from values already in hand but leaves mErrorHandler alone; calling
   * injectMErrorHandler afterwards gives the same result as get().
   */
  public static UserFeedbackPresenter newUserFeedbackPresenter(
      UserFeedbackContract.Model model, UserFeedbackContract.View view) {
    return new UserFeedbackPresenter(model, view);
  }
}
