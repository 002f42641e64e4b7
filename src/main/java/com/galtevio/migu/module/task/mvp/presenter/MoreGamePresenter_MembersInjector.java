/*
 * Assigns the RxErrorHandler field of an existing MoreGamePresenter. injectMembers reads a handler
 * from the stored provider and forwards it to the static injectMErrorHandler, which
 * MoreGamePresenter_Factory also uses.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MoreGamePresenter_MembersInjector implements MembersInjector<MoreGamePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MoreGamePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<MoreGamePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MoreGamePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MoreGamePresenter instance) {
    // A new value is fetched from the provider each call, and calling again overwrites the earlier
    // handler.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      MoreGamePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
