/*
 * Fills the RxErrorHandler field of an existing HighTaskDetailPresenter. injectMembers pulls a
 * handler from the stored provider and passes it to the static injectMErrorHandler, the same
 * method HighTaskDetailPresenter_Factory calls after building.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HighTaskDetailPresenter_MembersInjector implements MembersInjector<HighTaskDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public HighTaskDetailPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<HighTaskDetailPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new HighTaskDetailPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(HighTaskDetailPresenter instance) {
    // Each call asks the provider again, and calling it twice leaves only the second handler.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      HighTaskDetailPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
