/*
 * Gives a MoreGameFragment its presenter. The provider is stored when the injector is built, and
 * each injectMembers call passes one MoreGamePresenter from it to the shared base-fragment
 * injector.
 */
package com.galtevio.migu.module.task.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.galtevio.migu.module.task.mvp.presenter.MoreGamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreGameFragment_MembersInjector implements MembersInjector<MoreGameFragment> {
  private final Provider<MoreGamePresenter> mPresenterProvider;

  public MoreGameFragment_MembersInjector(Provider<MoreGamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreGameFragment> create(
      Provider<MoreGamePresenter> mPresenterProvider) {
    // Same as calling the constructor, but typed as the MembersInjector interface.
    return new MoreGameFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreGameFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
