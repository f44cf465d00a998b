/*
 * Builds the injection graph for DynamicDetailActivity. The Builder gathers a
 * DynamicDetailPresenterModule, a ShareModule and an AppComponent. initialize chains providers
 * from the Application and ServiceManager exposed by AppComponent, through the greenDAO cache
 * classes and the repositories, up to DynamicDetailPresenter, whose provider the activity's
 * members injector receives. Providers must be created in dependency order, because each factory
 * is handed the provider fields assigned before it. The share policy and presenter providers are
 * wrapped in DoubleCheck, so each hands back one instance per component; the other providers are
 * not cached here.
 */
package com.torraren.smart.modules.dynamic.detail;

import android.app.Application;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.AuthRepository_Factory;
import com.torraren.smart.data.source.repository.AuthRepository_MembersInjector;
import com.torraren.smart.data.source.repository.BaseDynamicRepository;
import com.torraren.smart.data.source.repository.BaseDynamicRepository_Factory;
import com.torraren.smart.data.source.repository.BaseDynamicRepository_MembersInjector;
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

import com.zhiyicx.baseproject.impl.share.ShareModule;
import com.zhiyicx.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.zhiyicx.baseproject.share.SharePolicy;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects DynamicDetailActivity (hand-written in the style of DaggerDigListPresenterComponent). The whole provider graph is wired once in the constructor, and only the
 * presenter provider keeps its instance.
 */
public final class DaggerDynamicDetailComponent implements DynamicDetailComponent {
  /**
   * Each get asks the AppComponent again; a null Application fails at once in checkNotNull with
   * NullPointerException instead of reaching a constructor.
   */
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

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<SharePolicy> provideSharePolicyProvider;

  private MembersInjector<DynamicDetailPresenter> dynamicDetailPresenterMembersInjector;

  private Provider<DynamicDetailContract.View> provideDynamicDetailContractViewProvider;

  private Provider<DynamicDetailPresenter> dynamicDetailPresenterProvider;

  private MembersInjector<DynamicDetailActivity> dynamicDetailActivityMembersInjector;

  /**
   * Private, so an instance only comes from Builder.build, after all three modules have been
   * checked as set.
   */
  private DaggerDynamicDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every statement reads provider fields assigned above it, and moving one earlier
   * would hand a still-null field to its factory.
   */
  private void initialize(final Builder builder) {

    this.ApplicationProvider =
        new Factory<Application>() {
          // The AppComponent is copied into the factory when initialize runs, so later changes to
          // the Builder do not reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The five cache providers get MembersInjectors.noOp(), so no field injection follows
    // construction; each needs only the Application.
    this.petInfoBeanGreenDaoImplProvider =
        PetInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.dynamicBeanGreenDaoImplProvider =
        DynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.dynamicDetailBeanV2GreenDaoImplProvider =
        DynamicDetailBeanV2GreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    // AuthRepository takes everything through field injection, which is why its factory below
    // receives only this injector and no constructor provider.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Same pattern as the Application provider: the ServiceManager is fetched from AppComponent on
    // every get, and null is rejected.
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

    // UserInfoRepository's fields draw on authRepositoryProvider and upLoadRepositoryProvider, so
    // both must be assigned before this line.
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

    // CommentRepository's field injection depends on userInfoRepositoryProvider, so it can only be
    // built after the user info chain above.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // Matches BaseDynamicRepository_Factory: the ServiceManager goes to the constructor, while the
    // Application, UserInfoRepository and the two dynamic caches arrive afterwards by field
    // injection.
    this.baseDynamicRepositoryMembersInjector =
        BaseDynamicRepository_MembersInjector.create(
            ApplicationProvider,
            userInfoRepositoryProvider,
            dynamicCommentBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider);

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(
            baseDynamicRepositoryMembersInjector, serviceManagerProvider);

    // DoubleCheck calls the ShareModule provider on the first get and returns that same
    // SharePolicy on every later get from this component.
    this.provideSharePolicyProvider =
        DoubleCheck.provider(ShareModule_ProvideSharePolicyFactory.create(builder.shareModule));

    // The presenter's fields are filled from eleven providers, including the ServiceManager
    // directly alongside the repositories that are themselves built on it.
    this.dynamicDetailPresenterMembersInjector =
        DynamicDetailPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            serviceManagerProvider,
            userInfoRepositoryProvider,
            baseDynamicRepositoryProvider,
            provideSharePolicyProvider);

    // The view is whatever DynamicDetailPresenterModule was given to the Builder; build guarantees
    // that module is non-null.
    this.provideDynamicDetailContractViewProvider =
        DynamicDetailPresenterModule_ProvideDynamicDetailContractViewFactory.create(
            builder.dynamicDetailPresenterModule);

    // Cached with DoubleCheck, so injecting twice through one component (for example after the
    // activity is recreated with the same component) yields the same presenter, still bound to the
    // module's original view.
    this.dynamicDetailPresenterProvider =
        DoubleCheck.provider(
            DynamicDetailPresenter_Factory.create(
                dynamicDetailPresenterMembersInjector, provideDynamicDetailContractViewProvider));

    // The activity's injector holds the presenter provider, not a presenter, so creating the
    // presenter waits until inject is called.
    this.dynamicDetailActivityMembersInjector =
        DynamicDetailActivity_MembersInjector.create(dynamicDetailPresenterProvider);
  }

  /**
   * Fills the activity's injected fields; the first call is the one that creates the presenter and
   * its repositories.
   */
  @Override
  public void inject(DynamicDetailActivity activity) {
    dynamicDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the three modules; every one is required, and there are no defaults.
   */
  public static final class Builder {
    private DynamicDetailPresenterModule dynamicDetailPresenterModule;

    private ShareModule shareModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in this order, and the first missing module throws: with only the presenter
     * module set, the message names ShareModule as the one that must be set.
     */
    public DynamicDetailComponent build() {
      if (dynamicDetailPresenterModule == null) {
        throw new IllegalStateException(
            DynamicDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicDetailComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on a null argument here, so build's null checks
     * only catch a setter that was never called; returning this allows chained calls.
     */
    public Builder dynamicDetailPresenterModule(DynamicDetailPresenterModule dynamicDetailPresenterModule) {
      this.dynamicDetailPresenterModule = Preconditions.checkNotNull(dynamicDetailPresenterModule);
      return this;
    }

    /**
     * Same contract as the other setters: a null value is refused here, and the builder is
     * returned for chaining.
     */
    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    /**
     * The AppComponent supplies both the Application and the ServiceManager for the whole graph.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
