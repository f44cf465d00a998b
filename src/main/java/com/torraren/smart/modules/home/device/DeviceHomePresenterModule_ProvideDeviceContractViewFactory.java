/*
 * Serves DeviceContract.View from a DeviceHomePresenterModule, either through a Factory instance
 * or the static proxy.
 */
package com.torraren.smart.modules.home.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceHomePresenterModule_ProvideDeviceContractViewFactory implements Factory<DeviceContract.View> {
    private final DeviceHomePresenterModule module;

    public DeviceHomePresenterModule_ProvideDeviceContractViewFactory(DeviceHomePresenterModule module){
        this.module = module;
    }

    @Override
    public DeviceContract.View get() {
        // A null view from the module throws here, so get never returns null.
        return Preconditions.checkNotNull(module.provideDeviceContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DeviceContract.View> create(DeviceHomePresenterModule module){
        return new DeviceHomePresenterModule_ProvideDeviceContractViewFactory(module);
    }

    /**
     * Unlike get, this passes a null view through without any check.
     */
    public static DeviceContract.View proxyProvideDeviceContractView(DeviceHomePresenterModule instance) {
        return instance.provideDeviceContractView();
    }
}
