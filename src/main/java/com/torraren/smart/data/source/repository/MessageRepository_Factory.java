/*
 * Builds a MessageRepository for each get call. The constructor receives a ServiceManager from its
 * provider, then the members injector fills the user repository, DAO, context and system
 * repository fields. The instance is returned only after both steps, so callers of get never
 * receive it half-injected.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageRepository_Factory implements Factory<MessageRepository> {
    private final MembersInjector<MessageRepository> messageRepositoryMembersInjector;
    private final Provider<ServiceManager> serviceManagerProvider;

    public MessageRepository_Factory(MembersInjector<MessageRepository> messageRepositoryMembersInjector, Provider<ServiceManager> serviceManagerProvider) {
        this.messageRepositoryMembersInjector = messageRepositoryMembersInjector;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public MessageRepository get() {
        return MembersInjectors.injectMembers(this.messageRepositoryMembersInjector, new MessageRepository(this.serviceManagerProvider.get()));
    }

    public static Factory<MessageRepository> create(MembersInjector<MessageRepository> messageRepositoryMembersInjector, Provider<ServiceManager> serviceManagerProvider) {
        return new MessageRepository_Factory(messageRepositoryMembersInjector, serviceManagerProvider);
    }
}
