/*
 * Assembles the dependency graph for the find-password activity. The Builder must receive both a
 * presenter module and an app component before build() succeeds. initialize() then wires the
 * providers in dependency order: the application and service manager come from the app component,
 * a presenter members injector uses them, and the view comes from the module. The presenter
 * provider combines these and is cached per component. The activity injector uses that cached
 * provider, so inject() hands every injected activity the same presenter instance from one
 * component.
 */
package com.torraren.smart.modules.password.findpassword;

import android.app.Application;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerFindPasswordComponent implements FindPasswordComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private MembersInjector<FindPasswordPresenter> findPasswordPresenterMembersInjector;

  private Provider<FindPasswordContract.View> provideFindPasswordContractViewProvider;

  private Provider<FindPasswordPresenter> findPasswordPresenterProvider;

  private MembersInjector<FindPasswordActivity> findPasswordActivityMembersInjector;

  private DaggerFindPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() asks the app component again rather than caching; a null result fails immediately
    // with the given message instead of reaching the presenter.
    this.applicationProvider =
        new Factory<Application>() {
          // Captured when initialize runs, so this factory keeps the component the builder held at
          // that moment.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must be created after both providers above, because it is handed their references as they
    // stand.
    this.findPasswordPresenterMembersInjector =
        FindPasswordPresenter_MembersInjector.create(applicationProvider, serviceManagerProvider);

    this.provideFindPasswordContractViewProvider =
        FindPasswordPresenterModule_ProvideFindPasswordContractViewFactory.create(
            builder.findPasswordPresenterModule);

    // DoubleCheck caches the first presenter it builds, so repeated get() calls on this component
    // return one shared instance; the view comes from the module's provider and the fields from
    // the members injector.
    this.findPasswordPresenterProvider =
        DoubleCheck.provider(
            FindPasswordPresenter_Factory.create(
                findPasswordPresenterMembersInjector, provideFindPasswordContractViewProvider));

    // Built last because it needs the cached presenter provider.
    this.findPasswordActivityMembersInjector =
        FindPasswordActivity_MembersInjector.create(findPasswordPresenterProvider);
  }

  @Override
  public void inject(FindPasswordActivity baseActivity) {
    findPasswordActivityMembersInjector.injectMembers(baseActivity);
  }

  public static final class Builder {
    private FindPasswordPresenterModule findPasswordPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public FindPasswordComponent build() {
      // The module is checked first, so a builder missing both values reports only the module.
      if (findPasswordPresenterModule == null) {
        throw new IllegalStateException(
            FindPasswordPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindPasswordComponent(this);
    }

    public Builder findPasswordPresenterModule(FindPasswordPresenterModule findPasswordPresenterModule) {
      // A null module is rejected here, at the setter, rather than later in build().
      this.findPasswordPresenterModule = Preconditions.checkNotNull(findPasswordPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null component is rejected here as well, so build() only ever sees an unset field.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
