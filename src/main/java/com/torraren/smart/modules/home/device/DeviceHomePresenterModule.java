/*
 * Holds the view passed to its constructor and hands that same object out as DeviceContract.View
 * whenever the component needs it.
 */
package com.torraren.smart.modules.home.device;

import dagger.Module;
import dagger.Provides;

@Module
public class DeviceHomePresenterModule {
    private DeviceContract.View mView;

    public DeviceHomePresenterModule(DeviceContract.View view) {
        mView = view;
    }

    @Provides
    DeviceContract.View provideDeviceContractView() {
        return mView;
    }
}
