/*
 * Injects the presenter into an existing NewPersonTaskActivity, and sets no other field. Each
 * injectMembers call reads the provider once and passes the result to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the presenter field through the
 * base-activity injector.
 */
package com.galtevio.migu.module.home.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.home.mvp.presenter.NewPersonTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewPersonTaskActivity_MembersInjector implements MembersInjector<NewPersonTaskActivity> {
  private final Provider<NewPersonTaskPresenter> mPresenterProvider;

  public NewPersonTaskActivity_MembersInjector(
      Provider<NewPersonTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewPersonTaskActivity> create(
      Provider<NewPersonTaskPresenter> mPresenterProvider) {
    return new NewPersonTaskActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewPersonTaskActivity instance) {
    // The presenter is written through the base-class helper, so this class has no setter of its
    // own for that field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
