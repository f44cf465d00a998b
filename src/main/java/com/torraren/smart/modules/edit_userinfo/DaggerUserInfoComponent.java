/*
 * Builds the Dagger object graph that injects UserInfoActivity with a UserInfoPresenter. The
 * Builder must receive both a UserInfoPresenterModule and an AppComponent before build; the
 * constructor then calls initialize, which wires every Provider in dependency order. Application
 * and ServiceManager come from AppComponent through small anonymous factories; the DAO and
 * repository providers are built on top of them; the presenter provider combines all of these with
 * the module's view and is cached, so one component hands out a single presenter. inject finally
 * pushes that presenter into the activity through a members injector.
 */
package com.torraren.smart.modules.edit_userinfo;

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
import com.torraren.smart.data.source.local.UserTagBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.UserTagBeanGreenDaoImpl_Factory;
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
public final class DaggerUserInfoComponent implements UserInfoComponent {
  private Provider<UserInfoContract.View> provideUserInfoContractViewProvider;

  /**
   * Reads the Application from AppComponent on each get; the capitalised name is used as is by the
   * later factory calls.
   */
  private Provider<Application> ApplicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplProvider;

  private MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector;

  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

  /**
   * Private so instances only come from Builder.build, which has already checked both inputs.
   */
  private DaggerUserInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment may only use providers assigned above it, because factories capture the
   * provider references at creation time; moving a line above its inputs would pass null into the
   * factory.
   */
  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {
    // Supplies the contract view held by the module passed to the builder; the presenter factory
    // uses it as its constructor input.
    this.provideUserInfoContractViewProvider =
        UserInfoPresenterModule_ProvideUserInfoContractViewFactory.create(
            builder.userInfoPresenterModule);
    // The AppComponent is copied into a final field so the factory no longer depends on the
    // builder after initialize returns. get rejects a null Application with an exception rather
    // than passing it on to the DAOs and repositories.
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
    // The DAO factories get a no-op members injector, so only their Application constructor input
    // is supplied; nothing is field-injected into them.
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
    // AuthRepository gets its Application and five DAOs through field injection, and its factory
    // runs this injector after construction, which is why the injector is built first.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);
    // Like the Application factory, this asks AppComponent on every get and refuses a null
    // ServiceManager.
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
    // Depends on authRepositoryProvider and upLoadRepositoryProvider, so both must be assigned
    // above this line.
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
    // CommentRepository receives a UserInfoRepository provider, so the comment chain sits on top
    // of the user-info chain.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    this.userTagBeanGreenDaoImplProvider =
        UserTagBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<UserTagBeanGreenDaoImpl>noOp(), ApplicationProvider);
    // The presenter's field dependencies are supplied in the order the injector's create expects:
    // application, repositories, DAOs, then service manager.
    this.userInfoPresenterMembersInjector =
        UserInfoPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            upLoadRepositoryProvider,
            userTagBeanGreenDaoImplProvider,
            userInfoRepositoryProvider,
            serviceManagerProvider);
    // DoubleCheck creates the presenter on the first get, using locking so concurrent first calls
    // still build only one, and returns that same instance afterwards. Injecting twice from one
    // component therefore yields the same presenter and the same contract view.
    this.userInfoPresenterProvider =
        DoubleCheck.provider(
            UserInfoPresenter_Factory.create(
                userInfoPresenterMembersInjector, provideUserInfoContractViewProvider));
    this.userInfoActivityMembersInjector =
        UserInfoActivity_MembersInjector.create(userInfoPresenterProvider);
  }

  /**
   * Every dependency is resolved lazily here, when the members injector asks its providers, not
   * when the component is built.
   */
  @Override
  public void inject(UserInfoActivity userInfoActivity) {
    userInfoActivityMembersInjector.injectMembers(userInfoActivity);
  }

  /**
   * Collects the two required inputs; each setter rejects null, and build rejects a missing input,
   * so the component never holds a null module or AppComponent.
   */
  public static final class Builder {
    private UserInfoPresenterModule userInfoPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: calling appComponent(...) but never userInfoPresenterModule(...) makes build throw
     * an IllegalStateException naming UserInfoPresenterModule.
     */
    public UserInfoComponent build() {
      if (userInfoPresenterModule == null) {
        throw new IllegalStateException(
            UserInfoPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserInfoComponent(this);
    }

    public Builder userInfoPresenterModule(UserInfoPresenterModule userInfoPresenterModule) {
      this.userInfoPresenterModule = Preconditions.checkNotNull(userInfoPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
