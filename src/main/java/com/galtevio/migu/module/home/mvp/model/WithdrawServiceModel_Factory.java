/*
 * Produces a new WithdrawServiceModel on each get(), fetching the IRepositoryManager from the
 * stored provider only at that point. create() merely constructs the factory, and no model is held
 * between calls.
 */
package com.galtevio.migu.module.home.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawServiceModel_Factory implements Factory<WithdrawServiceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WithdrawServiceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WithdrawServiceModel get() {
    return new WithdrawServiceModel(repositoryManagerProvider.get());
  }

  public static WithdrawServiceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WithdrawServiceModel_Factory(repositoryManagerProvider);
  }
}
