/*
 * Builds a new ConstantlyLotteryModel on every get(), pulling an IRepositoryManager from the
 * supplied provider at that moment; create() is a static form of the constructor. Any reuse of one
 * model comes from a wrapper around this factory, such as DoubleCheck.
 */
package com.galtevio.migu.module.home.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConstantlyLotteryModel_Factory implements Factory<ConstantlyLotteryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ConstantlyLotteryModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ConstantlyLotteryModel get() {
    return new ConstantlyLotteryModel(repositoryManagerProvider.get());
  }

  public static ConstantlyLotteryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ConstantlyLotteryModel_Factory(repositoryManagerProvider);
  }
}
