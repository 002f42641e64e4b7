/*
 * Creates an InviteFriendsModel per get() call with an IRepositoryManager fetched from the held
 * provider at that moment. The static create() just wraps the constructor, and this factory keeps
 * no built model.
 */
package com.galtevio.migu.module.home.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteFriendsModel_Factory implements Factory<InviteFriendsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public InviteFriendsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public InviteFriendsModel get() {
    return new InviteFriendsModel(repositoryManagerProvider.get());
  }

  public static InviteFriendsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new InviteFriendsModel_Factory(repositoryManagerProvider);
  }
}
