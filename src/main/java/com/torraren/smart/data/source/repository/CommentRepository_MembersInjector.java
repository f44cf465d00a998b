/*
 * Supplies the UserInfoRepository field of a constructed CommentRepository from a provider.
 * injectMembers refuses a null target with a NullPointerException, while the static
 * injectMUserInfoRepository sets the same field from a provider the caller supplies, without that
 * check.
 */
package com.torraren.smart.data.source.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentRepository_MembersInjector implements MembersInjector<CommentRepository> {
    private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

    public CommentRepository_MembersInjector(Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
        this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
    }

    public static MembersInjector<CommentRepository> create(Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
        return new CommentRepository_MembersInjector(mUserInfoRepositoryProvider);
    }

    @Override
    public void injectMembers(CommentRepository instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mUserInfoRepository = this.mUserInfoRepositoryProvider.get();
        }
    }

    /**
     * Calls get on the given provider each time, so repeated calls may replace the field with a
     * different instance if the provider is unscoped.
     */
    public static void injectMUserInfoRepository(CommentRepository instance, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
        instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    }
}
