/*
 * Supplies Dagger with DeviceSetBeanGreenDaoImpl objects. get() creates the DAO from the
 * Application given by contextProvider and then applies the members injector before returning it.
 * create() wires these two dependencies into a factory.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeviceSetBeanGreenDaoImpl_Factory implements Factory<DeviceSetBeanGreenDaoImpl> {
  private final MembersInjector<DeviceSetBeanGreenDaoImpl> deviceSetBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public DeviceSetBeanGreenDaoImpl_Factory(
      MembersInjector<DeviceSetBeanGreenDaoImpl> deviceSetBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.deviceSetBeanGreenDaoImplMembersInjector = deviceSetBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceSetBeanGreenDaoImpl get() {
    // The injector runs on the new object and returns that same object. This factory holds no
    // instance, so each call produces a separate DAO.
    return MembersInjectors.injectMembers(
        deviceSetBeanGreenDaoImplMembersInjector,
        new DeviceSetBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<DeviceSetBeanGreenDaoImpl> create(
      MembersInjector<DeviceSetBeanGreenDaoImpl> deviceSetBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new DeviceSetBeanGreenDaoImpl_Factory(deviceSetBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
