/*
 * Sets the RxErrorHandler field on an existing MiniGamePresenter. injectMembers gets a handler
 * from the stored provider and passes it to the static injectMErrorHandler, which
 * MiniGamePresenter_Factory also calls.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MiniGamePresenter_MembersInjector implements MembersInjector<MiniGamePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MiniGamePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<MiniGamePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MiniGamePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MiniGamePresenter instance) {
    // The provider is asked on each call, and a repeat call replaces the earlier handler.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      MiniGamePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
