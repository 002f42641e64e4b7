/*
 * Injects the two fields of an existing PersonalDataPresenter, mErrorHandler and application, each
 * from its own provider. PersonalDataPresenter_Factory.get() reuses the static setters, so both
 * paths assign the same fields.
 */
package com.galtevio.migu.module.my.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalDataPresenter_MembersInjector implements MembersInjector<PersonalDataPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  /**
   * Supplies the Application written into the presenter's application field.
   */
  private final Provider<Application> applicationProvider;

  public PersonalDataPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> applicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<PersonalDataPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> applicationProvider) {
    return new PersonalDataPresenter_MembersInjector(mErrorHandlerProvider, applicationProvider);
  }

  @Override
  public void injectMembers(PersonalDataPresenter instance) {
    // Handler first, then application, matching the order used in the factory's get().
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectMErrorHandler(PersonalDataPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Direct assignment with no checks; a null value is stored as is.
   */
  public static void injectApplication(PersonalDataPresenter instance, Application application) {
    instance.application = application;
  }
}
