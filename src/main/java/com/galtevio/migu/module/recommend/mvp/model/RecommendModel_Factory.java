/*
 * Builds a RecommendModel for Dagger by taking one IRepositoryManager from the stored provider and
 * passing it to the model's constructor.
 */
package com.galtevio.migu.module.recommend.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendModel_Factory implements Factory<RecommendModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RecommendModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RecommendModel get() {
    // Each call reads the provider again and creates a new model. Any caching has to come from a
    // wrapper such as DoubleCheck around this factory.
    return new RecommendModel(repositoryManagerProvider.get());
  }

  public static RecommendModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RecommendModel_Factory(repositoryManagerProvider);
  }
}
