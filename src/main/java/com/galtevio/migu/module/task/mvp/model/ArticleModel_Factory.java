/*
 * Builds ArticleModel instances for Dagger by taking an IRepositoryManager from the held provider
 * and passing it to the model's constructor.
 */
package com.galtevio.migu.module.task.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleModel_Factory implements Factory<ArticleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ArticleModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Nothing is cached here. Every call reads the provider again and returns a new model.
   */
  @Override
  public ArticleModel get() {
    return new ArticleModel(repositoryManagerProvider.get());
  }

  public static ArticleModel_Factory create(
          Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ArticleModel_Factory(repositoryManagerProvider);
  }
}
