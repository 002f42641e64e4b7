/*
 * Builds a RecommendTaskModel for Dagger by taking one IRepositoryManager from the stored provider
 * and handing it to the model's constructor.
 */
package com.galtevio.migu.module.recommend.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendTaskModel_Factory implements Factory<RecommendTaskModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RecommendTaskModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RecommendTaskModel get() {
    // A new model is created on every call. Reusing one instance relies on the caller wrapping
    // this factory, for example in DoubleCheck.
    return new RecommendTaskModel(repositoryManagerProvider.get());
  }

  public static RecommendTaskModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RecommendTaskModel_Factory(repositoryManagerProvider);
  }
}
