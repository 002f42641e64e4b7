/*
 * Puts a RecommendTaskPresenter into a RecommendTaskFragment. It takes the presenter from the
 * stored provider and sets it through BaseFragment_MembersInjector.
 */
package com.galtevio.migu.module.recommend.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.galtevio.migu.module.recommend.mvp.presenter.RecommendTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendTaskFragment_MembersInjector implements MembersInjector<RecommendTaskFragment> {
  private final Provider<RecommendTaskPresenter> mPresenterProvider;

  public RecommendTaskFragment_MembersInjector(
      Provider<RecommendTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecommendTaskFragment> create(
      Provider<RecommendTaskPresenter> mPresenterProvider) {
    return new RecommendTaskFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecommendTaskFragment instance) {
    // The fragment's presenter field is set by the base fragment injector, not by code here. Every
    // call reads the provider again.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
