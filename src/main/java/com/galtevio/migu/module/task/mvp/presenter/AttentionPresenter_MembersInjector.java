/*
 * Assigns the RxErrorHandler field of an already built AttentionPresenter. injectMembers reads a
 * handler from the stored provider and passes it to the static injectMErrorHandler, which
 * AttentionPresenter_Factory also uses.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AttentionPresenter_MembersInjector implements MembersInjector<AttentionPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AttentionPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AttentionPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AttentionPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AttentionPresenter instance) {
    // Each call fetches a new value from the provider, and calling again replaces the handler set
    // earlier.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      AttentionPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
