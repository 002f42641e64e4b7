/*
 * Sets the presenter on an existing EverydayChallengeActivity. The presenter is the only field
 * this injector fills. injectMembers asks the stored provider for one presenter per call and
 * passes it to BaseActivity_MembersInjector.injectMPresenter, which sets the presenter field
 * through the base-activity injector.
 */
package com.galtevio.migu.module.home.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.home.mvp.presenter.EverydayChallengePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EverydayChallengeActivity_MembersInjector implements MembersInjector<EverydayChallengeActivity> {
  private final Provider<EverydayChallengePresenter> mPresenterProvider;

  public EverydayChallengeActivity_MembersInjector(
      Provider<EverydayChallengePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EverydayChallengeActivity> create(
      Provider<EverydayChallengePresenter> mPresenterProvider) {
    return new EverydayChallengeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EverydayChallengeActivity instance) {
    // The presenter is written through the base-class helper, so this class has no setter of its
    // own for that field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
