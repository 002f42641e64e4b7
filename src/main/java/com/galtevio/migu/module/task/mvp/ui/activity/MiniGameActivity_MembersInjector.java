/*
 * Gives a MiniGameActivity its presenter. The provider stored at construction is queried once per
 * injectMembers call, and the result goes to the shared base-activity injector.
 */
package com.galtevio.migu.module.task.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.task.mvp.presenter.MiniGamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiniGameActivity_MembersInjector implements MembersInjector<MiniGameActivity> {
  private final Provider<MiniGamePresenter> mPresenterProvider;

  public MiniGameActivity_MembersInjector(Provider<MiniGamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MiniGameActivity> create(
      Provider<MiniGamePresenter> mPresenterProvider) {
    // Same as calling the constructor; it lets callers receive the injector as the MembersInjector
    // interface.
    return new MiniGameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MiniGameActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
