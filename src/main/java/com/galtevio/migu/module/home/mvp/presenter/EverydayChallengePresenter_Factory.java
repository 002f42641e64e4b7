/*
 * Builds EverydayChallengePresenter objects for Dagger: get takes a model and a view from their
 * providers, calls the two-argument constructor, then sets mErrorHandler through
 * EverydayChallengePresenter_MembersInjector. The static create method stores the three providers
 * once, and each get call repeats the whole build.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import com.galtevio.migu.module.home.mvp.contract.EverydayChallengeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EverydayChallengePresenter_Factory implements Factory<EverydayChallengePresenter> {
  private final Provider<EverydayChallengeContract.Model> modelProvider;

  private final Provider<EverydayChallengeContract.View> viewProvider;

  /**
   * Used only in get, once construction has finished.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public EverydayChallengePresenter_Factory(
      Provider<EverydayChallengeContract.Model> modelProvider,
      Provider<EverydayChallengeContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public EverydayChallengePresenter get() {
    // Both providers are asked again on every get, so sharing of model or view between presenters
    // depends on those providers' bindings.
    EverydayChallengePresenter instance = new EverydayChallengePresenter(
        modelProvider.get(), viewProvider.get());
    // This runs after the constructor, so the presenter cannot use mErrorHandler inside its own
    // constructor.
    EverydayChallengePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static EverydayChallengePresenter_Factory create(
      Provider<EverydayChallengeContract.Model> modelProvider,
      Provider<EverydayChallengeContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new EverydayChallengePresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Leaves mErrorHandler unset; whoever calls this must inject it afterwards, for example via
   * injectMErrorHandler.
   */
  public static EverydayChallengePresenter newEverydayChallengePresenter(
      EverydayChallengeContract.Model model, EverydayChallengeContract.View view) {
    return new EverydayChallengePresenter(model, view);
  }
}
