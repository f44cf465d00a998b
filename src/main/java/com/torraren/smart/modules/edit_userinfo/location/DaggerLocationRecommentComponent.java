/*
 * Wires the location recommendation screen. The builder collects a presenter module and an
 * app-level component, and build() rejects either one if it is missing. The constructor then
 * chains providers: the Application feeds the presenter's members injector, and the module
 * supplies the view. Both feed a cached presenter provider, which the activity injector hands to
 * each activity passed to inject(). The Application is fetched from the app component on each
 * get(), not at build time.
 */
package com.torraren.smart.modules.edit_userinfo.location;

import android.app.Application;

import com.torraren.smart.base.AppComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLocationRecommentComponent implements LocationRecommentComponent {
    private Provider<Application> applicationProvider;

    private MembersInjector<LocationRecommentPresenter>
            locationRecommentPresenterMembersInjector;

    private Provider<LocationRecommentContract.View> provideViewProvider;

    private Provider<LocationRecommentPresenter> locationRecommentPresenterProvider;

    private MembersInjector<LocationRecommentActivity>
            locationRecommentActivityMembersInjector;

    private DaggerLocationRecommentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Captures the app component once when initialize runs. Each get() asks it for the
        // Application and throws NullPointerException if that returns null.
        this.applicationProvider =
                new Factory<Application>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.locationRecommentPresenterMembersInjector =
                LocationRecommentPresenter_MembersInjector.create(applicationProvider);

        this.provideViewProvider =
                LocationRecommentPresenterModule_ProvideViewFactory.create(
                        builder.locationRecommentPresenterModule);

        // DoubleCheck builds the presenter on the first get() and returns that same instance
        // afterwards, so every activity injected through this component instance shares one
        // presenter.
        this.locationRecommentPresenterProvider =
                DoubleCheck.provider(
                        LocationRecommentPresenter_Factory.create(
                                locationRecommentPresenterMembersInjector, provideViewProvider));

        // Assigned last because it needs the presenter provider, which needs the view provider and
        // presenter injector above; reordering these steps would pass null fields into create().
        this.locationRecommentActivityMembersInjector =
                LocationRecommentActivity_MembersInjector.create(locationRecommentPresenterProvider);
    }

    /**
     * Sets the activity's presenter from the cached presenter provider; a null activity makes the
     * injector throw NullPointerException.
     */
    @Override
    public void inject(LocationRecommentActivity capturePreviewActivity) {
        locationRecommentActivityMembersInjector.injectMembers(capturePreviewActivity);
    }

    public static final class Builder {
        private LocationRecommentPresenterModule locationRecommentPresenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A missing dependency raises IllegalStateException naming the unset class; the setters
         * below already reject null arguments with NullPointerException.
         */
        public LocationRecommentComponent build() {
            if (locationRecommentPresenterModule == null) {
                throw new IllegalStateException(
                        LocationRecommentPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLocationRecommentComponent(this);
        }

        public Builder locationRecommentPresenterModule(
                LocationRecommentPresenterModule locationRecommentPresenterModule) {
            this.locationRecommentPresenterModule =
                    Preconditions.checkNotNull(locationRecommentPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
