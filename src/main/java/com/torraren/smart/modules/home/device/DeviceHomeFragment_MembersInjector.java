/*
 * Fills DevicePresenter into a DeviceHomeFragment from the Provider given at construction. Each
 * injectMembers call takes a fresh get() from that Provider, and a null fragment throws
 * NullPointerException instead of being skipped.
 */
package com.torraren.smart.modules.home.device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceHomeFragment_MembersInjector implements MembersInjector<DeviceHomeFragment> {
    private final Provider<DevicePresenter> mDevicePresenterProvider;

    public DeviceHomeFragment_MembersInjector(Provider<DevicePresenter> mDevicePresenterProvider) {
        this.mDevicePresenterProvider = mDevicePresenterProvider;
    }

    public static MembersInjector<DeviceHomeFragment> create(Provider<DevicePresenter> mDevicePresenterProvider){
        return new DeviceHomeFragment_MembersInjector(mDevicePresenterProvider);
    }

    @Override
    public void injectMembers(DeviceHomeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mDevicePresenter = this.mDevicePresenterProvider.get();
        }
    }

    /**
     * Sets the field straight from the Provider passed in, without the null check that
     * injectMembers has.
     */
    public static void injectMDevicePresenter(DeviceHomeFragment instance, Provider<DevicePresenter> mDevicePresenterProvider) {
        instance.mDevicePresenter = mDevicePresenterProvider.get();
    }
}
