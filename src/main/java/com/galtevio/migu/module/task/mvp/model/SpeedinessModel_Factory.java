/*
 * Creates SpeedinessModel instances, passing in the IRepositoryManager the stored provider returns
 * at call time.
 */
package com.galtevio.migu.module.task.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeedinessModel_Factory implements Factory<SpeedinessModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SpeedinessModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SpeedinessModel get() {
    return new SpeedinessModel(repositoryManagerProvider.get());
  }

  /**
   * Static factory that just stores the provider. Nothing is read from it until get() is invoked.
   */
  public static SpeedinessModel_Factory create(
          Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SpeedinessModel_Factory(repositoryManagerProvider);
  }
}
