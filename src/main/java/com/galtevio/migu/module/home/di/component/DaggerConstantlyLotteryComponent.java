/*
 * Wires a ConstantlyLotteryActivity to its presenter. The Builder takes an AppComponent and the
 * screen's view, and build() checks that both were given. initialize() then chains providers: the
 * repository manager feeds the model, and the model, view and error handler feed the presenter.
 * Model and presenter are wrapped in DoubleCheck, so one component instance creates at most one of
 * each and reuses it on every inject call. Dependencies held by the AppComponent are fetched only
 * when a provider's get() or the injector asks for them, and a null result throws
 * NullPointerException through Preconditions.checkNotNull.
 */
package com.galtevio.migu.module.home.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.galtevio.migu.module.home.mvp.contract.ConstantlyLotteryContract;
import com.galtevio.migu.module.home.mvp.model.ConstantlyLotteryModel;
import com.galtevio.migu.module.home.mvp.model.ConstantlyLotteryModel_Factory;
import com.galtevio.migu.module.home.mvp.presenter.ConstantlyLotteryPresenter;
import com.galtevio.migu.module.home.mvp.presenter.ConstantlyLotteryPresenter_Factory;
import com.galtevio.migu.module.home.mvp.ui.activity.ConstantlyLotteryActivity;
import com.galtevio.migu.module.home.mvp.ui.activity.ConstantlyLotteryActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerConstantlyLotteryComponent implements ConstantlyLotteryComponent {
  private AppComponent appComponent;

  private Provider<ConstantlyLotteryModel> constantlyLotteryModelProvider;

  private Provider<ConstantlyLotteryContract.View> viewProvider;

  private Provider<ConstantlyLotteryPresenter> constantlyLotteryPresenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private DaggerConstantlyLotteryComponent(Builder builder) {
    initialize(builder);
  }

  public static ConstantlyLotteryComponent.Builder builder() {
    return new Builder();
  }

  // Assignment order matters: each provider handed to a factory's create must already be set, or
  // the factory would hold null and fail on its first get(). Only provider objects are built here;
  // nothing is requested from the AppComponent yet.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.constantlyLotteryModelProvider = DoubleCheck.provider(ConstantlyLotteryModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.constantlyLotteryPresenterProvider = DoubleCheck.provider(ConstantlyLotteryPresenter_Factory.create((Provider) constantlyLotteryModelProvider, viewProvider, rxErrorHandlerProvider));
    // Kept for the direct application() and gson() calls made during injection.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ConstantlyLotteryActivity activity) {
    injectConstantlyLotteryActivity(activity);
  }

  // Sets the presenter, then the Application and Gson taken straight from the AppComponent, each
  // checked for null. Because the presenter provider is a DoubleCheck, injecting a second activity
  // through the same component gives it the same presenter instance.
  private ConstantlyLotteryActivity injectConstantlyLotteryActivity(
      ConstantlyLotteryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, constantlyLotteryPresenterProvider.get());
    ConstantlyLotteryActivity_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    ConstantlyLotteryActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Each setter rejects null immediately. build() throws IllegalStateException naming whichever
  // value was never set; appComponent is checked first, so omitting both reports only
  // AppComponent.
  private static final class Builder implements ConstantlyLotteryComponent.Builder {
    private AppComponent appComponent;

    private ConstantlyLotteryContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ConstantlyLotteryContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ConstantlyLotteryComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ConstantlyLotteryContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerConstantlyLotteryComponent(this);
    }
  }

  // Adapts appComponent.repositoryManager() to a Provider and asks the AppComponent again on every
  // get(). The single model instance comes from the DoubleCheck around the model factory, not from
  // here.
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

  // Same adapter for rxErrorHandler(); it reaches the presenter factory without a DoubleCheck
  // wrapper.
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
