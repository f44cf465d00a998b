/*
 * Builds the object graph for the scan-code screen. A Builder collects a ScanCodePresenterModule
 * and an AppComponent. initialize then wires providers from the application and service manager up
 * through local DAOs, repositories and the presenter, and inject hands that presenter to a
 * ScanCodeActivity. Providers are chained by reference, so each one must exist before anything
 * that depends on it is built. Only the presenter is cached, one per component instance.
 */
package com.torraren.smart.modules.home.mine.scan;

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

public final class DaggerScanCodeComponent implements ScanCodeComponent {
  /**
   * Supplies the Application from the parent AppComponent; all five DAOs, several repositories and
   * the presenter draw on it.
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

  private MembersInjector<ScanCodePresenter> scanCodePresenterMembersInjector;

  private Provider<ScanCodeContract.View> provideScanCodeContractViewProvider;

  private Provider<ScanCodePresenter> scanCodePresenterProvider;

  private MembersInjector<ScanCodeActivity> scanCodeActivityMembersInjector;

  /**
   * Private: instances come only from Builder.build, which has already checked that both
   * dependencies are set.
   */
  private DaggerScanCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider in dependency order. Each factory or injector captures the provider
   * references it is given at this moment, so moving an assignment below its first use would pass
   * a null provider onward.
   */
  private void initialize(final Builder builder) {

    this.ApplicationProvider =
        new Factory<Application>() {
          // Captured when the provider is created, so a later change to the builder does not reach
          // it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Asked again on every get; a null Application from the AppComponent becomes a
            // NullPointerException here instead of a null field further down.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The five DAO providers take no-op member injectors, so only the Application passed to their
    // constructors is supplied. None is wrapped in DoubleCheck, so this component does not cache
    // them.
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

    // AuthRepository receives the Application and all five DAOs through field injection; its
    // factory runs this injector on each instance it builds.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Same pattern as the Application provider: fetched from the AppComponent on each get and
    // rejected if null.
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

    // UserInfoRepository depends on the auth and upload repositories, so both providers above must
    // be set first; CommentRepository in turn depends on this one.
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

    // Fills the presenter's injected fields, including mUserInfoRepository, with the application,
    // repository and user-info DAO providers built above.
    this.scanCodePresenterMembersInjector =
        ScanCodePresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            userInfoRepositoryProvider);

    // The view comes from the module passed to the Builder, which ties the presenter to the screen
    // that built this component.
    this.provideScanCodeContractViewProvider =
        ScanCodePresenterModule_ProvideScanCodeContractViewFactory.create(
            builder.scanCodePresenterModule);

    // DoubleCheck makes the first get build the presenter, inject its fields and store it; later
    // gets from this component return that same instance.
    this.scanCodePresenterProvider =
        DoubleCheck.provider(
            ScanCodePresenter_Factory.create(
                scanCodePresenterMembersInjector, provideScanCodeContractViewProvider));

    this.scanCodeActivityMembersInjector =
        ScanCodeActivity_MembersInjector.create(scanCodePresenterProvider);
  }

  /**
   * Each call sets the activity's presenter from the cached provider, so two injections through
   * one component share the same presenter.
   */
  @Override
  public void inject(ScanCodeActivity scanCodeActivity) {
    scanCodeActivityMembersInjector.injectMembers(scanCodeActivity);
  }

  /**
   * Both the module and the AppComponent must be set before build. The setters reject null
   * immediately, and build throws IllegalStateException naming the first missing one, checking the
   * module first.
   */
  public static final class Builder {
    private ScanCodePresenterModule scanCodePresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public ScanCodeComponent build() {
      if (scanCodePresenterModule == null) {
        throw new IllegalStateException(
            ScanCodePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScanCodeComponent(this);
    }

    public Builder scanCodePresenterModule(ScanCodePresenterModule scanCodePresenterModule) {
      this.scanCodePresenterModule = Preconditions.checkNotNull(scanCodePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
