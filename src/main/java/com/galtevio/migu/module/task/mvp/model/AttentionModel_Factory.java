/*
 * Builds AttentionModel instances in two steps. It first constructs the model with an
 * IRepositoryManager, then fills its application and gson fields through the static setters of
 * AttentionModel_MembersInjector. The three providers are stored at construction and are only read
 * when get() runs.
 */
package com.galtevio.migu.module.task.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttentionModel_Factory implements Factory<AttentionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public AttentionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Field injection has to follow construction because the setters need an existing instance. Each
   * call reads all three providers and returns a new model; none is cached.
   */
  @Override
  public AttentionModel get() {
    AttentionModel instance = new AttentionModel(repositoryManagerProvider.get());
    AttentionModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    AttentionModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static AttentionModel_Factory create(
          Provider<IRepositoryManager> repositoryManagerProvider,
          Provider<Application> applicationProvider,
          Provider<Gson> gsonProvider) {
    return new AttentionModel_Factory(repositoryManagerProvider, applicationProvider, gsonProvider);
  }

  /**
   * Constructs the model on its own and leaves application and gson unset until a members injector
   * fills them.
   */
  public static AttentionModel newAttentionModel(IRepositoryManager repositoryManager) {
    return new AttentionModel(repositoryManager);
  }
}
