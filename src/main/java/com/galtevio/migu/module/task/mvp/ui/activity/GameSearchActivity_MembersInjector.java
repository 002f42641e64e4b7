/*
 * Fills two members of a GameSearchActivity: the presenter, through the shared base-activity
 * injector, and a Gson instance, which is assigned directly. Both providers are stored at
 * construction, and each is queried once per injectMembers call.
 */
package com.galtevio.migu.module.task.mvp.ui.activity;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.galtevio.migu.module.task.mvp.presenter.GameSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameSearchActivity_MembersInjector
    implements MembersInjector<GameSearchActivity> {
  private final Provider<GameSearchPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public GameSearchActivity_MembersInjector(
      Provider<GameSearchPresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<GameSearchActivity> create(
      Provider<GameSearchPresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
    return new GameSearchActivity_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(GameSearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Runs after the presenter step, so the presenter is already set by the time the Gson field is
    // written.
    injectMGson(instance, mGsonProvider.get());
  }

  /**
   * Static, so it can set the field without an injector instance. It only assigns, so mGson must
   * be visible from this package.
   */
  public static void injectMGson(GameSearchActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
