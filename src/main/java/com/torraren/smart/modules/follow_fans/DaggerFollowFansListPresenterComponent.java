/*
 * Builds the object graph that gives a FollowFansListFragment its presenter. The Builder must
 * receive a FollowFansListPresenterModule and an AppComponent before build succeeds. The
 * constructor then runs initialize, which takes Application and ServiceManager from the
 * AppComponent and passes them into the DAO factories, then the repositories, then the presenter
 * factory. Because the presenter provider is wrapped in DoubleCheck, one component instance hands
 * the same presenter to every fragment it injects. The inject method hands the fragment to the
 * members injector that initialize builds last.
 */
package com.torraren.smart.modules.follow_fans;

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

public final class DaggerFollowFansListPresenterComponent implements FollowFansListPresenterComponent {
  /**
   * Each get() calls appComponent.Application() again, because this provider caches nothing
   * itself; it feeds every DAO, AuthRepository, SystemRepository, UserInfoRepository and the
   * presenter.
   */
  private Provider<Application> ApplicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  /**
   * Fills AuthRepository's fields after construction; authRepositoryProvider is built from it.
   */
  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private MembersInjector<FollowFansListPresenter> followFansListPresenterMembersInjector;

  private Provider<FollowFansListContract.View> provideFollowFansListContractViewProvider;

  /**
   * Memoized by DoubleCheck, so the first presenter created is reused by later injections through
   * this component.
   */
  private Provider<FollowFansListPresenter> followFansListPresenterProvider;

  private MembersInjector<FollowFansListFragment> followFansListFragmentMembersInjector;

  /**
   * Reachable only through Builder.build, which has already checked that the module and
   * AppComponent are both set.
   */
  private DaggerFollowFansListPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider field is read by later factory calls, so it must be assigned
   * before them. For example, authRepositoryProvider must exist before
   * userInfoRepositoryMembersInjector, or that injector would capture a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.ApplicationProvider =
        new Factory<Application>() {
          // The builder's appComponent is read once, when this factory is created, so later
          // changes to the Builder do not affect it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // If the AppComponent returns null, checkNotNull throws a NullPointerException with
            // this message instead of passing null on.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // MembersInjectors.noOp means no field injection runs on the DAO after construction; it
    // receives Application only through its factory.
    this.petInfoBeanGreenDaoImplProvider =
        PetInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.dynamicBeanGreenDaoImplProvider =
        DynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.dynamicDetailBeanV2GreenDaoImplProvider =
        DynamicDetailBeanV2GreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), ApplicationProvider);

    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    // AuthRepository gets Application and all five DAO providers by field injection, so these five
    // must be assigned above this line.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    // This factory takes only the members injector, so AuthRepository gets all its dependencies
    // through fields.
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Follows the same pattern as ApplicationProvider: each get() reads serviceManager() from the
    // AppComponent and rejects null.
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

    // Depends on authRepositoryProvider and upLoadRepositoryProvider, so it must come after both.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            ApplicationProvider,
            upLoadRepositoryProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    // CommentRepository receives UserInfoRepository by field injection, which is why it is built
    // after userInfoRepositoryProvider.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // The presenter gets six providers by field injection; each must be assigned before this call.
    this.followFansListPresenterMembersInjector =
        FollowFansListPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            userInfoRepositoryProvider);

    // The view comes from the module handed to the Builder; build guarantees that module is not
    // null.
    this.provideFollowFansListContractViewProvider =
        FollowFansListPresenterModule_ProvideFollowFansListContractViewFactory.create(
            builder.followFansListPresenterModule);

    // DoubleCheck.provider creates the presenter lazily on the first get() and returns that same
    // instance afterwards, with thread-safe initialization.
    this.followFansListPresenterProvider =
        DoubleCheck.provider(
            FollowFansListPresenter_Factory.create(
                followFansListPresenterMembersInjector,
                provideFollowFansListContractViewProvider));

    // Built last because it needs the memoized presenter provider; inject depends on this field.
    this.followFansListFragmentMembersInjector =
        FollowFansListFragment_MembersInjector.create(followFansListPresenterProvider);
  }

  /**
   * Sets the fragment's mFollowFansListPresenter; a null fragment makes the injector throw a
   * NullPointerException.
   */
  @Override
  public void inject(FollowFansListFragment fragment) {
    followFansListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Each setter rejects null immediately, and build rejects any value that was never set.
   */
  public static final class Builder {
    private FollowFansListPresenterModule followFansListPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so if both values are missing the exception names
     * FollowFansListPresenterModule.
     */
    public FollowFansListPresenterComponent build() {
      if (followFansListPresenterModule == null) {
        throw new IllegalStateException(
            FollowFansListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFollowFansListPresenterComponent(this);
    }

    /**
     * A null argument throws a NullPointerException; calling the setter again replaces the earlier
     * module; it returns this so calls can be chained.
     */
    public Builder followFansListPresenterModule(
        FollowFansListPresenterModule followFansListPresenterModule) {
      this.followFansListPresenterModule =
          Preconditions.checkNotNull(followFansListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
