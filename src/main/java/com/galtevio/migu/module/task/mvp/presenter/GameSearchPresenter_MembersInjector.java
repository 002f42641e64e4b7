/*
 * Sets the RxErrorHandler field on a GameSearchPresenter that already exists. injectMembers gets a
 * handler from the stored provider and forwards it to the static injectMErrorHandler, which
 * GameSearchPresenter_Factory also calls.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GameSearchPresenter_MembersInjector implements MembersInjector<GameSearchPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public GameSearchPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<GameSearchPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new GameSearchPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(GameSearchPresenter instance) {
    // A handler is fetched anew on each call, and calling twice replaces the first one.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      GameSearchPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
