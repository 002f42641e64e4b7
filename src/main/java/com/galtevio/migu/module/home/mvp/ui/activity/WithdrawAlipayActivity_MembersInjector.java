/*
 * Injects the presenter into an existing WithdrawAlipayActivity, and sets no other field.
 * injectMembers reads the stored provider once per call. It passes the value to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the presenter field through the
 * base-activity injector.
 */
package com.galtevio.migu.module.home.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.home.mvp.presenter.WithdrawAlipayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawAlipayActivity_MembersInjector implements MembersInjector<WithdrawAlipayActivity> {
  private final Provider<WithdrawAlipayPresenter> mPresenterProvider;

  public WithdrawAlipayActivity_MembersInjector(
      Provider<WithdrawAlipayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawAlipayActivity> create(
      Provider<WithdrawAlipayPresenter> mPresenterProvider) {
    return new WithdrawAlipayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawAlipayActivity instance) {
    // The presenter is written through the base-class helper, so this class has no setter of its
    // own for that field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
