/*
 * Assembles the objects that a HeadPortraitViewActivity needs. The Builder collects an
 * AppComponent and a HeadPortraitViewPresenterModule, and the private constructor hands them to
 * initialize. initialize wires the providers in dependency order: Application and ServiceManager
 * come from the AppComponent, the GreenDao DAO providers are built on the Application, the
 * repositories are built on those, and the presenter and the activity injector come last. inject
 * then passes the activity to the activity members injector, which sets its presenter. Of the
 * providers built here, only the presenter provider is wrapped in DoubleCheck, so one component
 * instance hands out a single presenter.
 */
package com.torraren.smart.modules.personal_center.portrait;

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

@SuppressWarnings("unchecked")
public final class DaggerHeadPortraitViewComponent implements HeadPortraitViewComponent {
  /**
   * Supplies the Application held by the AppComponent; each get asks the AppComponent again and
   * throws if it returns null.
   */
  private Provider<Application> ApplicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl>
      dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl>
      dynamicCommentBeanGreenDaoImplProvider;

  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private MembersInjector<HeadPortraitViewPresenter>
      headPortraitViewPresenterMembersInjector;

  private Provider<HeadPortraitViewContract.View>
      provideHeadPortraitViewContractViewProvider;

  private Provider<HeadPortraitViewPresenter> headPortraitViewPresenterProvider;

  private MembersInjector<HeadPortraitViewActivity>
      headPortraitViewActivityMembersInjector;

  /**
   * Reachable only through Builder.build, which has already checked that both the module and the
   * AppComponent are set.
   */
  private DaggerHeadPortraitViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments must stay in this order, because each provider field is read by a later factory
   * call. For example, userInfoRepositoryMembersInjector takes authRepositoryProvider, and
   * commentRepositoryMembersInjector takes userInfoRepositoryProvider. If an assignment moved
   * below its first use, that factory would be handed null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.ApplicationProvider =
        new Factory<Application>() {
          // The AppComponent is read from the builder once, when this provider is created, so
          // later builder changes do not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each DAO provider gets a no-op members injector, so its only input is the Application
    // provider and no fields are injected after construction.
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
            MembersInjectors.<DynamicDetailBeanV2GreenDaoImpl>noOp(),
            ApplicationProvider);

    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(),
            ApplicationProvider);

    // AuthRepository receives the Application and all five DAO providers through this members
    // injector, and its factory is given only the injector.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    this.authRepositoryProvider =
        AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Follows the same pattern as the Application provider: it reads the AppComponent on each get
    // and rejects a null ServiceManager.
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

    this.upLoadRepositoryProvider =
        UpLoadRepository_Factory.create(serviceManagerProvider);

    // The repositories chain here: UserInfoRepository needs authRepositoryProvider and
    // upLoadRepositoryProvider, so both must already be assigned.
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

    // CommentRepository depends on UserInfoRepository, so it sits at the end of the repository
    // chain and is wired after it.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(
            commentRepositoryMembersInjector, serviceManagerProvider);

    // The presenter's six dependencies are collected here and applied by member injection,
    // separately from the view it gets from the module.
    this.headPortraitViewPresenterMembersInjector =
        HeadPortraitViewPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            userInfoRepositoryProvider);

    // The view given to the presenter comes from the module instance set on the builder, so it is
    // fixed when the component is built.
    this.provideHeadPortraitViewContractViewProvider =
        HeadPortraitViewPresenterModule_ProvideHeadPortraitViewContractViewFactory
            .create(builder.headPortraitViewPresenterModule);

    // DoubleCheck keeps the first presenter it creates. For example, two activities injected by
    // the same component instance both receive that one presenter.
    this.headPortraitViewPresenterProvider =
        DoubleCheck.provider(
            HeadPortraitViewPresenter_Factory.create(
                headPortraitViewPresenterMembersInjector,
                provideHeadPortraitViewContractViewProvider));

    this.headPortraitViewActivityMembersInjector =
        HeadPortraitViewActivity_MembersInjector.create(headPortraitViewPresenterProvider);
  }

  /**
   * The activity must not be null; the members injector throws NullPointerException for a null
   * instance.
   */
  @Override
  public void inject(HeadPortraitViewActivity headPortraitViewActivity) {
    headPortraitViewActivityMembersInjector.injectMembers(headPortraitViewActivity);
  }

  /**
   * Both setters must be called before build, and each one rejects null at once.
   */
  public static final class Builder {
    private HeadPortraitViewPresenterModule headPortraitViewPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first. If neither value was set, the exception names only the module.
     */
    public HeadPortraitViewComponent build() {
      if (headPortraitViewPresenterModule == null) {
        throw new IllegalStateException(
            HeadPortraitViewPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHeadPortraitViewComponent(this);
    }

    /**
     * Returns this so the two setters can be chained before build.
     */
    public Builder headPortraitViewPresenterModule(
        HeadPortraitViewPresenterModule headPortraitViewPresenterModule) {
      this.headPortraitViewPresenterModule =
          Preconditions.checkNotNull(headPortraitViewPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
