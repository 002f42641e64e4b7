/*
 * Produces TaskRankModel instances by reading an IRepositoryManager from its provider and passing
 * it to the constructor.
 */
package com.galtevio.migu.module.task.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskRankModel_Factory implements Factory<TaskRankModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TaskRankModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * The provider is consulted on each call, so a new model is built each time with whatever
   * manager the provider returns.
   */
  @Override
  public TaskRankModel get() {
    return new TaskRankModel(repositoryManagerProvider.get());
  }

  public static TaskRankModel_Factory create(
          Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TaskRankModel_Factory(repositoryManagerProvider);
  }
}
