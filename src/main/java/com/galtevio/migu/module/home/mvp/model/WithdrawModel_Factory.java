/*
 * Every get() returns a freshly built WithdrawModel, fed by the IRepositoryManager the provider
 * yields at that call. create() is a static shortcut to the constructor, with no instance kept
 * here.
 */
package com.galtevio.migu.module.home.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawModel_Factory implements Factory<WithdrawModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WithdrawModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WithdrawModel get() {
    return new WithdrawModel(repositoryManagerProvider.get());
  }

  public static WithdrawModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WithdrawModel_Factory(repositoryManagerProvider);
  }
}
