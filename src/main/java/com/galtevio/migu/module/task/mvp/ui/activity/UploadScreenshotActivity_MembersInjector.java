/*
 * Gives an UploadScreenshotActivity its presenter. The provider is stored when the injector is
 * built, and each injectMembers call takes one presenter from it and passes it to the shared
 * base-activity injector.
 */
package com.galtevio.migu.module.task.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.task.mvp.presenter.UploadScreenshotPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadScreenshotActivity_MembersInjector
    implements MembersInjector<UploadScreenshotActivity> {
  private final Provider<UploadScreenshotPresenter> mPresenterProvider;

  public UploadScreenshotActivity_MembersInjector(
      Provider<UploadScreenshotPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UploadScreenshotActivity> create(
      Provider<UploadScreenshotPresenter> mPresenterProvider) {
    return new UploadScreenshotActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UploadScreenshotActivity instance) {
    // The provider is read at injection time, so no presenter exists until an activity is
    // injected.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
