/*
 * Sets mErrorHandler on an existing NewPersonTaskPresenter. injectMembers asks the provider for a
 * handler on every call, while the static injectMErrorHandler takes the handler directly and is
 * what the factory calls.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewPersonTaskPresenter_MembersInjector implements MembersInjector<NewPersonTaskPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public NewPersonTaskPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<NewPersonTaskPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new NewPersonTaskPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(NewPersonTaskPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(NewPersonTaskPresenter instance,
      RxErrorHandler mErrorHandler) {
    // A direct field write, so the field must remain package-visible; calling it again replaces
    // the earlier handler.
    instance.mErrorHandler = mErrorHandler;
  }
}
