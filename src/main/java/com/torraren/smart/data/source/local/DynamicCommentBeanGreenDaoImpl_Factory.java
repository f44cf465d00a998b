/*
 * Dagger factory that supplies DynamicCommentBeanGreenDaoImpl objects. Each get() builds a new
 * instance from the Application that the provider returns, then passes it through the members
 * injector before handing it out.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final  class DynamicCommentBeanGreenDaoImpl_Factory implements Factory<DynamicCommentBeanGreenDaoImpl> {
    private final MembersInjector<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplMembersInjector;
    private final Provider<Application> contextProvider;

    public DynamicCommentBeanGreenDaoImpl_Factory(MembersInjector<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplMembersInjector, Provider<Application> contextProvider) {
        this.dynamicCommentBeanGreenDaoImplMembersInjector = dynamicCommentBeanGreenDaoImplMembersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public DynamicCommentBeanGreenDaoImpl get() {
        // The constructor runs first so it receives the Application. Field and method injection
        // then run on the finished object, and injectMembers returns that same instance.
        return MembersInjectors.injectMembers(dynamicCommentBeanGreenDaoImplMembersInjector, new DynamicCommentBeanGreenDaoImpl(contextProvider.get()));
    }

    /**
     * Only wraps both arguments; no provider is read until get() is called.
     */
    public static Factory<DynamicCommentBeanGreenDaoImpl> create(MembersInjector<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplMembersInjector, Provider<Application> contextProvider) {
        return new DynamicCommentBeanGreenDaoImpl_Factory(dynamicCommentBeanGreenDaoImplMembersInjector, contextProvider);
    }
}
