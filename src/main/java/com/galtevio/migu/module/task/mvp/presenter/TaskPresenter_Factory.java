/*
 * Builds TaskPresenter objects: get() resolves the model and view providers, passes them to the
 * constructor, then assigns mErrorHandler through TaskPresenter_MembersInjector. Every call
 * produces a new presenter and re-queries all three providers.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import com.galtevio.migu.module.task.mvp.contract.TaskContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TaskPresenter_Factory implements Factory<TaskPresenter> {
  private final Provider<TaskContract.Model> modelProvider;

  private final Provider<TaskContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public TaskPresenter_Factory(
      Provider<TaskContract.Model> modelProvider,
      Provider<TaskContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public TaskPresenter get() {
    TaskPresenter instance = new TaskPresenter(modelProvider.get(), viewProvider.get());
    // Field injection follows construction, so the handler is unavailable inside TaskPresenter's
    // constructor.
    TaskPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static TaskPresenter_Factory create(
      Provider<TaskContract.Model> modelProvider,
      Provider<TaskContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Stores the providers without calling them.
    return new TaskPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Skips the error-handler injection that get() performs, so the caller must assign
   * mErrorHandler.
   */
  public static TaskPresenter newTaskPresenter(
      TaskContract.Model model, TaskContract.View view) {
    return new TaskPresenter(model, view);
  }
}
