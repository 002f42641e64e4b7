/*
 * Gives a TaskRankActivity its presenter. The stored provider is queried once per injectMembers
 * call, and the presenter is handed to the shared base-activity injector.
 */
package com.galtevio.migu.module.task.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.task.mvp.presenter.TaskRankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskRankActivity_MembersInjector implements MembersInjector<TaskRankActivity> {
  private final Provider<TaskRankPresenter> mPresenterProvider;

  public TaskRankActivity_MembersInjector(Provider<TaskRankPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskRankActivity> create(
      Provider<TaskRankPresenter> mPresenterProvider) {
    // Wraps the constructor so callers can hold the result as the generic MembersInjector type.
    return new TaskRankActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskRankActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
