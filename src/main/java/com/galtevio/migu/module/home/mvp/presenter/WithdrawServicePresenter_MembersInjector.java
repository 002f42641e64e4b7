/*
 * Sets mErrorHandler on an existing WithdrawServicePresenter. Each injectMembers call takes one
 * value from the stored provider and passes it to the static injectMErrorHandler. The presenter
 * factory calls that same static method right after construction.
 */
package com.galtevio.migu.module.home.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawServicePresenter_MembersInjector implements MembersInjector<WithdrawServicePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WithdrawServicePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<WithdrawServicePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WithdrawServicePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WithdrawServicePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(WithdrawServicePresenter instance,
      RxErrorHandler mErrorHandler) {
    // Direct write to a field the presenter does not keep private. A null argument is stored as it
    // is.
    instance.mErrorHandler = mErrorHandler;
  }
}
