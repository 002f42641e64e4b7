/*
 * Supplies FastTaskDetailModel objects to Dagger, each constructed around the IRepositoryManager
 * that the stored provider yields.
 */
package com.galtevio.migu.module.task.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FastTaskDetailModel_Factory implements Factory<FastTaskDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FastTaskDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * The provider is read at call time rather than in the constructor. A new model is returned on
   * every call, and this class does no caching.
   */
  @Override
  public FastTaskDetailModel get() {
    return new FastTaskDetailModel(repositoryManagerProvider.get());
  }

  public static FastTaskDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FastTaskDetailModel_Factory(repositoryManagerProvider);
  }
}
