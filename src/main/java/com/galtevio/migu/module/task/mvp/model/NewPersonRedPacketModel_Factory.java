/*
 * Supplies NewPersonRedPacketModel instances, each constructed with the IRepositoryManager the
 * held provider yields when get() runs.
 */
package com.galtevio.migu.module.task.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewPersonRedPacketModel_Factory implements Factory<NewPersonRedPacketModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NewPersonRedPacketModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NewPersonRedPacketModel get() {
    return new NewPersonRedPacketModel(repositoryManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the provider. A null provider is stored as given and fails
   * only once get() dereferences it.
   */
  public static NewPersonRedPacketModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NewPersonRedPacketModel_Factory(repositoryManagerProvider);
  }
}
