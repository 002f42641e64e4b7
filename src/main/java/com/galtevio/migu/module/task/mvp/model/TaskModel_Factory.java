/*
 * Supplies TaskModel objects, each built around the IRepositoryManager from the held provider.
 */
package com.galtevio.migu.module.task.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModel_Factory implements Factory<TaskModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TaskModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Every call yields a new TaskModel. The factory itself holds only the provider and none of the
   * instances it built.
   */
  @Override
  public TaskModel get() {
    return new TaskModel(repositoryManagerProvider.get());
  }

  public static TaskModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TaskModel_Factory(repositoryManagerProvider);
  }
}
