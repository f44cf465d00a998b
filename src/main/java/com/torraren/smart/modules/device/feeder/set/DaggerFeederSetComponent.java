/*
 * Dagger wiring for the feeder settings screen: it builds the providers that give
 * FeederSetActivity its FeederSetPresenter. The Application and ServiceManager come from the
 * parent AppComponent. A PetDeviceRepository and a DeviceSetBeanGreenDaoImpl are built from them
 * and injected into the presenter. The presenter's view comes from FeederSetPresenterModule.
 * Everything is created once in initialize, in dependency order, and inject only hands the
 * resulting presenter provider to the activity.
 */
package com.torraren.smart.modules.device.feeder.set;

import android.app.Application;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.data.source.local.DeviceSetBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DeviceSetBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.PetDeviceRepository;
import com.torraren.smart.data.source.repository.PetDeviceRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeederSetComponent implements FeederSetComponent {
  private Provider<DeviceSetBeanGreenDaoImpl> deviceSetBeanGreenDaoImplProvider;

  private Provider<FeederSetPresenter> feederSetPresenterProvider;

  private MembersInjector<FeederSetPresenter> feederSetPresenterMembersInjector;

  private Provider<PetDeviceRepository> petDeviceRepositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  /**
   * Yields the view held by the FeederSetPresenterModule passed to the builder, which becomes the
   * presenter's view.
   */
  private Provider<FeederSetContract.View> provideFeederSetContractViewProvider;

  private Provider<Application> ApplicationProvider;

  private MembersInjector<FeederSetActivity> feederSetActivityMembersInjector;

  private DaggerFeederSetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before any provider that takes it as an argument, so
   * no factory captures a null field.
   */
  private void initialize(final Builder builder) {
    // Forwards to AppComponent.Application() on every get() and fails fast if the parent component
    // returns null.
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
    // Same forwarding for the ServiceManager that PetDeviceRepository needs for remote calls.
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
    this.petDeviceRepositoryProvider =
        PetDeviceRepository_Factory.create(serviceManagerProvider);
    // The noOp injector means the DAO gets no field injection after construction, only its
    // Application constructor argument.
    this.deviceSetBeanGreenDaoImplProvider =
        DeviceSetBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DeviceSetBeanGreenDaoImpl>noOp(), ApplicationProvider);
    // Fills the presenter's injected fields (Application, repository, DAO) after the presenter is
    // constructed with its view.
    this.feederSetPresenterMembersInjector =
        FeederSetPresenter_MembersInjector.create(
            ApplicationProvider, petDeviceRepositoryProvider, deviceSetBeanGreenDaoImplProvider);
    this.provideFeederSetContractViewProvider =
        FeederSetPresenterModule_ProvideFeederSetContractViewFactory.create(
            builder.feederSetPresenterModule);
    // DoubleCheck caches the first presenter, so every get() on this component instance returns
    // the same presenter.
    this.feederSetPresenterProvider =
        DoubleCheck.provider(
            FeederSetPresenter_Factory.create(
                feederSetPresenterMembersInjector, provideFeederSetContractViewProvider));
    this.feederSetActivityMembersInjector =
        FeederSetActivity_MembersInjector.create(feederSetPresenterProvider);
  }

  /**
   * Only sets the activity's presenter; the presenter graph is resolved through the cached
   * provider at that moment.
   */
  @Override
  public void inject(FeederSetActivity activity) {
    feederSetActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeederSetPresenterModule feederSetPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both modules are mandatory; a missing one fails here with IllegalStateException rather than
     * later during injection.
     */
    public FeederSetComponent build() {
      if (feederSetPresenterModule == null) {
        throw new IllegalStateException(
            FeederSetPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeederSetComponent(this);
    }

    public Builder feederSetPresenterModule(FeederSetPresenterModule feederSetPresenterModule) {
      this.feederSetPresenterModule = Preconditions.checkNotNull(feederSetPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
