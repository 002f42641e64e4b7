/*
 * Provides TaskRankPresenter instances: get() draws a model and a view from their providers,
 * constructs the presenter, and then fills mErrorHandler through
 * TaskRankPresenter_MembersInjector. No presenter is reused between calls; each get() builds one
 * and calls every provider again.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import com.galtevio.migu.module.task.mvp.contract.TaskRankContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TaskRankPresenter_Factory implements Factory<TaskRankPresenter> {
  private final Provider<TaskRankContract.Model> modelProvider;

  private final Provider<TaskRankContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public TaskRankPresenter_Factory(
      Provider<TaskRankContract.Model> modelProvider,
      Provider<TaskRankContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public TaskRankPresenter get() {
    TaskRankPresenter instance = new TaskRankPresenter(modelProvider.get(), viewProvider.get());
    // The handler is set only after the constructor finishes, so the constructor cannot depend on
    // it.
    TaskRankPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static TaskRankPresenter_Factory create(
      Provider<TaskRankContract.Model> modelProvider,
      Provider<TaskRankContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Wraps the providers; nothing is resolved until get().
    return new TaskRankPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Constructs without injecting mErrorHandler, which then stays unset.
   */
  public static TaskRankPresenter newTaskRankPresenter(
      TaskRankContract.Model model, TaskRankContract.View view) {
    return new TaskRankPresenter(model, view);
  }
}
