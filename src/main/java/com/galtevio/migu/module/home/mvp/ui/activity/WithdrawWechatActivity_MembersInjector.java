/*
 * Fills the presenter field of an existing WithdrawWechatActivity, and sets no other field.
 * injectMembers reads the stored provider once per call and passes the result to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the presenter field through the
 * base-activity injector.
 */
package com.galtevio.migu.module.home.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.home.mvp.presenter.WithdrawWechatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawWechatActivity_MembersInjector implements MembersInjector<WithdrawWechatActivity> {
  private final Provider<WithdrawWechatPresenter> mPresenterProvider;

  public WithdrawWechatActivity_MembersInjector(
      Provider<WithdrawWechatPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawWechatActivity> create(
      Provider<WithdrawWechatPresenter> mPresenterProvider) {
    return new WithdrawWechatActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawWechatActivity instance) {
    // The presenter is written through the base-class helper, so this class has no setter of its
    // own for that field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
