/*
 * Supplies FindPasswordModel objects for dependency injection: each call to get asks the stored
 * provider for a repository manager and wraps it in a new model, so every call yields a separate
 * model instance.
 */
package com.galtevio.migu.module.user.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPasswordModel_Factory implements Factory<FindPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FindPasswordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FindPasswordModel get() {
    return new FindPasswordModel(repositoryManagerProvider.get());
  }

  public static FindPasswordModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FindPasswordModel_Factory(repositoryManagerProvider);
  }
}
