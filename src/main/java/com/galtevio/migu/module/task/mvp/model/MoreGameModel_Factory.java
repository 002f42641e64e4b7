/*
 * Creates MoreGameModel objects by reading an IRepositoryManager from the held provider and
 * passing it to the constructor.
 */
package com.galtevio.migu.module.task.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreGameModel_Factory implements Factory<MoreGameModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MoreGameModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Reading the provider here instead of at construction lets each get() use whatever the provider
   * currently supplies.
   */
  @Override
  public MoreGameModel get() {
    return new MoreGameModel(repositoryManagerProvider.get());
  }

  public static MoreGameModel_Factory create(
          Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MoreGameModel_Factory(repositoryManagerProvider);
  }
}
