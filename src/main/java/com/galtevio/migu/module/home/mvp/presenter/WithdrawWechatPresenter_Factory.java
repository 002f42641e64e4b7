/*
 * Builds WithdrawWechatPresenter objects for Dagger. get() asks the model and view providers for
 * one value each, passes both to the constructor, and then sets the error-handler field through
 * WithdrawWechatPresenter_MembersInjector. All three providers are fixed when the factory is
 * created and are read only when get() is called.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import com.galtevio.migu.module.home.mvp.contract.WithdrawWechatContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawWechatPresenter_Factory implements Factory<WithdrawWechatPresenter> {
  private final Provider<WithdrawWechatContract.Model> modelProvider;

  private final Provider<WithdrawWechatContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WithdrawWechatPresenter_Factory(Provider<WithdrawWechatContract.Model> modelProvider,
      Provider<WithdrawWechatContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public WithdrawWechatPresenter get() {
    WithdrawWechatPresenter instance = new WithdrawWechatPresenter(modelProvider.get(), viewProvider.get());
    // This comes after the constructor because the field is written on the new instance. The
    // presenter is returned with the handler already in place.
    WithdrawWechatPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  // Works the same as calling the constructor. The providers are stored and not yet read.
  public static WithdrawWechatPresenter_Factory create(
      Provider<WithdrawWechatContract.Model> modelProvider,
      Provider<WithdrawWechatContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WithdrawWechatPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  // Builds a presenter without field injection, so mErrorHandler stays unset until someone injects
  // it.
  public static WithdrawWechatPresenter newWithdrawWechatPresenter(WithdrawWechatContract.Model model,
      WithdrawWechatContract.View view) {
    return new WithdrawWechatPresenter(model, view);
  }
}
