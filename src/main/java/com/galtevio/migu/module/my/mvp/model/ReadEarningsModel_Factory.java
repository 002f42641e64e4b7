/*
 * Produces ReadEarningsModel objects from an IRepositoryManager provider that is stored by create
 * or the constructor and queried only when get is called.
 */
package com.galtevio.migu.module.my.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadEarningsModel_Factory implements Factory<ReadEarningsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ReadEarningsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ReadEarningsModel get() {
    return new ReadEarningsModel(repositoryManagerProvider.get());
  }

  public static ReadEarningsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ReadEarningsModel_Factory(repositoryManagerProvider);
  }
}
