/*
 * Creates HighBonusesModel objects, each wired with the IRepositoryManager obtained from the
 * stored provider.
 */
package com.galtevio.migu.module.task.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HighBonusesModel_Factory implements Factory<HighBonusesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HighBonusesModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Each call asks the provider again and builds a separate model, so whether models share one
   * manager depends on what that provider returns.
   */
  @Override
  public HighBonusesModel get() {
    return new HighBonusesModel(repositoryManagerProvider.get());
  }

  public static HighBonusesModel_Factory create(
          Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HighBonusesModel_Factory(repositoryManagerProvider);
  }
}
