/*
 * Each get() produces a new NewPersonTaskModel, reading the IRepositoryManager from the provider
 * at call time. create() delegates to the constructor, and no model instance is stored or shared
 * here.
 */
package com.galtevio.migu.module.home.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewPersonTaskModel_Factory implements Factory<NewPersonTaskModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NewPersonTaskModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NewPersonTaskModel get() {
    return new NewPersonTaskModel(repositoryManagerProvider.get());
  }

  public static NewPersonTaskModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NewPersonTaskModel_Factory(repositoryManagerProvider);
  }
}
