/*
 * Builds MiniGameModel instances for Dagger from the IRepositoryManager its provider returns.
 */
package com.galtevio.migu.module.task.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiniGameModel_Factory implements Factory<MiniGameModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MiniGameModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Every call produces a fresh model, and the factory keeps no reference to the models it has
   * built.
   */
  @Override
  public MiniGameModel get() {
    return new MiniGameModel(repositoryManagerProvider.get());
  }

  public static MiniGameModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MiniGameModel_Factory(repositoryManagerProvider);
  }
}
