/*
 * Fills a LocationRecommentActivity's presenter field from a presenter provider; the component
 * creates this injector once and calls injectMembers for each activity it injects.
 */
package com.torraren.smart.modules.edit_userinfo.location;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LocationRecommentActivity_MembersInjector
        implements MembersInjector<LocationRecommentActivity> {
    private final Provider<LocationRecommentPresenter> mPresenterProvider;

    public LocationRecommentActivity_MembersInjector(
            Provider<LocationRecommentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<LocationRecommentActivity> create(
            Provider<LocationRecommentPresenter> mPresenterProvider) {
        return new LocationRecommentActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(LocationRecommentActivity instance) {
        // A null instance is rejected before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Hands the provider to the base activity's injector for mPresenter; with the component's
        // cached provider, each activity gets the same presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
