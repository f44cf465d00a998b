/*
 * Builds the object graph that gives a FeederPlanActivity its FeederPlanPresenter. The Builder
 * collects an AppComponent and a FeederPlanPresenterModule, and build() checks that both are
 * present before the constructor runs initialize once. initialize chains Provider and
 * MembersInjector objects so that each one draws its dependencies from providers assigned before
 * it. Objects are only asked for when inject() runs the activity's members injector, which pulls
 * the presenter, and through it the repositories and DAOs. Only the presenter provider is wrapped
 * in DoubleCheck, so one component hands out a single presenter; the other providers here add no
 * caching of their own.
 */
package com.torraren.smart.modules.device.feeder.plan;

import android.app.Application;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.FeederHistoryGreenDaoImpl;
import com.torraren.smart.data.source.local.FeederHistoryGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.FeederPlanHistoryGreenDaoImpl;
import com.torraren.smart.data.source.local.FeederPlanHistoryGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.AuthRepository_Factory;
import com.torraren.smart.data.source.repository.AuthRepository_MembersInjector;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.CommentRepository_Factory;
import com.torraren.smart.data.source.repository.CommentRepository_MembersInjector;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.SystemRepository_Factory;
import com.torraren.smart.data.source.repository.UpLoadRepository;
import com.torraren.smart.data.source.repository.UpLoadRepository_Factory;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository_Factory;
import com.torraren.smart.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component implementation whose state is the provider chain set up in initialize; after
 * construction it only reads those fields.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFeederPlanComponent implements FeederPlanComponent {
  // Asks the AppComponent for the Application on every get(). Every DAO and several repositories
  // depend on it.
  private Provider<Application> ApplicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  // Fills AuthRepository fields after the object is created, so AuthRepository needs its providers
  // both here and in its factory.
  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<FeederHistoryGreenDaoImpl> feederHistoryGreenDaoImplProvider;

  private Provider<FeederPlanHistoryGreenDaoImpl> feederPlanHistoryGreenDaoImplProvider;

  private MembersInjector<FeederPlanPresenter> feederPlanPresenterMembersInjector;

  // Yields the view held by the module instance given to the Builder.
  private Provider<FeederPlanContract.View> provideFeederPlanContractViewProvider;

  // Caches its first presenter, so repeated requests within this component return the same object.
  private Provider<FeederPlanPresenter> feederPlanPresenterProvider;

  private MembersInjector<FeederPlanActivity> feederPlanActivityMembersInjector;

  // Private, so instances come only from Builder.build(), which has already rejected a missing
  // module or AppComponent.
  private DaggerFeederPlanComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Assignment order matters: each field must be set before a later factory receives it, or that
  // factory would hold null. For example, authRepositoryProvider is passed into
  // userInfoRepositoryMembersInjector further down.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous factory copies builder.appComponent into its own field, so it does not depend
    // on the Builder afterwards. get() calls the AppComponent each time and throws
    // NullPointerException with the given message if that returns null.
    this.ApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The noOp members injector means no fields are filled after construction; each DAO factory
    // receives only the Application provider.
    this.petInfoBeanGreenDaoImplProvider =
        PetInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<PetInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);

    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);

    this.dynamicBeanGreenDaoImplProvider =
        DynamicBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicBeanGreenDaoImpl>noOp(), ApplicationProvider);

    this.dynamicDetailBeanV2GreenDaoImplProvider =
        DynamicDetailBeanV2GreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicDetailBeanV2GreenDaoImpl>noOp(), ApplicationProvider);

    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), ApplicationProvider);

    // AuthRepository gets the Application and the five DAO providers above injected into its
    // fields.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    // The factory runs authRepositoryMembersInjector on each AuthRepository it builds.
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Same pattern as the Application factory, delegating to AppComponent.serviceManager() with
    // the same null check.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.systemRepositoryProvider =
        SystemRepository_Factory.create(serviceManagerProvider, ApplicationProvider);

    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);

    // UserInfoRepository needs authRepositoryProvider and upLoadRepositoryProvider, which is why
    // both are assigned above.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            ApplicationProvider,
            upLoadRepositoryProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider);

    // Builds the dependency chain CommentRepository -> UserInfoRepository -> AuthRepository ->
    // DAOs -> Application; changing an earlier link changes every later one.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    this.feederHistoryGreenDaoImplProvider =
        FeederHistoryGreenDaoImpl_Factory.create(
            MembersInjectors.<FeederHistoryGreenDaoImpl>noOp(), ApplicationProvider);

    this.feederPlanHistoryGreenDaoImplProvider =
        FeederPlanHistoryGreenDaoImpl_Factory.create(
            MembersInjectors.<FeederPlanHistoryGreenDaoImpl>noOp(), ApplicationProvider);

    // The presenter receives seven providers by field injection, including the two feeder history
    // DAOs that nothing else here uses.
    this.feederPlanPresenterMembersInjector =
        FeederPlanPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            feederHistoryGreenDaoImplProvider,
            feederPlanHistoryGreenDaoImplProvider);

    // The view comes from the module passed to the Builder. FeederPlanActivity builds that module
    // around its container fragment.
    this.provideFeederPlanContractViewProvider =
        FeederPlanPresenterModule_ProvideFeederPlanContractViewFactory.create(
            builder.feederPlanPresenterModule);

    // The view is passed to the presenter factory; DoubleCheck then memoizes the resulting
    // presenter per component.
    this.feederPlanPresenterProvider =
        DoubleCheck.provider(
            FeederPlanPresenter_Factory.create(
                feederPlanPresenterMembersInjector, provideFeederPlanContractViewProvider));

    this.feederPlanActivityMembersInjector =
        FeederPlanActivity_MembersInjector.create(feederPlanPresenterProvider);
  }

  // Passing null makes the members injector throw NullPointerException; otherwise the activity
  // receives the cached presenter provider.
  @Override
  public void inject(FeederPlanActivity feederPlanActivity) {
    feederPlanActivityMembersInjector.injectMembers(feederPlanActivity);
  }

  // Setters may be called in any order; nothing is checked as a whole until build().
  public static final class Builder {
    private FeederPlanPresenterModule feederPlanPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so with neither set the IllegalStateException
     * names FeederPlanPresenterModule, e.g.
     * "com.torraren.smart.modules.device.feeder.plan.FeederPlanPresenterModule must be set".
     */
    public FeederPlanComponent build() {
      if (feederPlanPresenterModule == null) {
        throw new IllegalStateException(
            FeederPlanPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeederPlanComponent(this);
    }

    /**
     * Null is rejected at once by checkNotNull rather than deferred to build().
     */
    public Builder feederPlanPresenterModule(
        FeederPlanPresenterModule feederPlanPresenterModule) {
      this.feederPlanPresenterModule = Preconditions.checkNotNull(feederPlanPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
