/*
 * Creates PersonalDataPresenter objects with two kinds of injection. The model and view are
 * constructor arguments, while the RxErrorHandler and the Application are written into fields
 * afterwards through PersonalDataPresenter_MembersInjector. Each get() resolves all four providers
 * and returns a new presenter.
 */
package com.galtevio.migu.module.my.mvp.presenter;

import android.app.Application;

import com.galtevio.migu.module.my.mvp.contract.PersonalDataContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalDataPresenter_Factory implements Factory<PersonalDataPresenter> {
  private final Provider<PersonalDataContract.Model> modelProvider;

  private final Provider<PersonalDataContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  /**
   * Feeds the application field, which only this presenter among these factories receives.
   */
  private final Provider<Application> applicationProvider;

  public PersonalDataPresenter_Factory(Provider<PersonalDataContract.Model> modelProvider,
      Provider<PersonalDataContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PersonalDataPresenter get() {
    // Both field setters run after the constructor, so neither mErrorHandler nor application is
    // available while it executes; the handler is set before the application.
    PersonalDataPresenter instance = new PersonalDataPresenter(modelProvider.get(), viewProvider.get());
    PersonalDataPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PersonalDataPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static PersonalDataPresenter_Factory create(
      Provider<PersonalDataContract.Model> modelProvider,
      Provider<PersonalDataContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> applicationProvider) {
    return new PersonalDataPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider, applicationProvider);
  }

  /**
   * Returns a presenter with both injected fields still unset.
   */
  public static PersonalDataPresenter newPersonalDataPresenter(PersonalDataContract.Model model,
      PersonalDataContract.View rootView) {
    return new PersonalDataPresenter(model, rootView);
  }
}
