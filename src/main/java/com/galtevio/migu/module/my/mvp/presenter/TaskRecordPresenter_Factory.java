/*
 * Produces TaskRecordPresenter objects for the injection graph. It constructs each one from the
 * model and view providers, then sets its RxErrorHandler through
 * TaskRecordPresenter_MembersInjector. A new presenter is returned on every get().
 */
package com.galtevio.migu.module.my.mvp.presenter;

import com.galtevio.migu.module.my.mvp.contract.TaskRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TaskRecordPresenter_Factory implements Factory<TaskRecordPresenter> {
  private final Provider<TaskRecordContract.Model> modelProvider;

  private final Provider<TaskRecordContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  /**
   * Stores the providers only; calling this does not touch the model, view or handler.
   */
  public TaskRecordPresenter_Factory(Provider<TaskRecordContract.Model> modelProvider,
      Provider<TaskRecordContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public TaskRecordPresenter get() {
    // The model and view are fetched at this point, once per presenter.
    TaskRecordPresenter instance = new TaskRecordPresenter(modelProvider.get(), viewProvider.get());
    TaskRecordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static TaskRecordPresenter_Factory create(
      Provider<TaskRecordContract.Model> modelProvider,
      Provider<TaskRecordContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new TaskRecordPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Bypasses field injection, so mErrorHandler must be set separately.
   */
  public static TaskRecordPresenter newTaskRecordPresenter(TaskRecordContract.Model model,
      TaskRecordContract.View rootView) {
    return new TaskRecordPresenter(model, rootView);
  }
}
