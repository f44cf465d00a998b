/*
 * Builds the object graph that supplies a BluetoothSearchActivity with its presenter. The Builder
 * collects an AppComponent and a BluetoothSearchPresenterModule, and the constructor runs
 * initialize once to chain providers. Application and ServiceManager come from the AppComponent,
 * the repository is built on the ServiceManager, and the presenter is made from the module's view
 * plus a members injector for the Application and repository. inject then hands the memoized
 * presenter to the activity.
 */
package com.torraren.smart.modules.device.bluetooth;

import android.app.Application;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.PetDeviceRepository;
import com.torraren.smart.data.source.repository.PetDeviceRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBluetoothSearchComponent implements BluetoothSearchComponent {
    private MembersInjector<BluetoothSearchActivity> bluetoothSearchActivityMembersInjector;

    private MembersInjector<BluetoothSearchPresenter> bluetoothSearchPresenterMembersInjector;

    private Provider<Application> ApplicationProvider;

    private Provider<ServiceManager> serviceManagerProvider;

    private Provider<PetDeviceRepository> petDeviceRepositoryProvider;

    private Provider<BluetoothSearchContract.View> provideBluetoothSearchContractViewProvider;

    private Provider<BluetoothSearchPresenter> bluetoothSearchPresenterProvider;

    /**
     * Only build() calls this, after both builder inputs have been checked, so initialize can read
     * them without null checks.
     */
    private DaggerBluetoothSearchComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: each factory captures providers assigned above it, so moving a
     * line up would pass null into a create call.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The appComponent reference is captured once, but the Application is fetched again on
        // each get(). A null result fails fast with a NullPointerException rather than reaching
        // the presenter.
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

        this.petDeviceRepositoryProvider =
                PetDeviceRepository_Factory.create(serviceManagerProvider);

        this.bluetoothSearchPresenterMembersInjector =
                BluetoothSearchPresenter_MembersInjector.create(
                        ApplicationProvider, petDeviceRepositoryProvider);

        this.provideBluetoothSearchContractViewProvider =
                BluetoothSearchPresenterModule_ProvideBluetoothSearchContractViewFactory
                        .create(builder.bluetoothSearchPresenterModule);

        // DoubleCheck memoizes the first presenter built, so every later get() on this component,
        // and every inject call, receives that same instance.
        this.bluetoothSearchPresenterProvider =
                DoubleCheck.provider(
                        BluetoothSearchPresenter_Factory.create(
                                bluetoothSearchPresenterMembersInjector,
                                provideBluetoothSearchContractViewProvider));

        this.bluetoothSearchActivityMembersInjector =
                BluetoothSearchActivity_MembersInjector.create(bluetoothSearchPresenterProvider);
    }

    /**
     * Only fields the activity's members injector knows about are set. The presenter is created
     * lazily on the first injection.
     */
    @Override
    public void inject(BluetoothSearchActivity activity) {

        bluetoothSearchActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private BluetoothSearchPresenterModule bluetoothSearchPresenterModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both inputs are required, so a missing one is reported here as IllegalStateException
         * rather than later as a null during wiring.
         */
        public BluetoothSearchComponent build() {
            if (bluetoothSearchPresenterModule == null) {
                throw new IllegalStateException(
                        BluetoothSearchPresenterModule.class.getCanonicalName()
                                + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBluetoothSearchComponent(this);
        }

        /**
         * The setters reject null at once via checkNotNull, so build()'s null checks only catch
         * setters that were never called.
         */
        public Builder bluetoothSearchPresenterModule(
                BluetoothSearchPresenterModule bluetoothSearchPresenterModule) {
            this.bluetoothSearchPresenterModule =
                    Preconditions.checkNotNull(bluetoothSearchPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
