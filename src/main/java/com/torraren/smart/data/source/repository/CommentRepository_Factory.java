/*
 * Produces CommentRepository instances in two steps on each get call: construct with a
 * ServiceManager from its provider, then apply the members injector, which fills
 * mUserInfoRepository. Callers of get receive the object only after both steps, so the
 * CommentRepository constructor cannot rely on that injected field.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentRepository_Factory implements Factory<CommentRepository> {
    private final MembersInjector<CommentRepository> commentRepositoryMembersInjector;
    private final Provider<ServiceManager> serviceManagerProvider;

    public CommentRepository_Factory(MembersInjector<CommentRepository> commentRepositoryMembersInjector, Provider<ServiceManager> serviceManagerProvider) {
        this.commentRepositoryMembersInjector = commentRepositoryMembersInjector;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    /**
     * MembersInjectors.injectMembers returns this same object after injecting it.
     */
    @Override
    public CommentRepository get() {
        return MembersInjectors.injectMembers(this.commentRepositoryMembersInjector, new CommentRepository(this.serviceManagerProvider.get()));
    }

    public static Factory<CommentRepository> create(MembersInjector<CommentRepository> commentRepositoryMembersInjector, Provider<ServiceManager> serviceManagerProvider) {
        return new CommentRepository_Factory(commentRepositoryMembersInjector, serviceManagerProvider);
    }
}
