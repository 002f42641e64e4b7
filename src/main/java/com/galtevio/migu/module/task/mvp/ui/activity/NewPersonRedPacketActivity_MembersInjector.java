/*
 * Gives a NewPersonRedPacketActivity its presenter. The provider is stored when the injector is
 * built, and each injectMembers call takes one presenter from it and hands it to the shared
 * base-activity injector.
 */
package com.galtevio.migu.module.task.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.task.mvp.presenter.NewPersonRedPacketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPersonRedPacketActivity_MembersInjector
    implements MembersInjector<NewPersonRedPacketActivity> {
  private final Provider<NewPersonRedPacketPresenter> mPresenterProvider;

  public NewPersonRedPacketActivity_MembersInjector(
      Provider<NewPersonRedPacketPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewPersonRedPacketActivity> create(
      Provider<NewPersonRedPacketPresenter> mPresenterProvider) {
    return new NewPersonRedPacketActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewPersonRedPacketActivity instance) {
    // The presenter is obtained only at injection time, so building this injector does not create
    // one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
