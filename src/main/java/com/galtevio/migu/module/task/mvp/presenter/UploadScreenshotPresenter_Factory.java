/*
 * Creates UploadScreenshotPresenter instances: get() resolves the model and view for the
 * constructor, then injects two fields, the RxErrorHandler and the Application, through
 * UploadScreenshotPresenter_MembersInjector. Every call constructs a new presenter and queries
 * each of the four providers again. Unlike the other presenter factories in this package, it also
 * takes an Application provider.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import android.app.Application;

import com.galtevio.migu.module.task.mvp.contract.UploadScreenshotContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UploadScreenshotPresenter_Factory implements Factory<UploadScreenshotPresenter> {
  private final Provider<UploadScreenshotContract.Model> modelProvider;

  private final Provider<UploadScreenshotContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  /**
   * Supplies the Application that is set on the presenter's application field after construction.
   */
  private final Provider<Application> applicationProvider;

  public UploadScreenshotPresenter_Factory(
      Provider<UploadScreenshotContract.Model> modelProvider,
      Provider<UploadScreenshotContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UploadScreenshotPresenter get() {
    UploadScreenshotPresenter instance =
        new UploadScreenshotPresenter(modelProvider.get(), viewProvider.get());
    // Both fields are assigned after the constructor returns, error handler first and application
    // second, so neither is available during construction.
    UploadScreenshotPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    UploadScreenshotPresenter_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    return instance;
  }

  public static UploadScreenshotPresenter_Factory create(
      Provider<UploadScreenshotContract.Model> modelProvider,
      Provider<UploadScreenshotContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> applicationProvider) {
    return new UploadScreenshotPresenter_Factory(
        modelProvider, viewProvider, mErrorHandlerProvider, applicationProvider);
  }

  /**
   * Performs neither field injection, leaving mErrorHandler and application unset for the caller
   * to fill.
   */
  public static UploadScreenshotPresenter newUploadScreenshotPresenter(
      UploadScreenshotContract.Model model, UploadScreenshotContract.View view) {
    return new UploadScreenshotPresenter(model, view);
  }
}
