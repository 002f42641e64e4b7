/*
 * Wires the game search screen. A Builder collects an AppComponent and the view. initialize chains
 * providers from the repository manager through the model into the presenter. inject then places
 * that presenter and a Gson instance into a GameSearchActivity. The model and presenter are
 * wrapped in DoubleCheck, so one component hands out a single instance of each however often
 * inject runs. The repository manager, error handler and Gson are fetched from the AppComponent
 * only when needed, and any null result fails with a NullPointerException.
 */
package com.galtevio.migu.module.task.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.galtevio.migu.module.task.mvp.contract.GameSearchContract;
import com.galtevio.migu.module.task.mvp.model.GameSearchModel;
import com.galtevio.migu.module.task.mvp.model.GameSearchModel_Factory;
import com.galtevio.migu.module.task.mvp.presenter.GameSearchPresenter;
import com.galtevio.migu.module.task.mvp.presenter.GameSearchPresenter_Factory;
import com.galtevio.migu.module.task.mvp.ui.activity.GameSearchActivity;
import com.galtevio.migu.module.task.mvp.ui.activity.GameSearchActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerGameSearchComponent implements GameSearchComponent {
  /**
   * Kept for the Gson lookup during injection. The nested providers each hold their own reference.
   */
  private AppComponent appComponent;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<GameSearchModel> gameSearchModelProvider;

  private Provider<GameSearchContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<GameSearchPresenter> gameSearchPresenterProvider;

  private DaggerGameSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static GameSearchComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck keeps the first model built, so the repository manager is read from the
    // AppComponent once, when the presenter is first requested.
    this.gameSearchModelProvider = DoubleCheck.provider(GameSearchModel_Factory.create(repositoryManagerProvider));
    // Returns the view given to the Builder unchanged. build has already rejected a missing view.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The raw Provider cast lets the concrete GameSearchModel provider fill the presenter
    // factory's slot for the contract's Model type. The presenter is also memoized, so repeated
    // inject calls share it.
    this.gameSearchPresenterProvider = DoubleCheck.provider(GameSearchPresenter_Factory.create((Provider) gameSearchModelProvider, viewProvider, rxErrorHandlerProvider));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(GameSearchActivity activity) {
    injectGameSearchActivity(activity);
  }

  private GameSearchActivity injectGameSearchActivity(GameSearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, gameSearchPresenterProvider.get());
    // Gson is read from the AppComponent on every inject call and not cached in this component.
    GameSearchActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements GameSearchComponent.Builder {
    private AppComponent appComponent;

    private GameSearchContract.View view;

    @Override
    public GameSearchComponent build() {
      // Both required values are checked here. Forgetting either setter fails at build with an
      // IllegalStateException that names the missing type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(GameSearchContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameSearchComponent(this);
    }

    @Override
    public Builder view(GameSearchContract.View view) {
      // A null argument fails immediately instead of surfacing later at build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Each get goes back to the AppComponent; this wrapper stores no value.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
