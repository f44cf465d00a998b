/*
 * Builds a new UpLoadRepository on every get(), passing it whatever ServiceManager its provider
 * returns at that moment; create() is a static way to wrap a provider in this factory.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpLoadRepository_Factory implements Factory<UpLoadRepository> {
    private final Provider<ServiceManager> serviceManagerProvider;

    public UpLoadRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public UpLoadRepository get() {
        // Nothing is cached here, so any sharing of repositories depends on the provider or on an
        // outer scope.
        return new UpLoadRepository(serviceManagerProvider.get());
    }

    public static Factory<UpLoadRepository> create(Provider<ServiceManager> serviceManagerProvider) {
        return new UpLoadRepository_Factory(serviceManagerProvider);
    }


}
