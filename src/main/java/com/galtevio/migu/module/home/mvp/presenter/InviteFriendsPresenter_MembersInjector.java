/*
 * Fills mErrorHandler on an InviteFriendsPresenter that has already been built. injectMembers
 * pulls a handler from the provider on each call, and the static injectMErrorHandler accepts one
 * directly, which is the form the factory uses.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InviteFriendsPresenter_MembersInjector implements MembersInjector<InviteFriendsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public InviteFriendsPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<InviteFriendsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new InviteFriendsPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(InviteFriendsPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(InviteFriendsPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Assigns the field directly, so it must stay visible within the package; a second call
    // overwrites the first.
    instance.mErrorHandler = mErrorHandler;
  }
}
