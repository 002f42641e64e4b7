/*
 * Sets the injected fields of an AmendPasswordPresenter that already exists; the only such field
 * is mErrorHandler, read from its provider on each injectMembers call.
 */
package com.galtevio.migu.module.my.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AmendPasswordPresenter_MembersInjector implements MembersInjector<AmendPasswordPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AmendPasswordPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AmendPasswordPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AmendPasswordPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AmendPasswordPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Static so the factory can reuse it after construction; it writes the field directly, which
   * requires mErrorHandler to be visible from this package.
   */
  public static void injectMErrorHandler(AmendPasswordPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
