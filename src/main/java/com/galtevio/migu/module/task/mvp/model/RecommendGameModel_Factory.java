/*
 * Builds RecommendGameModel objects by handing the provider's IRepositoryManager to the model
 * constructor.
 */
package com.galtevio.migu.module.task.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendGameModel_Factory implements Factory<RecommendGameModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RecommendGameModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Each call reads the provider again and constructs a separate model. Unlike
   * AttentionModel_Factory, no fields are set after construction.
   */
  @Override
  public RecommendGameModel get() {
    return new RecommendGameModel(repositoryManagerProvider.get());
  }

  public static RecommendGameModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RecommendGameModel_Factory(repositoryManagerProvider);
  }
}
