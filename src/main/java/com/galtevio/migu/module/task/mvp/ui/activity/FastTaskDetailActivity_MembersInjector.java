/*
 * Gives a FastTaskDetailActivity its presenter. The provider is stored when the injector is built,
 * and each injectMembers call takes one FastTaskDetailPresenter from it and passes it to the
 * shared base-activity injector.
 */
package com.galtevio.migu.module.task.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.task.mvp.presenter.FastTaskDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FastTaskDetailActivity_MembersInjector
    implements MembersInjector<FastTaskDetailActivity> {
  private final Provider<FastTaskDetailPresenter> mPresenterProvider;

  public FastTaskDetailActivity_MembersInjector(
      Provider<FastTaskDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FastTaskDetailActivity> create(
      Provider<FastTaskDetailPresenter> mPresenterProvider) {
    return new FastTaskDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FastTaskDetailActivity instance) {
    // The provider is queried here rather than in the constructor, so a presenter is requested
    // only when an activity is actually injected.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
