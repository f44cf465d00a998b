/*
 * Builds the object graph for the feeder video screen from an AppComponent, a presenter module and
 * a share module, all given through the Builder. initialize() wires providers in dependency order:
 * the application and share policy go into the presenter's members injector, which the presenter
 * factory combines with the view provider. The presenter provider is then cached and handed to the
 * activity injector that inject() uses.
 */
package com.torraren.smart.modules.device.feeder.video;

import android.app.Application;

import com.torraren.smart.base.AppComponent;
import com.zhiyicx.baseproject.impl.share.ShareModule;
import com.zhiyicx.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.zhiyicx.baseproject.share.SharePolicy;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeederVideoComponent implements FeederVideoComponent {
  private Provider<Application> ApplicationProvider;

  private Provider<SharePolicy> provideSharePolicyProvider;

  private MembersInjector<FeederVideoPresenter> feederVideoPresenterMembersInjector;

  private Provider<FeederVideoContract.View> provideFeederVideoContractViewProvider;

  private Provider<FeederVideoPresenter> feederVideoPresenterProvider;

  private MembersInjector<FeederVideoActivity> feederVideoActivityMembersInjector;

  private DaggerFeederVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The AppComponent is captured when the component is initialized, and each get() asks it
    // again; a null Application fails with the given message rather than being injected.
    this.ApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unlike the presenter, this provider is not wrapped in DoubleCheck here, so no caching is
    // added at this point.
    this.provideSharePolicyProvider =
        ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);

    this.feederVideoPresenterMembersInjector =
        FeederVideoPresenter_MembersInjector.create(
            ApplicationProvider, provideSharePolicyProvider);

    this.provideFeederVideoContractViewProvider =
        FeederVideoPresenterModule_ProvideFeederVideoContractViewFactory.create(
            builder.feederVideoPresenterModule);

    // DoubleCheck keeps the first presenter built, so each later get() on this component,
    // including a second inject(), returns that same instance, in line with the component's
    // fragment scope.
    this.feederVideoPresenterProvider =
        DoubleCheck.provider(
            FeederVideoPresenter_Factory.create(
                feederVideoPresenterMembersInjector, provideFeederVideoContractViewProvider));

    // This assignment comes last because it reads feederVideoPresenterProvider; moving it earlier
    // would pass a null provider into the activity injector.
    this.feederVideoActivityMembersInjector =
        FeederVideoActivity_MembersInjector.create(feederVideoPresenterProvider);
  }

  @Override
  public void inject(FeederVideoActivity activity) {
    feederVideoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeederVideoPresenterModule feederVideoPresenterModule;

    private ShareModule shareModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * All three inputs are required; missing ones are reported one at a time, with shareModule
     * checked first.
     */
    public FeederVideoComponent build() {
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (feederVideoPresenterModule == null) {
        throw new IllegalStateException(
            FeederVideoPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeederVideoComponent(this);
    }

    /**
     * The setters reject null immediately, so build()'s checks only catch a module that was never
     * set.
     */
    public Builder feederVideoPresenterModule(FeederVideoPresenterModule feederVideoPresenterModule) {
      this.feederVideoPresenterModule = Preconditions.checkNotNull(feederVideoPresenterModule);
      return this;
    }

    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
