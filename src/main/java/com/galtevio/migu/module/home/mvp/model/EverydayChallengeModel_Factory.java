/*
 * Each get() constructs a fresh EverydayChallengeModel, asking the stored provider for an
 * IRepositoryManager at call time rather than at construction. create() only calls the
 * constructor, and nothing here caches the result between calls.
 */
package com.galtevio.migu.module.home.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EverydayChallengeModel_Factory implements Factory<EverydayChallengeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EverydayChallengeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EverydayChallengeModel get() {
    return new EverydayChallengeModel(repositoryManagerProvider.get());
  }

  public static EverydayChallengeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EverydayChallengeModel_Factory(repositoryManagerProvider);
  }
}
