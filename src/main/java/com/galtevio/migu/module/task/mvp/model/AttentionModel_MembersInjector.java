/*
 * Fills the application and gson fields of an AttentionModel that already exists. injectMembers
 * reads both held providers, while the two static setters let AttentionModel_Factory assign values
 * it obtained itself.
 */
package com.galtevio.migu.module.task.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionModel_MembersInjector implements MembersInjector<AttentionModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public AttentionModel_MembersInjector(
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AttentionModel> create(
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    return new AttentionModel_MembersInjector(applicationProvider, gsonProvider);
  }

  /**
   * Application is assigned before gson. Each call reads the providers again, so calling it twice
   * overwrites both fields.
   */
  @Override
  public void injectMembers(AttentionModel instance) {
    injectApplication(instance, applicationProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Writes the field directly, so that field cannot be private for this same-package class to
   * reach it.
   */
  public static void injectApplication(AttentionModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(AttentionModel instance, Gson gson) {
    instance.gson = gson;
  }
}
