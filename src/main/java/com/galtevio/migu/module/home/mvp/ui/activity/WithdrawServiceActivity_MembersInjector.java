/*
 * Sets the presenter on an existing WithdrawServiceActivity. Each injectMembers call takes one
 * WithdrawServicePresenter from the stored provider. It hands that presenter to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the presenter field through the
 * base-activity injector.
 */
package com.galtevio.migu.module.home.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.home.mvp.presenter.WithdrawServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawServiceActivity_MembersInjector implements MembersInjector<WithdrawServiceActivity> {
  private final Provider<WithdrawServicePresenter> mPresenterProvider;

  public WithdrawServiceActivity_MembersInjector(
      Provider<WithdrawServicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawServiceActivity> create(
      Provider<WithdrawServicePresenter> mPresenterProvider) {
    return new WithdrawServiceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawServiceActivity instance) {
    // The presenter is set through the base-class helper, so this class has no setter of its own
    // for that field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
