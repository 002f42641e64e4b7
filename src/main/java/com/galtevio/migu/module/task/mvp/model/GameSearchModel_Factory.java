/*
 * Produces GameSearchModel instances by handing the IRepositoryManager from its provider to the
 * model's constructor.
 */
package com.galtevio.migu.module.task.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSearchModel_Factory implements Factory<GameSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public GameSearchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public GameSearchModel get() {
    return new GameSearchModel(repositoryManagerProvider.get());
  }

  /**
   * Static way to build the factory. The provider is only stored here and is first read when get()
   * is called.
   */
  public static GameSearchModel_Factory create(
          Provider<IRepositoryManager> repositoryManagerProvider) {
    return new GameSearchModel_Factory(repositoryManagerProvider);
  }
}
