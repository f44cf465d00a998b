/*
 * Dagger factory for DynamicDetailBeanV2GreenDaoImpl. It keeps a members injector and an
 * Application provider, and each get() call builds a fresh object from them.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final  class DynamicDetailBeanV2GreenDaoImpl_Factory implements Factory<DynamicDetailBeanV2GreenDaoImpl> {
    private final MembersInjector<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplMembersInjector;
    private final Provider<Application> contextProvider;

    public DynamicDetailBeanV2GreenDaoImpl_Factory(MembersInjector<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplMembersInjector, Provider<Application> contextProvider) {
        this.dynamicDetailBeanV2GreenDaoImplMembersInjector = dynamicDetailBeanV2GreenDaoImplMembersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public DynamicDetailBeanV2GreenDaoImpl get() {
        // The Application is read from the provider on every call, so the DAO is built with it
        // first. Any members injection is then applied to that object, which injectMembers
        // returns.
        return MembersInjectors.injectMembers(dynamicDetailBeanV2GreenDaoImplMembersInjector, new DynamicDetailBeanV2GreenDaoImpl(contextProvider.get()));
    }

    /**
     * Static creator that stores the two arguments without reading either provider yet.
     */
    public static Factory<DynamicDetailBeanV2GreenDaoImpl> create(MembersInjector<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplMembersInjector, Provider<Application> contextProvider) {
        return new DynamicDetailBeanV2GreenDaoImpl_Factory(dynamicDetailBeanV2GreenDaoImplMembersInjector, contextProvider);
    }
}
