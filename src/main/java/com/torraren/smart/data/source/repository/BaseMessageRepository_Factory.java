/*
 * Creates a new BaseMessageRepository for each get call from the provided ServiceManager. No
 * members injector is involved because the class declares no injected fields, so the constructor
 * alone completes the object.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseMessageRepository_Factory implements Factory<BaseMessageRepository> {
    private final Provider<ServiceManager> managerProvider;

    public BaseMessageRepository_Factory(Provider<ServiceManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public BaseMessageRepository get() {
        return new BaseMessageRepository(this.managerProvider.get());
    }

    public static Factory<BaseMessageRepository> create(Provider<ServiceManager> managerProvider) {
        return new BaseMessageRepository_Factory(managerProvider);
    }
}
