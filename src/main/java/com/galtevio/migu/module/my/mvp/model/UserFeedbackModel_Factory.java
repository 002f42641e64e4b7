/*
 * Creates UserFeedbackModel instances from an IRepositoryManager provider kept by create or the
 * constructor, which is consulted only when get is called.
 */
package com.galtevio.migu.module.my.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFeedbackModel_Factory implements Factory<UserFeedbackModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserFeedbackModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserFeedbackModel get() {
    return new UserFeedbackModel(repositoryManagerProvider.get());
  }

  public static UserFeedbackModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserFeedbackModel_Factory(repositoryManagerProvider);
  }
}
