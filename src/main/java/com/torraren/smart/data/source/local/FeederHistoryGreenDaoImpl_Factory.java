/*
 * Dagger factory for FeederHistoryGreenDaoImpl. get() builds a new instance on each call from the
 * supplied Application, then applies the members injector.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final  class FeederHistoryGreenDaoImpl_Factory implements Factory<FeederHistoryGreenDaoImpl> {
    private final MembersInjector<FeederHistoryGreenDaoImpl> feederHistoryGreenDaoImplMembersInjector;
    private final Provider<Application> contextProvider;

    public FeederHistoryGreenDaoImpl_Factory(MembersInjector<FeederHistoryGreenDaoImpl> feederHistoryGreenDaoImplMembersInjector, Provider<Application> contextProvider) {
        this.feederHistoryGreenDaoImplMembersInjector = feederHistoryGreenDaoImplMembersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public FeederHistoryGreenDaoImpl get() {
        // The DAO is built with the Application before any members injection runs, and
        // injectMembers hands back that same instance.
        return MembersInjectors.injectMembers(feederHistoryGreenDaoImplMembersInjector, new FeederHistoryGreenDaoImpl(contextProvider.get()));
    }

    /**
     * Static creator that stores both arguments; neither is used until get() is called.
     */
    public static Factory<FeederHistoryGreenDaoImpl> create(MembersInjector<FeederHistoryGreenDaoImpl> feederHistoryGreenDaoImplMembersInjector, Provider<Application> contextProvider) {
        return new FeederHistoryGreenDaoImpl_Factory(feederHistoryGreenDaoImplMembersInjector, contextProvider);
    }
}
