/*
 * Writes mErrorHandler into a TaskRecordPresenter that is already constructed, reading the value
 * from the stored provider on each injectMembers call.
 */
package com.galtevio.migu.module.my.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TaskRecordPresenter_MembersInjector implements MembersInjector<TaskRecordPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public TaskRecordPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<TaskRecordPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new TaskRecordPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(TaskRecordPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Static so TaskRecordPresenter_Factory.get() can set the field with a value it already holds.
   */
  public static void injectMErrorHandler(TaskRecordPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
