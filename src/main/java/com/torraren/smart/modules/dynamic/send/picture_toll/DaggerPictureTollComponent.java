/*
 * Wires the object graph for PictureTollFragment. The Builder must receive an AppComponent before
 * build(). initialize() turns that component's service manager and application into providers,
 * feeds both into the SystemRepository factory and wraps the result in the fragment's members
 * injector. inject() then only delegates to that injector.
 */
package com.torraren.smart.modules.dynamic.send.picture_toll;

import android.app.Application;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.SystemRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPictureTollComponent implements PictureTollComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<PictureTollFragment> pictureTollFragmentMembersInjector;

  private DaggerPictureTollComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The anonymous provider copies builder.appComponent once when it is created and calls
    // serviceManager() on every get(); a null result throws here instead of reaching the
    // repository.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same pattern as the service manager provider, applied to the Application.
    this.ApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both providers must already be assigned, because the factory keeps the references passed
    // now; a provider that was still null here would stay null inside it.
    this.systemRepositoryProvider =
        SystemRepository_Factory.create(serviceManagerProvider, ApplicationProvider);

    this.pictureTollFragmentMembersInjector =
        PictureTollFragment_MembersInjector.create(systemRepositoryProvider);
  }

  @Override
  public void inject(PictureTollFragment fragment) {
    pictureTollFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public PictureTollComponent build() {
      // A missing AppComponent fails at build() instead of later, when a provider's get() would
      // dereference it.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPictureTollComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
