/*
 * Produces ReadDetailModel instances around the IRepositoryManager from its stored provider.
 */
package com.galtevio.migu.module.task.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadDetailModel_Factory implements Factory<ReadDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ReadDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * There is no caching. Every call reads the provider and returns a distinct model, with no
   * further setup after the constructor.
   */
  @Override
  public ReadDetailModel get() {
    return new ReadDetailModel(repositoryManagerProvider.get());
  }

  public static ReadDetailModel_Factory create(
          Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ReadDetailModel_Factory(repositoryManagerProvider);
  }
}
