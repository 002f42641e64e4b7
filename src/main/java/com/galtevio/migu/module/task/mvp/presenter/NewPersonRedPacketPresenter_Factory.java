/*
 * Builds NewPersonRedPacketPresenter objects for Dagger: get() resolves the model and view
 * providers, hands both to the constructor, then sets mErrorHandler through
 * NewPersonRedPacketPresenter_MembersInjector before returning. The providers are stored
 * unresolved, so every get() call asks each one again and constructs a fresh presenter.
 */
package com.galtevio.migu.module.task.mvp.presenter;

import com.galtevio.migu.module.task.mvp.contract.NewPersonRedPacketContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewPersonRedPacketPresenter_Factory
    implements Factory<NewPersonRedPacketPresenter> {
  private final Provider<NewPersonRedPacketContract.Model> modelProvider;

  private final Provider<NewPersonRedPacketContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public NewPersonRedPacketPresenter_Factory(
      Provider<NewPersonRedPacketContract.Model> modelProvider,
      Provider<NewPersonRedPacketContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public NewPersonRedPacketPresenter get() {
    // The error handler is injected after construction, so code in the presenter's constructor
    // sees mErrorHandler still unset.
    NewPersonRedPacketPresenter instance =
        new NewPersonRedPacketPresenter(modelProvider.get(), viewProvider.get());
    NewPersonRedPacketPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; none is called until get().
   */
  public static NewPersonRedPacketPresenter_Factory create(
      Provider<NewPersonRedPacketContract.Model> modelProvider,
      Provider<NewPersonRedPacketContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new NewPersonRedPacketPresenter_Factory(
        modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Constructs from already-resolved values and skips the error-handler injection, so the caller
   * must set mErrorHandler itself.
   */
  public static NewPersonRedPacketPresenter newNewPersonRedPacketPresenter(
      NewPersonRedPacketContract.Model model, NewPersonRedPacketContract.View view) {
    return new NewPersonRedPacketPresenter(model, view);
  }
}
