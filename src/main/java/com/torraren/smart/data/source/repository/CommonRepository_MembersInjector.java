/*
 * Sets the Application context field of an already built CommonRepository from a provider. The
 * instance method throws a NullPointerException for a null repository. The static injectMContext
 * makes the same assignment with a provider passed in, without that check.
 */
package com.torraren.smart.data.source.repository;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonRepository_MembersInjector implements MembersInjector<CommonRepository> {
    private final Provider<Application> mContextProvider;

    public CommonRepository_MembersInjector(Provider<Application> mContextProvider) {
        this.mContextProvider = mContextProvider;
    }

    public static MembersInjector<CommonRepository> create(Provider<Application> mContextProvider) {
        return new CommonRepository_MembersInjector(mContextProvider);
    }

    @Override
    public void injectMembers(CommonRepository instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mContext = this.mContextProvider.get();
        }
    }

    public static void injectMContext(CommonRepository instance, Provider<Application> mContextProvider) {
        instance.mContext = mContextProvider.get();
    }
}
