/*
 * Completes a constructed LocationRecommentPresenter by setting mContext from the Application
 * provider and then invoking the base presenter's setupListeners; the presenter factory runs it
 * right after the constructor.
 */
package com.torraren.smart.modules.edit_userinfo.location;

import android.app.Application;

import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LocationRecommentPresenter_MembersInjector implements MembersInjector<LocationRecommentPresenter> {
    private final Provider<Application> mContextProvider;

    public LocationRecommentPresenter_MembersInjector(Provider<Application> mContextProvider) {
        this.mContextProvider = mContextProvider;
    }

    public static MembersInjector<LocationRecommentPresenter> create(
            Provider<Application> mContextProvider) {
        return new LocationRecommentPresenter_MembersInjector(mContextProvider);
    }

    @Override
    public void injectMembers(LocationRecommentPresenter instance) {
        // A null instance is rejected before either step runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The context is injected first, so it is already set when the listener setup on the next
        // line runs.
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
    }
}
