/*
 * Supplies HighTaskDetailModel instances, passing the provider's IRepositoryManager straight into
 * the model constructor.
 */
package com.galtevio.migu.module.task.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HighTaskDetailModel_Factory implements Factory<HighTaskDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HighTaskDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HighTaskDetailModel get() {
    return new HighTaskDetailModel(repositoryManagerProvider.get());
  }

  /**
   * Static constructor shortcut that invokes nothing on the provider. The repository manager is
   * only requested once get() runs.
   */
  public static HighTaskDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HighTaskDetailModel_Factory(repositoryManagerProvider);
  }
}
