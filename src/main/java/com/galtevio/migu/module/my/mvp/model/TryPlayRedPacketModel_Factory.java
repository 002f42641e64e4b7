/*
 * Supplies TryPlayRedPacketModel objects from a stored IRepositoryManager provider; construction
 * only records the provider, and the repository manager is requested inside get.
 */
package com.galtevio.migu.module.my.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TryPlayRedPacketModel_Factory implements Factory<TryPlayRedPacketModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TryPlayRedPacketModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TryPlayRedPacketModel get() {
    return new TryPlayRedPacketModel(repositoryManagerProvider.get());
  }

  public static TryPlayRedPacketModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TryPlayRedPacketModel_Factory(repositoryManagerProvider);
  }
}
