/*
 * Sets three fields on an existing ConstantlyLotteryActivity: its presenter, the Application and a
 * Gson instance. injectMembers reads each provider once per call, in that order. The presenter
 * goes through BaseActivity_MembersInjector.injectMPresenter, which sets the presenter field
 * through the base-activity injector. The Application and Gson go through this class's own static
 * setters. Nothing is assigned until injectMembers or one of the static methods is called.
 */
package com.galtevio.migu.module.home.mvp.ui.activity;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.home.mvp.presenter.ConstantlyLotteryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConstantlyLotteryActivity_MembersInjector implements MembersInjector<ConstantlyLotteryActivity> {
  private final Provider<ConstantlyLotteryPresenter> mPresenterProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Gson> gsonProvider;

  public ConstantlyLotteryActivity_MembersInjector(
      Provider<ConstantlyLotteryPresenter> mPresenterProvider,
      Provider<Application> mApplicationProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ConstantlyLotteryActivity> create(
      Provider<ConstantlyLotteryPresenter> mPresenterProvider,
      Provider<Application> mApplicationProvider, Provider<Gson> gsonProvider) {
    return new ConstantlyLotteryActivity_MembersInjector(mPresenterProvider, mApplicationProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ConstantlyLotteryActivity instance) {
    // The presenter is written through the base-class helper, so this class has no setter of its
    // own for that field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  // Static, so a value the caller already has can be assigned without creating an injector.
  public static void injectMApplication(ConstantlyLotteryActivity instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  // Plain field write. A null Gson is stored without any check.
  public static void injectGson(ConstantlyLotteryActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
