/*
 * Gives a HighBonusesFragment its presenter. Each injectMembers call reads the stored provider
 * once and hands the presenter to the shared base-fragment injector.
 */
package com.galtevio.migu.module.task.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.galtevio.migu.module.task.mvp.presenter.HighBonusesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HighBonusesFragment_MembersInjector
    implements MembersInjector<HighBonusesFragment> {
  private final Provider<HighBonusesPresenter> mPresenterProvider;

  public HighBonusesFragment_MembersInjector(Provider<HighBonusesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HighBonusesFragment> create(
      Provider<HighBonusesPresenter> mPresenterProvider) {
    return new HighBonusesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HighBonusesFragment instance) {
    // Each call queries the provider again; whether the same presenter comes back depends on how
    // the provider was bound.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
