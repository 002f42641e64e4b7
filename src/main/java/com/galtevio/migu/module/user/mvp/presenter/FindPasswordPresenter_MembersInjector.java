/*
 * Sets the presenter's mErrorHandler field after the object already exists: injectMembers pulls a
 * handler from the stored provider and hands it to the static injectMErrorHandler. The presenter
 * factory also calls that static method directly with a handler it has already fetched.
 */
package com.galtevio.migu.module.user.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FindPasswordPresenter_MembersInjector implements MembersInjector<FindPasswordPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public FindPasswordPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<FindPasswordPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new FindPasswordPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FindPasswordPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Assigns the field directly, so a second call replaces whatever handler was set before.
   */
  public static void injectMErrorHandler(FindPasswordPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
