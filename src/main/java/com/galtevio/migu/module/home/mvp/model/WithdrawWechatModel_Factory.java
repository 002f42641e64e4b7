/*
 * A new WithdrawWechatModel is built per get() from an IRepositoryManager supplied by the provider
 * at call time. create() just calls the constructor, and this factory keeps no model between
 * calls.
 */
package com.galtevio.migu.module.home.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawWechatModel_Factory implements Factory<WithdrawWechatModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WithdrawWechatModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WithdrawWechatModel get() {
    return new WithdrawWechatModel(repositoryManagerProvider.get());
  }

  public static WithdrawWechatModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WithdrawWechatModel_Factory(repositoryManagerProvider);
  }
}
