/*
 * Fills the RxErrorHandler field of an existing FastTaskDetailPresenter. injectMembers asks the
 * stored provider for a handler and passes it to the static injectMErrorHandler, the same method
 * FastTaskDetailPresenter_Factory calls after construction.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FastTaskDetailPresenter_MembersInjector implements MembersInjector<FastTaskDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public FastTaskDetailPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<FastTaskDetailPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new FastTaskDetailPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FastTaskDetailPresenter instance) {
    // The provider is queried on every call, and a repeated call overwrites the previous handler.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      FastTaskDetailPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
