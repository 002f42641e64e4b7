/*
 * Gives a ReadFragment its presenter. Each injectMembers call takes one ReadPresenter from the
 * stored provider and passes it to the shared base-fragment injector.
 */
package com.galtevio.migu.module.task.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.galtevio.migu.module.task.mvp.presenter.ReadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadFragment_MembersInjector implements MembersInjector<ReadFragment> {
  private final Provider<ReadPresenter> mPresenterProvider;

  public ReadFragment_MembersInjector(Provider<ReadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReadFragment> create(Provider<ReadPresenter> mPresenterProvider) {
    return new ReadFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReadFragment instance) {
    // The presenter is looked up only here, at injection time, never at construction.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
