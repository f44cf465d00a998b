/*
 * Fills five fields of an existing UserInfoRepository from their own providers: two local
 * data-access objects, an AuthRepository, the Application context and an UpLoadRepository.
 * injectMembers sets all five in one pass after a null check. The static inject methods each set a
 * single field from a provider the caller passes in. Providers are supplied once, through the
 * constructor or create(), and kept as final fields. Every injection asks a provider again, so
 * whether instances are shared depends on the providers.
 */
package com.torraren.smart.data.source.repository;

import android.app.Application;

import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoRepository_MembersInjector implements MembersInjector<UserInfoRepository> {
    private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;
    private final Provider<DynamicBeanGreenDaoImpl> mDynamicBeanGreenDaoProvider;
    private final Provider<AuthRepository> mAuthRepositoryProvider;
    private final Provider<Application> mContextProvider;
    private final Provider<UpLoadRepository> mUpLoadRepositoryProvider;

    public UserInfoRepository_MembersInjector(
            Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
            Provider<DynamicBeanGreenDaoImpl> mDynamicBeanGreenDaoProvider,
            Provider<AuthRepository> mAuthRepositoryProvider,
            Provider<Application> mContextProvider,
            Provider<UpLoadRepository> mUpLoadRepositoryProvider) {
        this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.mDynamicBeanGreenDaoProvider = mDynamicBeanGreenDaoProvider;
        this.mAuthRepositoryProvider = mAuthRepositoryProvider;
        this.mContextProvider = mContextProvider;
        this.mUpLoadRepositoryProvider = mUpLoadRepositoryProvider;
    }

    public static MembersInjector<UserInfoRepository> create(
            Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
            Provider<DynamicBeanGreenDaoImpl> mDynamicBeanGreenDaoProvider,
            Provider<AuthRepository> mAuthRepositoryProvider,
            Provider<Application> mContextProvider,
            Provider<UpLoadRepository> mUpLoadRepositoryProvider) {
        return new UserInfoRepository_MembersInjector(
            mUserInfoBeanGreenDaoProvider,
            mDynamicBeanGreenDaoProvider,
            mAuthRepositoryProvider,
            mContextProvider,
            mUpLoadRepositoryProvider);
    }

    @Override
    public void injectMembers(UserInfoRepository instance) {
        // A null target fails before any provider is called, so a bad call leaves no provider side
        // effects.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are written directly, so they must be visible from this package. They are
        // assigned in this order, and if a provider throws partway, the earlier fields stay set
        // while the later ones keep their old values.
        instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
        instance.mDynamicBeanGreenDao = mDynamicBeanGreenDaoProvider.get();
        instance.mAuthRepository = mAuthRepositoryProvider.get();
        instance.mContext = mContextProvider.get();
        instance.mUpLoadRepository = mUpLoadRepositoryProvider.get();
    }

    /**
     * Unlike injectMembers, these single-field setters do not check the instance first. A null
     * instance only shows up as a NullPointerException at the assignment.
     */
    public static void injectMUserInfoBeanGreenDao(
            UserInfoRepository instance, Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
        instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
    }

    public static void injectMDynamicBeanGreenDao(
            UserInfoRepository instance, Provider<DynamicBeanGreenDaoImpl> mDynamicBeanGreenDaoProvider) {
        instance.mDynamicBeanGreenDao = mDynamicBeanGreenDaoProvider.get();
    }

    public static void injectMAuthRepository(
            UserInfoRepository instance, Provider<AuthRepository> mAuthRepositoryProvider) {
        instance.mAuthRepository = mAuthRepositoryProvider.get();
    }

    public static void injectMContext(
            UserInfoRepository instance, Provider<Application> mContextProvider) {
        instance.mContext = mContextProvider.get();
    }

    /**
     * Lets a caller set or replace just the upload dependency without touching the other four
     * fields.
     */
    public static void injectMUpLoadRepository(
            UserInfoRepository instance, Provider<UpLoadRepository> mUpLoadRepositoryProvider) {
        instance.mUpLoadRepository = mUpLoadRepositoryProvider.get();
    }
}
