/*
 * Supplies MessageListModel objects: the stored IRepositoryManager provider is left unused until
 * get, which passes its result into the model's constructor.
 */
package com.galtevio.migu.module.my.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageListModel_Factory implements Factory<MessageListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MessageListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MessageListModel get() {
    return new MessageListModel(repositoryManagerProvider.get());
  }

  public static MessageListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MessageListModel_Factory(repositoryManagerProvider);
  }
}
