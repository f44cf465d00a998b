/*
 * Sets the one injectable field of BaseFriendsRepository, its user-info DAO, from a provider after
 * the repository has been constructed. injectMembers rejects a null repository with a
 * NullPointerException, while the static variant sets the field from a provider the caller
 * supplies, without that check.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFriendsRepository_MembersInjector implements MembersInjector<BaseFriendsRepository> {
    private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

    public BaseFriendsRepository_MembersInjector(Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
        this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    }

    public static MembersInjector<BaseFriendsRepository> create(Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
        return new BaseFriendsRepository_MembersInjector(mUserInfoBeanGreenDaoProvider);
    }

    @Override
    public void injectMembers(BaseFriendsRepository instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A fresh get is made on every injection, so whether repositories share a DAO depends
            // on the provider's scope.
            instance.mUserInfoBeanGreenDao = this.mUserInfoBeanGreenDaoProvider.get();
        }
    }

    public static void injectMUserInfoBeanGreenDao(BaseFriendsRepository instance, Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
        instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
    }
}
