/*
 * Constructs a new WithdrawAlipayModel whenever get() is called, with an IRepositoryManager pulled
 * from the provider right then. create() only invokes the constructor, and this factory does not
 * cache results.
 */
package com.galtevio.migu.module.home.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawAlipayModel_Factory implements Factory<WithdrawAlipayModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WithdrawAlipayModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WithdrawAlipayModel get() {
    return new WithdrawAlipayModel(repositoryManagerProvider.get());
  }

  public static WithdrawAlipayModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WithdrawAlipayModel_Factory(repositoryManagerProvider);
  }
}
