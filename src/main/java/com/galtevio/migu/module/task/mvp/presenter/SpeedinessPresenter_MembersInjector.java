/*
 * Sets mErrorHandler on an existing SpeedinessPresenter. The value comes from the held provider in
 * injectMembers, or directly as an argument in the static injectMErrorHandler, which the factory
 * calls after construction.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpeedinessPresenter_MembersInjector
    implements MembersInjector<SpeedinessPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SpeedinessPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SpeedinessPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SpeedinessPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SpeedinessPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      SpeedinessPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the field directly, so earlier values are replaced and null is stored unchecked.
    instance.mErrorHandler = mErrorHandler;
  }
}
