/*
 * Creates TaskRecordModel instances; the IRepositoryManager provider passed to create or the
 * constructor is stored and first read when get runs.
 */
package com.galtevio.migu.module.my.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskRecordModel_Factory implements Factory<TaskRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TaskRecordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TaskRecordModel get() {
    return new TaskRecordModel(repositoryManagerProvider.get());
  }

  public static TaskRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TaskRecordModel_Factory(repositoryManagerProvider);
  }
}
