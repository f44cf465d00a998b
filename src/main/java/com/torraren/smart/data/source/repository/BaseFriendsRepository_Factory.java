/*
 * Builds a new BaseFriendsRepository on every get call. It passes a ServiceManager to the
 * constructor, then runs the members injector so the DAO field is filled before the instance is
 * returned.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BaseFriendsRepository_Factory implements Factory<BaseFriendsRepository> {
    private final MembersInjector<BaseFriendsRepository> baseFriendsRepositoryMembersInjector;
    private final Provider<ServiceManager> managerProvider;

    public BaseFriendsRepository_Factory(MembersInjector<BaseFriendsRepository> baseFriendsRepositoryMembersInjector, Provider<ServiceManager> managerProvider) {
        this.baseFriendsRepositoryMembersInjector = baseFriendsRepositoryMembersInjector;
        this.managerProvider = managerProvider;
    }

    /**
     * Construction must come before injection: the injector writes into the object created here,
     * and that same object is returned.
     */
    @Override
    public BaseFriendsRepository get() {
        return MembersInjectors.injectMembers(this.baseFriendsRepositoryMembersInjector, new BaseFriendsRepository(this.managerProvider.get()));
    }

    public static Factory<BaseFriendsRepository> create(MembersInjector<BaseFriendsRepository> baseFriendsRepositoryMembersInjector, Provider<ServiceManager> managerProvider) {
        return new BaseFriendsRepository_Factory(baseFriendsRepositoryMembersInjector, managerProvider);
    }
}
