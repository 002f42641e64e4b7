/*
 * Assigns an RxErrorHandler to an existing NewPersonRedPacketPresenter, either from the held
 * provider via injectMembers or from a supplied value via the static injectMErrorHandler, which
 * the factory reuses after construction.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewPersonRedPacketPresenter_MembersInjector
    implements MembersInjector<NewPersonRedPacketPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public NewPersonRedPacketPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<NewPersonRedPacketPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new NewPersonRedPacketPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(NewPersonRedPacketPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      NewPersonRedPacketPresenter instance, RxErrorHandler mErrorHandler) {
    // This is a direct field write, so any earlier handler is replaced and a null argument is
    // stored as is.
    instance.mErrorHandler = mErrorHandler;
  }
}
