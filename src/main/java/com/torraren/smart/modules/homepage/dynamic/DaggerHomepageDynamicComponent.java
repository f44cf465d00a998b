/*
 * Wires the object graph that injects a HomepageDynamicFragment. The Builder collects an
 * AppComponent, a HomepageDynamicPresenterModule and a ShareModule, and build checks that all
 * three are present. The constructor then runs initialize once, which links providers for the
 * DAOs, the repositories, the share policy, the view and finally the presenter. The Application
 * and the ServiceManager come from AppComponent, and everything else is built from factories here.
 * inject hands the fragment to its members injector, which draws on a presenter provider cached
 * per component instance.
 */
package com.torraren.smart.modules.homepage.dynamic;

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

public final class DaggerHomepageDynamicComponent implements HomepageDynamicComponent {
  /**
   * Each of these fields holds a provider or members injector that initialize sets once and never
   * reassigns; none is final, so they can be used only after the constructor returns.
   */
  private Provider<Application> ApplicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<SharePolicy> provideSharePolicyProvider;

  private MembersInjector<HomepageDynamicPresenter> homepageDynamicPresenterMembersInjector;

  private Provider<HomepageDynamicContract.View> provideHomepageDynamicContractViewProvider;

  private Provider<HomepageDynamicPresenter> homepageDynamicPresenterProvider;

  private MembersInjector<HomepageDynamicFragment> homepageDynamicFragmentMembersInjector;

  /**
   * Private, so instances come only through Builder.build, which has already checked that both
   * modules and the AppComponent are present.
   */
  private DaggerHomepageDynamicComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each create call captures the provider references as they
   * stand at that moment, so a provider must be assigned before any later line passes it on, or
   * the dependent factory would hold null. For example, authRepositoryMembersInjector needs the
   * five DAO providers above it, and commentRepositoryMembersInjector needs
   * userInfoRepositoryProvider.
   */
  private void initialize(final Builder builder) {
    // Wraps the AppComponent's Application in a Provider; if the component returns null, each
    // get() throws a NullPointerException with the message below, and nothing fails at build time.
    this.ApplicationProvider =
        new Factory<Application>() {
          // Copied from the builder when this factory is created, so later calls to the builder's
          // setters do not reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The DAO implementations need no field injection, hence the no-op members injectors; each
    // takes the Application as its only dependency.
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

    // AuthRepository gets its field values through this injector, which draws on the Application
    // and all five DAO providers.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Same pattern as the Application provider: the ServiceManager is taken from AppComponent, and
    // a null result throws on get().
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

    // UserInfoRepository depends on AuthRepository and UpLoadRepository, so it comes after both;
    // CommentRepository and BaseDynamicRepository in turn depend on userInfoRepositoryProvider.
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

    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    this.baseDynamicRepositoryMembersInjector =
        BaseDynamicRepository_MembersInjector.create(
            ApplicationProvider,
            userInfoRepositoryProvider,
            dynamicCommentBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider);

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(
            baseDynamicRepositoryMembersInjector, serviceManagerProvider);

    // The share policy comes from the ShareModule instance passed to the Builder.
    this.provideSharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);

    // The presenter gets the same base dependencies as other presenters, plus the dynamic-detail
    // DAO, the dynamic repository and the share policy.
    this.homepageDynamicPresenterMembersInjector =
        HomepageDynamicPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            baseDynamicRepositoryProvider,
            provideSharePolicyProvider);

    // The view is whatever HomepageDynamicPresenterModule provides, and the module instance is
    // fixed at build time.
    this.provideHomepageDynamicContractViewProvider =
        HomepageDynamicPresenterModule_ProvideHomepageDynamicContractViewFactory.create(
            builder.homepageDynamicPresenterModule);

    // DoubleCheck caches the first presenter built, so every fragment injected through this
    // component shares one presenter instance. For example, two inject calls yield one presenter,
    // while a second component built from a new Builder creates its own. None of the other
    // providers here has this wrapper.
    this.homepageDynamicPresenterProvider =
        DoubleCheck.provider(
            HomepageDynamicPresenter_Factory.create(
                homepageDynamicPresenterMembersInjector, provideHomepageDynamicContractViewProvider));

    this.homepageDynamicFragmentMembersInjector =
        HomepageDynamicFragment_MembersInjector.create(homepageDynamicPresenterProvider);
  }

  /**
   * Delegates to the fragment's members injector, which is the only consumer of the presenter
   * provider in this component.
   */
  @Override
  public void inject(HomepageDynamicFragment homepageDynamicFragment) {
    homepageDynamicFragmentMembersInjector.injectMembers(homepageDynamicFragment);
  }

  /**
   * Collects the three inputs the component needs; each setter rejects null with a
   * NullPointerException and returns the builder for chaining, and calling a setter twice keeps
   * the last value.
   */
  public static final class Builder {
    private HomepageDynamicPresenterModule homepageDynamicPresenterModule;

    private ShareModule shareModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The checks run in a fixed order: ShareModule, then the presenter module, then AppComponent.
     * With nothing set, the IllegalStateException therefore names ShareModule, and only the first
     * missing input is reported.
     */
    public HomepageDynamicComponent build() {
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (homepageDynamicPresenterModule == null) {
        throw new IllegalStateException(
            HomepageDynamicPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each call builds a separate component with its own providers, so its presenter cache is
      // not shared with earlier builds.
      return new DaggerHomepageDynamicComponent(this);
    }

    public Builder homepageDynamicPresenterModule(
        HomepageDynamicPresenterModule homepageDynamicPresenterModule) {
      this.homepageDynamicPresenterModule = Preconditions.checkNotNull(homepageDynamicPresenterModule);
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
