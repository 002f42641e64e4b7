/*
 * Injects two values into a SettingActivity. Its presenter is written by the base-activity
 * injector's setter, and an AppManager is written here by injectMAppManager. Both come from
 * providers stored at construction and are read each time injectMembers runs.
 */
package com.galtevio.migu.module.my.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.AppManager;
import com.galtevio.migu.module.my.mvp.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
    private final Provider<SettingPresenter> mPresenterProvider;
    /**
     * Separate from the presenter provider, so the app manager can come from a different scope
     * than the presenter.
     */
    private final Provider<AppManager> mAppManagerProvider;

    public SettingActivity_MembersInjector(Provider<SettingPresenter> mPresenterProvider, Provider<AppManager> mAppManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector<SettingActivity> create(Provider<SettingPresenter> mPresenterProvider, Provider<AppManager> mAppManagerProvider) {
        return new SettingActivity_MembersInjector(mPresenterProvider, mAppManagerProvider);
    }

    @Override
    public void injectMembers(SettingActivity instance) {
        // The presenter is set before the app manager; if the presenter provider throws,
        // mAppManager is not assigned.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    public static void injectMAppManager(SettingActivity instance, AppManager mAppManager) {
        // Callable directly with an AppManager in hand, bypassing the provider; a null argument is
        // stored as it is.
        instance.mAppManager = mAppManager;
    }
}
