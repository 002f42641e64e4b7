/*
 * Builds MessageListPresenter instances. get() constructs each one from the current model and view
 * providers, then injects its RxErrorHandler field through MessageListPresenter_MembersInjector.
 * The static create() and newMessageListPresenter() offer the same wiring for callers that hold
 * providers and callers that hold values.
 */
package com.galtevio.migu.module.my.mvp.presenter;

import com.galtevio.migu.module.my.mvp.contract.MessageListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessageListPresenter_Factory implements Factory<MessageListPresenter> {
  /**
   * Resolved in get(), not when the factory is built.
   */
  private final Provider<MessageListContract.Model> modelProvider;

  private final Provider<MessageListContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MessageListPresenter_Factory(Provider<MessageListContract.Model> modelProvider,
      Provider<MessageListContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public MessageListPresenter get() {
    MessageListPresenter instance = new MessageListPresenter(modelProvider.get(), viewProvider.get());
    // Must follow construction, since the field is set on the finished object.
    MessageListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static MessageListPresenter_Factory create(
      Provider<MessageListContract.Model> modelProvider,
      Provider<MessageListContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MessageListPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Unlike get(), this does not set mErrorHandler.
   */
  public static MessageListPresenter newMessageListPresenter(MessageListContract.Model model,
      MessageListContract.View rootView) {
    return new MessageListPresenter(model, rootView);
  }
}
