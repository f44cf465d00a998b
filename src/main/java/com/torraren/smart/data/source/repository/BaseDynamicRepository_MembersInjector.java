/*
 * Fills the four injectable fields of an already constructed BaseDynamicRepository from Dagger
 * providers: the application context, a UserInfoRepository, and the comment and detail DAOs. A
 * factory first builds the repository and then hands it to injectMembers, so those fields stay
 * null until that call returns. The static inject methods each set one field from a provider that
 * the caller supplies.
 */
package com.torraren.smart.data.source.repository;

import android.app.Application;

import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDynamicRepository_MembersInjector implements MembersInjector<BaseDynamicRepository> {
    /**
     * Each provider's get is called once per injection, so whether two repositories share a DAO
     * instance depends on how the provider is scoped, not on this class.
     */
    private final Provider<Application> mContextProvider;
    private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;
    private final Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider;
    private final Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider;

    public BaseDynamicRepository_MembersInjector(Provider<Application> mContextProvider, Provider<UserInfoRepository> mUserInfoRepositoryProvider, Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider, Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider) {
        this.mContextProvider = mContextProvider;
        this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
        this.mDynamicCommentBeanGreenDaoProvider = mDynamicCommentBeanGreenDaoProvider;
        this.mDynamicDetailBeanV2GreenDaoProvider = mDynamicDetailBeanV2GreenDaoProvider;
    }

    /**
     * Static entry point that only forwards to the constructor, keeping the four providers in the
     * constructor's parameter order.
     */
    public static MembersInjector<BaseDynamicRepository> create(Provider<Application> mContextProvider, Provider<UserInfoRepository> mUserInfoRepositoryProvider, Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider, Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider) {
        return new BaseDynamicRepository_MembersInjector(mContextProvider, mUserInfoRepositoryProvider, mDynamicCommentBeanGreenDaoProvider, mDynamicDetailBeanV2GreenDaoProvider);
    }

    @Override
    public void injectMembers(BaseDynamicRepository instance) {
        // A null target is rejected at once with a NullPointerException instead of failing on the
        // first field write.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are written in declaration order: context, user repository, comment DAO, then
            // detail DAO. If one provider throws, the later fields stay unset.
            instance.mContext = this.mContextProvider.get();
            instance.mUserInfoRepository = this.mUserInfoRepositoryProvider.get();
            instance.mDynamicCommentBeanGreenDao = this.mDynamicCommentBeanGreenDaoProvider.get();
            instance.mDynamicDetailBeanV2GreenDao = this.mDynamicDetailBeanV2GreenDaoProvider.get();
        }
    }

    /**
     * Unlike injectMembers, this and the other static setters do no null check, so a null instance
     * fails with a NullPointerException on the assignment.
     */
    public static void injectMContext(BaseDynamicRepository instance, Provider<Application> mContextProvider) {
        instance.mContext = mContextProvider.get();
    }

    public static void injectMUserInfoRepository(BaseDynamicRepository instance, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
        instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    }

    public static void injectMDynamicCommentBeanGreenDao(BaseDynamicRepository instance, Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider) {
        instance.mDynamicCommentBeanGreenDao = mDynamicCommentBeanGreenDaoProvider.get();
    }

    public static void injectMDynamicDetailBeanV2GreenDao(BaseDynamicRepository instance, Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider) {
        instance.mDynamicDetailBeanV2GreenDao = mDynamicDetailBeanV2GreenDaoProvider.get();
    }


}
