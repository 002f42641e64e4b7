/*
 * Gives a ReadDetailActivity its presenter. Each call to injectMembers reads the stored provider
 * once and passes the result to the shared base-activity injector, which places it on the
 * activity.
 */
package com.galtevio.migu.module.task.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.task.mvp.presenter.ReadDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadDetailActivity_MembersInjector
    implements MembersInjector<ReadDetailActivity> {
  private final Provider<ReadDetailPresenter> mPresenterProvider;

  public ReadDetailActivity_MembersInjector(Provider<ReadDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReadDetailActivity> create(
      Provider<ReadDetailPresenter> mPresenterProvider) {
    return new ReadDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReadDetailActivity instance) {
    // Repeated calls each query the provider again rather than reusing an earlier result.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
