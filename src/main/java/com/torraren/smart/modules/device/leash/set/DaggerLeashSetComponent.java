/*
 * Builds the object graph for the leash settings screen. initialize wires providers in dependency
 * order: the application and service manager come from the parent AppComponent and feed the device
 * repository and the two local DAO implementations. These are field-injected into the presenter,
 * which is constructed with the view supplied by the module. inject then gives the activity a
 * presenter from a DoubleCheck provider, so one component yields a single presenter instance. The
 * Builder needs both the module and the AppComponent before build.
 */
package com.torraren.smart.modules.device.leash.set;

import android.app.Application;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.data.source.local.DeviceSetBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DeviceSetBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.PetDeviceRepository;
import com.torraren.smart.data.source.repository.PetDeviceRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLeashSetComponent implements LeashSetComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<PetDeviceRepository> petDeviceRepositoryProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<DeviceSetBeanGreenDaoImpl> deviceSetBeanGreenDaoImplProvider;

  private MembersInjector<LeashSetPresenter> leashSetPresenterMembersInjector;

  private Provider<LeashSetContract.View> provideLeashSetContractViewProvider;

  private Provider<LeashSetPresenter> leashSetPresenterProvider;

  private MembersInjector<LeashSetActivity> leashSetActivityMembersInjector;

  private DaggerLeashSetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get asks the parent component again and rejects null, so a null application shows up as
    // an exception only when a dependent is created, not at build time.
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

    // The repository needs only the service manager and is not wrapped in DoubleCheck, so it is
    // not cached here.
    this.petDeviceRepositoryProvider = PetDeviceRepository_Factory.create(serviceManagerProvider);

    // The noOp injector means the DAOs receive only their constructor argument, the application,
    // and no field injection.
    this.petInfoBeanGreenDaoImplProvider =
        PetInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<PetInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);

    this.deviceSetBeanGreenDaoImplProvider =
        DeviceSetBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DeviceSetBeanGreenDaoImpl>noOp(), ApplicationProvider);

    this.leashSetPresenterMembersInjector =
        LeashSetPresenter_MembersInjector.create(
            ApplicationProvider,
            petDeviceRepositoryProvider,
            petInfoBeanGreenDaoImplProvider,
            deviceSetBeanGreenDaoImplProvider);

    this.provideLeashSetContractViewProvider =
        LeashSetPresenterModule_ProvideLeashSetContractViewFactory.create(
            builder.leashSetPresenterModule);

    // DoubleCheck keeps the first presenter it creates, so repeated gets on this component return
    // that same instance.
    this.leashSetPresenterProvider =
        DoubleCheck.provider(
            LeashSetPresenter_Factory.create(
                leashSetPresenterMembersInjector, provideLeashSetContractViewProvider));

    this.leashSetActivityMembersInjector =
        LeashSetActivity_MembersInjector.create(leashSetPresenterProvider);
  }

  @Override
  public void inject(LeashSetActivity leashSetActivity) {
    leashSetActivityMembersInjector.injectMembers(leashSetActivity);
  }

  public static final class Builder {
    private LeashSetPresenterModule leashSetPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are checked here, so forgetting either setter call fails at build with the
     * missing type's name.
     */
    public LeashSetComponent build() {
      if (leashSetPresenterModule == null) {
        throw new IllegalStateException(
            LeashSetPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLeashSetComponent(this);
    }

    public Builder leashSetPresenterModule(LeashSetPresenterModule leashSetPresenterModule) {
      this.leashSetPresenterModule = Preconditions.checkNotNull(leashSetPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
