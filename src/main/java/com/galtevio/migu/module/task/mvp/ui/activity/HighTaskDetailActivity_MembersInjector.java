/*
 * Gives a HighTaskDetailActivity its presenter. Each injectMembers call takes a fresh result from
 * the stored provider and passes it to the shared base-activity injector.
 */
package com.galtevio.migu.module.task.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.task.mvp.presenter.HighTaskDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HighTaskDetailActivity_MembersInjector
    implements MembersInjector<HighTaskDetailActivity> {
  /**
   * Held unchanged for the injector's lifetime and read only inside injectMembers, never at
   * construction.
   */
  private final Provider<HighTaskDetailPresenter> mPresenterProvider;

  public HighTaskDetailActivity_MembersInjector(
      Provider<HighTaskDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HighTaskDetailActivity> create(
      Provider<HighTaskDetailPresenter> mPresenterProvider) {
    return new HighTaskDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HighTaskDetailActivity instance) {
    // One presenter per injected instance; any reuse across calls depends on how the provider was
    // bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
