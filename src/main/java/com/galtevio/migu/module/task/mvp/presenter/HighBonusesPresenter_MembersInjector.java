/*
 * Assigns the RxErrorHandler field of an existing HighBonusesPresenter. injectMembers reads a
 * handler from the stored provider and hands it to the static injectMErrorHandler, which
 * HighBonusesPresenter_Factory also calls after construction.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HighBonusesPresenter_MembersInjector implements MembersInjector<HighBonusesPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public HighBonusesPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<HighBonusesPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new HighBonusesPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(HighBonusesPresenter instance) {
    // The provider is read each time, and a later call overwrites the handler set earlier.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      HighBonusesPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
