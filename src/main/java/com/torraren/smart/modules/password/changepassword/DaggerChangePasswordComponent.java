/*
 * Dagger component that wires the change-password graph. The Builder requires both the module and
 * AppComponent. initialize then chains providers in dependency order: it pulls Application and
 * ServiceManager from AppComponent, builds the presenter's members injector and view factory, and
 * wraps the presenter factory in DoubleCheck. Finally it hands that provider to the activity
 * injector that inject calls.
 */
package com.torraren.smart.modules.password.changepassword;

import android.app.Application;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  private Provider<Application> ApplicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector;

  private Provider<ChangePasswordContract.View> provideChangePasswordContractViewProvider;

  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  private DaggerChangePasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each AppComponent-backed provider asks AppComponent anew on every get and throws
    // NullPointerException if it returns null.
    this.ApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must be assigned before changePasswordPresenterProvider, which takes it as an argument;
    // reordering these assignments would pass null into the factory.
    this.changePasswordPresenterMembersInjector =
        ChangePasswordPresenter_MembersInjector.create(
            ApplicationProvider, serviceManagerProvider);

    this.provideChangePasswordContractViewProvider =
        ChangePasswordPresenterModule_ProvideChangePasswordContractViewFactory.create(
            builder.changePasswordPresenterModule);

    // DoubleCheck keeps the first presenter it builds, so this component hands one
    // ChangePasswordPresenter instance to every get.
    this.changePasswordPresenterProvider =
        DoubleCheck.provider(
            ChangePasswordPresenter_Factory.create(
                changePasswordPresenterMembersInjector,
                provideChangePasswordContractViewProvider));

    this.changePasswordActivityMembersInjector =
        ChangePasswordActivity_MembersInjector.create(changePasswordPresenterProvider);
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    // Injects only the presenter into the activity; injecting twice reuses the same cached
    // presenter.
    changePasswordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ChangePasswordPresenterModule changePasswordPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public ChangePasswordComponent build() {
      // The module is checked first, so if both are missing the error names
      // ChangePasswordPresenterModule.
      if (changePasswordPresenterModule == null) {
        throw new IllegalStateException(
            ChangePasswordPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePasswordComponent(this);
    }

    public Builder changePasswordPresenterModule(
        ChangePasswordPresenterModule changePasswordPresenterModule) {
      // Setters reject null immediately, so a value can be missing only if its setter was never
      // called, which build then reports.
      this.changePasswordPresenterModule = Preconditions.checkNotNull(changePasswordPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
