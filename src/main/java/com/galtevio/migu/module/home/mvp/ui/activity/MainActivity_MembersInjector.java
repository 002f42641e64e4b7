/*
 * Sets two fields on an existing MainActivity: the presenter and an AppManager. injectMembers
 * reads each provider once per call. The presenter goes through
 * BaseActivity_MembersInjector.injectMPresenter, which sets the presenter field through the
 * base-activity injector. The AppManager is set through this class's static injectAppManager.
 */
package com.galtevio.migu.module.home.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.AppManager;
import com.galtevio.migu.module.home.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  private final Provider<AppManager> appManagerProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider,
      Provider<AppManager> appManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> mPresenterProvider,
      Provider<AppManager> appManagerProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The presenter is set first, then the AppManager. Each value comes from its own provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  // Static, so a caller with an AppManager already in hand can set the field without creating an
  // injector. A null value is stored as it is.
  public static void injectAppManager(MainActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
