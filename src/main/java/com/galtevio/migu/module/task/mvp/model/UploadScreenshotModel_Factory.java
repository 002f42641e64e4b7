/*
 * Builds UploadScreenshotModel objects from the IRepositoryManager its stored provider supplies.
 */
package com.galtevio.migu.module.task.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadScreenshotModel_Factory implements Factory<UploadScreenshotModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UploadScreenshotModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Each call reads the provider and constructs a fresh model. Construction is the only setup, and
   * no members are injected afterwards.
   */
  @Override
  public UploadScreenshotModel get() {
    return new UploadScreenshotModel(repositoryManagerProvider.get());
  }

  public static UploadScreenshotModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UploadScreenshotModel_Factory(repositoryManagerProvider);
  }
}
