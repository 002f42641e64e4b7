/*
 * Injects the presenter into an existing InviteFriendsActivity. On each injectMembers call the
 * stored provider is read once. The value goes to BaseActivity_MembersInjector.injectMPresenter,
 * which sets the presenter field through the base-activity injector. No other field is set here.
 */
package com.galtevio.migu.module.home.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.home.mvp.presenter.InviteFriendsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InviteFriendsActivity_MembersInjector implements MembersInjector<InviteFriendsActivity> {
  private final Provider<InviteFriendsPresenter> mPresenterProvider;

  public InviteFriendsActivity_MembersInjector(
      Provider<InviteFriendsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteFriendsActivity> create(
      Provider<InviteFriendsPresenter> mPresenterProvider) {
    return new InviteFriendsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteFriendsActivity instance) {
    // The presenter is set through the base-class helper, so this class has no setter of its own
    // for that field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
