/*
 * Produces a UserInfoRepository in two steps: the constructor receives a ServiceManager from its
 * provider, then the members injector fills the repository's remaining fields before the object is
 * returned. Both collaborators are final fields, set once when the factory is made.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoRepository_Factory implements Factory<UserInfoRepository> {
    private final MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    private final Provider<ServiceManager> serviceManagerProvider;

    public UserInfoRepository_Factory(
            MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector,
            Provider<ServiceManager> serviceManagerProvider) {
        this.userInfoRepositoryMembersInjector = userInfoRepositoryMembersInjector;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public UserInfoRepository get() {
        // Construction has to come first because field injection needs an existing object;
        // MembersInjectors.injectMembers runs the injector on that instance and returns the same
        // instance.
        return MembersInjectors.injectMembers(
                userInfoRepositoryMembersInjector, new UserInfoRepository(serviceManagerProvider.get()));
    }

    /**
     * Static equivalent of the constructor, returned as the Factory interface.
     */
    public static Factory<UserInfoRepository> create(
            MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector,
            Provider<ServiceManager> serviceManagerProvider) {
        return new UserInfoRepository_Factory(userInfoRepositoryMembersInjector, serviceManagerProvider);
    }
}
