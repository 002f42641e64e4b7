/*
 * Gives a SpeedinessFragment its presenter. Each injectMembers call reads the stored provider once
 * and passes the SpeedinessPresenter to the shared base-fragment injector.
 */
package com.galtevio.migu.module.task.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.galtevio.migu.module.task.mvp.presenter.SpeedinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedinessFragment_MembersInjector
    implements MembersInjector<SpeedinessFragment> {
  private final Provider<SpeedinessPresenter> mPresenterProvider;

  public SpeedinessFragment_MembersInjector(Provider<SpeedinessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpeedinessFragment> create(
      Provider<SpeedinessPresenter> mPresenterProvider) {
    return new SpeedinessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpeedinessFragment instance) {
    // Injecting the same fragment twice queries the provider twice and sets its presenter each
    // time.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
