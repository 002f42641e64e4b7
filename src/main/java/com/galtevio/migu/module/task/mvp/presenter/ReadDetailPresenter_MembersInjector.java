/*
 * Fills the mErrorHandler field of a ReadDetailPresenter after it exists. injectMembers resolves
 * the held provider on each call, while the static injectMErrorHandler takes a ready value and is
 * shared with the factory.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReadDetailPresenter_MembersInjector
    implements MembersInjector<ReadDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ReadDetailPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ReadDetailPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ReadDetailPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ReadDetailPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      ReadDetailPresenter instance, RxErrorHandler mErrorHandler) {
    // Overwrites whatever value the field held, with no null check.
    instance.mErrorHandler = mErrorHandler;
  }
}
