/*
 * Gives an ArticleFragment its presenter. Each injectMembers call takes one ArticlePresenter from
 * the stored provider and passes it to the shared base-fragment injector.
 */
package com.galtevio.migu.module.task.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.galtevio.migu.module.task.mvp.presenter.ArticlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleFragment_MembersInjector implements MembersInjector<ArticleFragment> {
  private final Provider<ArticlePresenter> mPresenterProvider;

  public ArticleFragment_MembersInjector(Provider<ArticlePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArticleFragment> create(
      Provider<ArticlePresenter> mPresenterProvider) {
    return new ArticleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArticleFragment instance) {
    // Uses the fragment-side base injector rather than the activity one, matching the fragment's
    // base class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
