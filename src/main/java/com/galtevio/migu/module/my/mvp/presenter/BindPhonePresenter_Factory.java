/*
 * Produces BindPhonePresenter objects. On each get() it resolves the model and view providers and
 * constructs the presenter with them. It then assigns the RxErrorHandler through
 * BindPhonePresenter_MembersInjector. Provider lookups happen per call, not in the constructor, so
 * each presenter sees whatever the providers return at that moment.
 */
package com.galtevio.migu.module.my.mvp.presenter;

import com.galtevio.migu.module.my.mvp.contract.BindPhoneContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindPhonePresenter_Factory implements Factory<BindPhonePresenter> {
  private final Provider<BindPhoneContract.Model> modelProvider;

  private final Provider<BindPhoneContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public BindPhonePresenter_Factory(Provider<BindPhoneContract.Model> modelProvider,
      Provider<BindPhoneContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public BindPhonePresenter get() {
    BindPhonePresenter instance = new BindPhonePresenter(modelProvider.get(), viewProvider.get());
    BindPhonePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the three providers; nothing is resolved until get() is
   * called.
   */
  public static BindPhonePresenter_Factory create(Provider<BindPhoneContract.Model> modelProvider,
      Provider<BindPhoneContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new BindPhonePresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Skips field injection, leaving mErrorHandler unset for the caller to fill.
   */
  public static BindPhonePresenter newBindPhonePresenter(BindPhoneContract.Model model,
      BindPhoneContract.View rootView) {
    return new BindPhonePresenter(model, rootView);
  }
}
