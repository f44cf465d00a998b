/*
 * Builds the object graph that gives a DynamicFragment its DynamicPresenter. A Builder collects a
 * DynamicPresenterModule and an AppComponent, and build() checks that both are present. The
 * constructor then runs initialize, which creates one provider or members injector per dependency,
 * each wired from ones made before it. The Application and ServiceManager come from the
 * AppComponent, the view comes from the module, and the DAOs and repositories are assembled in
 * between. Calling inject runs the fragment injector, which pulls the presenter from a
 * DoubleCheck-wrapped provider, so repeated injections through one component receive the same
 * presenter.
 */
package com.torraren.smart.modules.dynamic.list;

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
import com.torraren.smart.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.local.SendDynamicDataBeanV2GreenDaoImpl_Factory;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDynamicComponent implements DynamicComponent {
  /**
   * Bridges to the parent AppComponent; the DAO providers and several repository providers below
   * read it, so initialize assigns it first.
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

  private MembersInjector<DynamicPresenter> dynamicPresenterMembersInjector;

  private Provider<DynamicContract.View> provideDynamicContractViewProvider;

  private Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoImplProvider;

  private MembersInjector<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplMembersInjector;

  private Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplProvider;

  private Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2GreenDaoImplProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * The only provider in this class wrapped in DoubleCheck, which makes the presenter a single
   * instance per component.
   */
  private Provider<DynamicPresenter> dynamicPresenterProvider;

  private MembersInjector<DynamicFragment> dynamicFragmentMembersInjector;

  /**
   * Private: instances come only from Builder.build(), which has already checked that both
   * required inputs are set.
   */
  private DaggerDynamicComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each field is passed as an argument to later create calls, so using
   * a provider before its assignment would capture null. For example, moving the user-info block
   * above the auth block would hand UserInfoRepository_MembersInjector a null auth provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Keeps the AppComponent reference, then asks it for the Application on every get(); a null
    // reply becomes a NullPointerException with the given message instead of being passed on.
    this.ApplicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // These DAOs need no field injection, so each pairs a no-op members injector with the
    // Application provider.
    this.petInfoBeanGreenDaoImplProvider = PetInfoBeanGreenDaoImpl_Factory.create(
        MembersInjectors.<PetInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.userInfoBeanGreenDaoImplProvider = UserInfoBeanGreenDaoImpl_Factory.create(
        MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicBeanGreenDaoImplProvider = DynamicBeanGreenDaoImpl_Factory.create(
        MembersInjectors.<DynamicBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicDetailBeanV2GreenDaoImplProvider = DynamicDetailBeanV2GreenDaoImpl_Factory.create(
        MembersInjectors.<DynamicDetailBeanV2GreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicCommentBeanGreenDaoImplProvider = DynamicCommentBeanGreenDaoImpl_Factory.create(
        MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), ApplicationProvider);
    // AuthRepository receives all six of its dependencies through field injection; its factory
    // takes only this injector.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);
    // Same bridge pattern as the Application provider, for the ServiceManager taken by the system,
    // upload, user-info, comment and dynamic repository factories.
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.systemRepositoryProvider =
        SystemRepository_Factory.create(serviceManagerProvider, ApplicationProvider);
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
    // The user-info repository depends on the auth and upload repositories, so both are built just
    // above it.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            ApplicationProvider,
            upLoadRepositoryProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    // CommentRepository needs the user-info repository injected, which is why it follows that
    // block.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    this.dynamicPresenterMembersInjector =
        DynamicPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider);
    // The view comes from the module instance set on the Builder, so the presenter is bound to
    // whichever view that module was given.
    this.provideDynamicContractViewProvider =
        DynamicPresenterModule_ProvideDynamicContractViewFactory.create(builder.dynamicPresenterModule);
    this.realAdvertListBeanGreenDaoImplProvider = RealAdvertListBeanGreenDaoImpl_Factory.create(
        MembersInjectors.<RealAdvertListBeanGreenDaoImpl>noOp(), ApplicationProvider);
    // Unlike the other DAOs, this one has a field filled from RealAdvertListBeanGreenDaoImpl, so
    // that provider is created first.
    this.allAdvertListBeanGreenDaoImplMembersInjector =
        AllAdvertListBeanGreenDaoImpl_MembersInjector.create(realAdvertListBeanGreenDaoImplProvider);
    this.allAdvertListBeanGreenDaoImplProvider =
        AllAdvertListBeanGreenDaoImpl_Factory.create(
            allAdvertListBeanGreenDaoImplMembersInjector, ApplicationProvider);
    this.sendDynamicDataBeanV2GreenDaoImplProvider = SendDynamicDataBeanV2GreenDaoImpl_Factory.create(
        MembersInjectors.<SendDynamicDataBeanV2GreenDaoImpl>noOp(), ApplicationProvider);
    // Its fields come from the Application, the user-info repository and the comment and detail
    // DAOs, while the ServiceManager goes to the factory.
    this.baseDynamicRepositoryMembersInjector =
        BaseDynamicRepository_MembersInjector.create(
            ApplicationProvider,
            userInfoRepositoryProvider,
            dynamicCommentBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider);
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(
            baseDynamicRepositoryMembersInjector, serviceManagerProvider);
    // DoubleCheck caches the first presenter it creates, so later get() calls, from any thread,
    // return that same object instead of building another.
    this.dynamicPresenterProvider =
        DoubleCheck.provider(
            DynamicPresenter_Factory.create(
                dynamicPresenterMembersInjector,
                provideDynamicContractViewProvider,
                allAdvertListBeanGreenDaoImplProvider,
                dynamicDetailBeanV2GreenDaoImplProvider,
                dynamicCommentBeanGreenDaoImplProvider,
                sendDynamicDataBeanV2GreenDaoImplProvider,
                baseDynamicRepositoryProvider));
    // Created last because it needs the cached presenter provider.
    this.dynamicFragmentMembersInjector =
        DynamicFragment_MembersInjector.create(dynamicPresenterProvider);
  }

  @Override
  public void inject(DynamicFragment fragment) {
    // Sets the fragment's presenter field; the first inject through this component creates the
    // presenter, and later calls reuse it.
    dynamicFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DynamicPresenterModule dynamicPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the parent component are required, and a missing one fails with an
     * IllegalStateException naming its class. Setter order does not matter, since the checks
     * happen only here.
     */
    public DynamicComponent build() {
      if (dynamicPresenterModule == null) {
        throw new IllegalStateException(
            DynamicPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder shareModule(ShareModule shareModule) {
      // Still rejects null with a NullPointerException, even though the module is otherwise
      // ignored.
      Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder dynamicPresenterModule(DynamicPresenterModule dynamicPresenterModule) {
      // Null is rejected here, so build() can only see null when this setter was never called.
      this.dynamicPresenterModule = Preconditions.checkNotNull(dynamicPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
