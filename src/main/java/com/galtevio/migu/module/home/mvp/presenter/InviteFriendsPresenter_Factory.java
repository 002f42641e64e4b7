/*
 * Builds InviteFriendsPresenter objects for Dagger: get calls the two-argument constructor with a
 * model and a view from their providers, then sets mErrorHandler through
 * InviteFriendsPresenter_MembersInjector. create binds the three providers once, and every get
 * call repeats this sequence.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import com.galtevio.migu.module.home.mvp.contract.InviteFriendsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InviteFriendsPresenter_Factory implements Factory<InviteFriendsPresenter> {
  private final Provider<InviteFriendsContract.Model> modelProvider;

  private final Provider<InviteFriendsContract.View> viewProvider;

  /**
   * Read in get only, after the constructor has finished.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public InviteFriendsPresenter_Factory(
      Provider<InviteFriendsContract.Model> modelProvider,
      Provider<InviteFriendsContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public InviteFriendsPresenter get() {
    // Both providers are queried on each get, so sharing of model or view between presenters
    // depends on how they are bound.
    InviteFriendsPresenter instance = new InviteFriendsPresenter(
        modelProvider.get(), viewProvider.get());
    // Field injection follows construction, so mErrorHandler is null while the constructor runs.
    InviteFriendsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static InviteFriendsPresenter_Factory create(
      Provider<InviteFriendsContract.Model> modelProvider,
      Provider<InviteFriendsContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new InviteFriendsPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Performs no field injection; the caller is responsible for setting mErrorHandler afterwards.
   */
  public static InviteFriendsPresenter newInviteFriendsPresenter(
      InviteFriendsContract.Model model, InviteFriendsContract.View view) {
    return new InviteFriendsPresenter(model, view);
  }
}
