/*
 * Gives a RecommendGameFragment its presenter. The provider is stored at construction, and each
 * injectMembers call takes one presenter from it and hands it to the shared base-fragment
 * injector.
 */
package com.galtevio.migu.module.task.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.galtevio.migu.module.task.mvp.presenter.RecommendGamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendGameFragment_MembersInjector
    implements MembersInjector<RecommendGameFragment> {
  private final Provider<RecommendGamePresenter> mPresenterProvider;

  public RecommendGameFragment_MembersInjector(
      Provider<RecommendGamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecommendGameFragment> create(
      Provider<RecommendGamePresenter> mPresenterProvider) {
    return new RecommendGameFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecommendGameFragment instance) {
    // The presenter is looked up only when a fragment is injected, so building this injector
    // creates none.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
