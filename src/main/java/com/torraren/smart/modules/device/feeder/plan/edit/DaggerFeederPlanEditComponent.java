/*
 * Builds the object graph for the plan-editing screen. The builder needs a presenter module and an
 * app component. initialize turns the module's view provider into a presenter provider, and inject
 * puts that presenter into the activity's field. build must succeed before inject can run, and
 * each component instance keeps one presenter, created on first request and reused afterwards.
 */
package com.torraren.smart.modules.device.feeder.plan.edit;

import com.torraren.smart.base.AppComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeederPlanEditComponent implements FeederPlanEditComponent {
  private Provider<FeederPlanEditContract.View> provideFeederPlanEditContractViewProvider;

  private Provider<FeederPlanEditPresenter> feederPlanEditPresenterProvider;

  private MembersInjector<FeederPlanEditPresenter> feederPlanEditPresenterMembersInjector;

  private MembersInjector<FeederPlanEditActivity> feederPlanEditActivityMembersInjector;

  private DaggerFeederPlanEditComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider or injector is created before the one that uses it, so the presenter factory
   * gets non-null inputs. The app component is checked in build but not read here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.feederPlanEditPresenterMembersInjector =
        FeederPlanEditPresenter_MembersInjector.create();

    this.provideFeederPlanEditContractViewProvider =
        FeederPlanEditPresenterModule_ProvideFeederPlanEditContractViewFactory.create(
            builder.feederPlanEditPresenterModule);

    // DoubleCheck wraps the factory so the first get() creates the presenter and later calls on
    // this component return that same instance.
    this.feederPlanEditPresenterProvider =
        DoubleCheck.provider(
            FeederPlanEditPresenter_Factory.create(
                feederPlanEditPresenterMembersInjector, provideFeederPlanEditContractViewProvider));

    this.feederPlanEditActivityMembersInjector =
        FeederPlanEditActivity_MembersInjector.create(feederPlanEditPresenterProvider);
  }

  @Override
  public void inject(FeederPlanEditActivity activity) {
    feederPlanEditActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeederPlanEditPresenterModule feederPlanEditPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public FeederPlanEditComponent build() {
      // Both setters must be called before build; a missing module or app component throws
      // IllegalStateException naming the missing type.
      if (feederPlanEditPresenterModule == null) {
        throw new IllegalStateException(
            FeederPlanEditPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeederPlanEditComponent(this);
    }

    public Builder feederPlanEditPresenterModule(
        FeederPlanEditPresenterModule feederPlanEditPresenterModule) {
      // checkNotNull rejects null at the setter, so a null argument fails here rather than later
      // in build.
      this.feederPlanEditPresenterModule = Preconditions.checkNotNull(feederPlanEditPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
