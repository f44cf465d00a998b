/*
 * Returns a new MessageConversationRepository on every get call, built from the provided
 * ServiceManager and then passed through its members injector. The injector is applied even though
 * this class declares no injected fields itself, so it fills whatever fields that injector covers
 * before the instance is handed out.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageConversationRepository_Factory implements Factory<MessageConversationRepository> {
    private final MembersInjector<MessageConversationRepository> messageConversationRepositoryMembersInjector;
    private final Provider<ServiceManager> managerProvider;

    public MessageConversationRepository_Factory(MembersInjector<MessageConversationRepository> messageConversationRepositoryMembersInjector, Provider<ServiceManager> managerProvider) {
        this.messageConversationRepositoryMembersInjector = messageConversationRepositoryMembersInjector;
        this.managerProvider = managerProvider;
    }

    /**
     * Construction happens first; injection then writes into that same object, which is what get
     * returns.
     */
    @Override
    public MessageConversationRepository get() {
        return MembersInjectors.injectMembers(this.messageConversationRepositoryMembersInjector, new MessageConversationRepository(this.managerProvider.get()));
    }

    public static Factory<MessageConversationRepository> create(MembersInjector<MessageConversationRepository> messageConversationRepositoryMembersInjector, Provider<ServiceManager> managerProvider) {
        return new MessageConversationRepository_Factory(messageConversationRepositoryMembersInjector, managerProvider);
    }
}
