/*
 * Makes a fresh SignInModel on each get(), asking the provider for an IRepositoryManager only
 * then. create() is a static alias of the constructor, and no instance is cached.
 */
package com.galtevio.migu.module.home.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInModel_Factory implements Factory<SignInModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SignInModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SignInModel get() {
    return new SignInModel(repositoryManagerProvider.get());
  }

  public static SignInModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SignInModel_Factory(repositoryManagerProvider);
  }
}
