/*
 * Wires a SettingActivity to its presenter and app-wide services. Builder collects the
 * AppComponent and the SettingContract.View, build checks both, and initialize chains providers:
 * repository manager into a memoized SettingModel, then model, view and error handler into a
 * memoized SettingPresenter. The repository manager and error handler are read from the
 * AppComponent only when their providers' get runs, and inject hands the presenter and app manager
 * to the activity.
 */
package com.galtevio.migu.module.my.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.galtevio.migu.module.my.mvp.contract.SettingContract;
import com.galtevio.migu.module.my.mvp.model.SettingModel;
import com.galtevio.migu.module.my.mvp.model.SettingModel_Factory;
import com.galtevio.migu.module.my.mvp.presenter.SettingPresenter;
import com.galtevio.migu.module.my.mvp.presenter.SettingPresenter_Factory;
import com.galtevio.migu.module.my.mvp.ui.activity.SettingActivity;
import com.galtevio.migu.module.my.mvp.ui.activity.SettingActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSettingComponent implements SettingComponent {
  // Used only for the app manager lookup during injection; the nested providers keep their own
  // reference, so assigning this last in initialize does not affect their wiring.
  private AppComponent appComponent;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<SettingModel> settingModelProvider;

  private Provider<SettingContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static SettingComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Order matters: each create call captures the provider fields as they are at that moment, so
    // the repository provider must exist before the model factory, and the model, view and error
    // handler providers before the presenter factory, or a factory would hold null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.settingModelProvider = DoubleCheck.provider(SettingModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // the presenter factory expects the contract's model type, hence the raw provider
    this.settingPresenterProvider = DoubleCheck.provider(SettingPresenter_Factory.create((Provider) settingModelProvider, viewProvider, rxErrorHandlerProvider));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    injectSettingActivity(settingActivity);
  }

  // The presenter provider is memoized, so injecting two activities through one component gives
  // both the same presenter, while the app manager is read anew on each call and a null result
  // throws NullPointerException.
  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, settingPresenterProvider.get());
    SettingActivity_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements SettingComponent.Builder {
    private SettingContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SettingContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SettingComponent build() {
      // appComponent is checked before view, so with neither set the error names AppComponent; the
      // setters already reject null, so these checks only catch a setter never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SettingContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }
  }

  // Reads the error handler from the AppComponent on every get and throws NullPointerException if
  // it returns null; the repository manager provider below works the same way.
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

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
