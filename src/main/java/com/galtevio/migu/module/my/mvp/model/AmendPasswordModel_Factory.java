/*
 * Creates AmendPasswordModel instances from a stored IRepositoryManager provider; create and the
 * constructor only keep the provider, and nothing is resolved until get runs.
 */
package com.galtevio.migu.module.my.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmendPasswordModel_Factory implements Factory<AmendPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AmendPasswordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AmendPasswordModel get() {
    return new AmendPasswordModel(repositoryManagerProvider.get());
  }

  public static AmendPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AmendPasswordModel_Factory(repositoryManagerProvider);
  }
}
