/*
 * Creates PersonalDataModel instances from a stored IRepositoryManager provider; create and the
 * constructor only keep that provider, and resolution waits until get runs.
 */
package com.galtevio.migu.module.my.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalDataModel_Factory implements Factory<PersonalDataModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PersonalDataModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PersonalDataModel get() {
    return new PersonalDataModel(repositoryManagerProvider.get());
  }

  public static PersonalDataModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PersonalDataModel_Factory(repositoryManagerProvider);
  }
}
