/*
 * Fills mErrorHandler on an already constructed TaskRankPresenter. The value comes from the stored
 * provider in injectMembers, or from a passed value in the static injectMErrorHandler, which the
 * factory uses as well.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TaskRankPresenter_MembersInjector
    implements MembersInjector<TaskRankPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public TaskRankPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<TaskRankPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new TaskRankPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(TaskRankPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      TaskRankPresenter instance, RxErrorHandler mErrorHandler) {
    // This is a plain field assignment, so it replaces any previous handler and does not check for
    // null.
    instance.mErrorHandler = mErrorHandler;
  }
}
