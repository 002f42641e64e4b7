/*
 * Assigns the RxErrorHandler field of an existing TaskPresenter. injectMembers fetches it from the
 * held provider on every call, and the static injectMErrorHandler takes a supplied value and is
 * also called by the factory.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TaskPresenter_MembersInjector implements MembersInjector<TaskPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public TaskPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<TaskPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new TaskPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(TaskPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(TaskPresenter instance, RxErrorHandler mErrorHandler) {
    // Overwrites the field unconditionally, null included.
    instance.mErrorHandler = mErrorHandler;
  }
}
