/*
 * Builds the object graph for the guide screen and injects a GuideActivity. A Builder collects the
 * AppComponent and the GuidePresenterModule, build() checks that both are present, and the private
 * constructor wires every provider once in initialize(). The Application and ServiceManager are
 * fetched from the AppComponent. They feed the local data-access objects and the repositories.
 * Those in turn feed the GuidePresenter's member injector, while the module supplies the
 * presenter's view. inject() is the only entry point after construction, and it hands the activity
 * a presenter built through this chain.
 */
package com.torraren.smart.modules.guide;

import android.app.Application;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.AllAdvertListBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.AllAdvertListBeanGreenDaoImpl_MembersInjector;
import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.RealAdvertListBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.RealAdvertListBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.AuthRepository_Factory;
import com.torraren.smart.data.source.repository.AuthRepository_MembersInjector;
import com.torraren.smart.data.source.repository.CommonRepository;
import com.torraren.smart.data.source.repository.CommonRepository_Factory;
import com.torraren.smart.data.source.repository.CommonRepository_MembersInjector;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.SystemRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerGuideComponent implements GuideComponent {
  // Adapts AppComponent.Application() to a Provider; every local data-access provider and three
  // repository or presenter injectors below read the Application through it.
  private Provider<Application> ApplicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoImplProvider;

  private MembersInjector<AllAdvertListBeanGreenDaoImpl>
      allAdvertListBeanGreenDaoImplMembersInjector;

  private Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplProvider;

  private MembersInjector<CommonRepository> commonRepositoryMembersInjector;

  private Provider<CommonRepository> commonRepositoryProvider;

  private MembersInjector<GuidePresenter> guidePresenterMembersInjector;

  private Provider<GuideContract.View> provideGuideContractViewProvider;

  private Provider<GuidePresenter> guidePresenterProvider;

  private MembersInjector<GuideActivity> guideActivityMembersInjector;

  private DaggerGuideComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each provider is passed by its current field value, so any provider must be
  // assigned before a later line hands it on, or null would be captured. For example, moving the
  // authRepositoryMembersInjector assignment above the five providers it takes would wire nulls
  // into it.
  private void initialize(final Builder builder) {
    this.ApplicationProvider =
        new Factory<Application>() {
          // Reads builder.appComponent when the factory object is created; build() has already
          // guaranteed it is non-null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Calls the AppComponent on every get() with no caching here, and turns a null
            // Application into an immediate failure instead of a later null dereference.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // These data-access providers take no-op member injectors, so they need nothing beyond the
    // Application passed to their factories.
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
    // AuthRepository receives the Application and five data-access providers through member
    // injection rather than through its constructor, so its factory takes only this injector.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);
    // Same adapter pattern as ApplicationProvider, here for the ServiceManager that
    // SystemRepository needs.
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
    // realAdvertListBeanGreenDaoImplProvider is shared: it feeds the AllAdvertListBeanGreenDaoImpl
    // injector below and is also passed directly to the presenter injector.
    this.realAdvertListBeanGreenDaoImplProvider =
        RealAdvertListBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<RealAdvertListBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.allAdvertListBeanGreenDaoImplMembersInjector =
        AllAdvertListBeanGreenDaoImpl_MembersInjector.create(
            realAdvertListBeanGreenDaoImplProvider);
    // AllAdvertListBeanGreenDaoImpl takes the Application in its factory and the real-advert
    // provider through its members injector, so the injector on the previous line must already
    // exist.
    this.allAdvertListBeanGreenDaoImplProvider =
        AllAdvertListBeanGreenDaoImpl_Factory.create(
            allAdvertListBeanGreenDaoImplMembersInjector, ApplicationProvider);
    this.commonRepositoryMembersInjector = CommonRepository_MembersInjector.create(ApplicationProvider);
    this.commonRepositoryProvider =
        CommonRepository_Factory.create(commonRepositoryMembersInjector);
    // Collects the Application, the three repositories and both advert data-access providers; they
    // are applied to each new GuidePresenter after its constructor runs.
    this.guidePresenterMembersInjector =
        GuidePresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            allAdvertListBeanGreenDaoImplProvider,
            realAdvertListBeanGreenDaoImplProvider,
            commonRepositoryProvider);
    // The view comes from the module instance given to the Builder, so every presenter built here
    // gets that same view object.
    this.provideGuideContractViewProvider =
        GuidePresenterModule_ProvideGuideContractViewFactory.create(builder.guidePresenterModule);
    this.guidePresenterProvider =
        GuidePresenter_Factory.create(
            guidePresenterMembersInjector, provideGuideContractViewProvider);
    // Final link of the chain; the activity's injector pulls a presenter from
    // guidePresenterProvider whenever injectMembers runs.
    this.guideActivityMembersInjector = GuideActivity_MembersInjector.create(guidePresenterProvider);
  }

  @Override
  public void inject(GuideActivity activity) {
    // Each call runs the activity injector once, which assigns the activity's presenter from the
    // provider chain built in initialize().
    guideActivityMembersInjector.injectMembers(activity);
  }

  // Both dependencies are mandatory; the setters reject null immediately and build() rejects any
  // that were never set.
  public static final class Builder {
    private GuidePresenterModule guidePresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public GuideComponent build() {
      // Fails fast with the module's class name, so a missing guidePresenterModule(...) call is
      // reported here rather than as a null later in initialize().
      if (guidePresenterModule == null) {
        throw new IllegalStateException(
            GuidePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGuideComponent(this);
    }

    public Builder guidePresenterModule(GuidePresenterModule guidePresenterModule) {
      this.guidePresenterModule = Preconditions.checkNotNull(guidePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
