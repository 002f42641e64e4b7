/*
 * Supplies a TaskRecordActivity with its presenter. It reads a provider held from construction
 * during injectMembers and hands the value to the base-activity injector's static setter.
 */
package com.galtevio.migu.module.my.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.my.mvp.presenter.TaskRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskRecordActivity_MembersInjector implements MembersInjector<TaskRecordActivity> {
    private final Provider<TaskRecordPresenter> mPresenterProvider;

    public TaskRecordActivity_MembersInjector(Provider<TaskRecordPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TaskRecordActivity> create(Provider<TaskRecordPresenter> mPresenterProvider) {
        return new TaskRecordActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TaskRecordActivity instance) {
        // The provider is read on every call rather than once, so injecting twice may replace the
        // presenter already set.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
