/*
 * Fills the field-injected part of an existing BindPhonePresenter, which here is the single
 * mErrorHandler field.
 */
package com.galtevio.migu.module.my.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindPhonePresenter_MembersInjector implements MembersInjector<BindPhonePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public BindPhonePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<BindPhonePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new BindPhonePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(BindPhonePresenter instance) {
    // Fetches a handler from the provider on every call and hands it to the shared static setter
    // below.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Shared with BindPhonePresenter_Factory.get(), which calls it right after construction.
   */
  public static void injectMErrorHandler(BindPhonePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
