/*
 * Injects two fields into an existing UploadScreenshotPresenter. injectMembers resolves the
 * error-handler provider and then the application provider and writes each value, while the static
 * setters take ready values and are also called by the factory.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UploadScreenshotPresenter_MembersInjector
    implements MembersInjector<UploadScreenshotPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  public UploadScreenshotPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> applicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<UploadScreenshotPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> applicationProvider) {
    return new UploadScreenshotPresenter_MembersInjector(
        mErrorHandlerProvider, applicationProvider);
  }

  @Override
  public void injectMembers(UploadScreenshotPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    // Runs after the error handler is set, so if the application provider throws, the presenter
    // keeps mErrorHandler but application stays unset.
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectMErrorHandler(
      UploadScreenshotPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(
      UploadScreenshotPresenter instance, Application application) {
    // Assigns directly, replacing any prior value and storing null unchecked.
    instance.application = application;
  }
}
