/*
 * Creates ExchangeRecordModel instances from an IRepositoryManager provider that create or the
 * constructor stores; the repository manager itself is only fetched when get is called.
 */
package com.galtevio.migu.module.my.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeRecordModel_Factory implements Factory<ExchangeRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ExchangeRecordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ExchangeRecordModel get() {
    return new ExchangeRecordModel(repositoryManagerProvider.get());
  }

  public static ExchangeRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ExchangeRecordModel_Factory(repositoryManagerProvider);
  }
}
