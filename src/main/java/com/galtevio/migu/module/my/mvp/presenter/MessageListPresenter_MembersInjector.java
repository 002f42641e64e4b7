/*
 * Sets the field-injected mErrorHandler on a MessageListPresenter from a held provider.
 */
package com.galtevio.migu.module.my.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessageListPresenter_MembersInjector implements MembersInjector<MessageListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MessageListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<MessageListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MessageListPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MessageListPresenter instance) {
    // Delegates to the static setter so that the factory and this injector assign the field the
    // same way.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Overwrites any handler already present on the instance.
   */
  public static void injectMErrorHandler(MessageListPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
