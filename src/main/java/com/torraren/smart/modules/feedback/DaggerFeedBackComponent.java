/*
 * Builds the object graph that injects a FeedBackActivity. The Builder collects a
 * FeedBackPresenterModule and an AppComponent, and initialize then wires a chain of providers from
 * them. The Application and the ServiceManager come from the AppComponent through anonymous
 * factories. The GreenDao-backed stores, the repositories and finally the presenter are built by
 * factories that take the earlier providers. No provider here is wrapped in a caching or scoping
 * provider.
 */
package com.torraren.smart.modules.feedback;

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
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedBackComponent implements FeedBackComponent {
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

  private MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector;

  private Provider<FeedBackContract.View> provideFeedBackContractViewProvider;

  private Provider<FeedBackPresenter> feedBackPresenterProvider;

  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

  /**
   * The constructor is private, so a component can only come from Builder.build, which has already
   * checked both inputs.
   */
  private DaggerFeedBackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field must be assigned before a later factory receives it, because create stores whatever
   * reference it is given. If two assignments were swapped, the later factory would hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.ApplicationProvider =
        new Factory<Application>() {
          // The AppComponent reference is copied from the builder once. Each get() then asks the
          // AppComponent again, and checkNotNull turns a null answer into an exception carrying
          // the message below.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The five DAO factories receive a no-op members injector, so each one gets only the
    // Application provider as its input.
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

    // AuthRepository gets its Application and all five DAO providers through field injection. The
    // resulting injector is then passed to its factory on the next statement.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    // This factory works like the Application factory above, but reads serviceManager() from the
    // AppComponent.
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

    // UserInfoRepository needs authRepositoryProvider and upLoadRepositoryProvider, so both are
    // created above this point.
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

    // CommentRepository depends on the user-info repository provider, which makes it the last
    // repository in the chain.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // The presenter injector receives the same five providers that
    // LocationSearchPresenter_MembersInjector takes: context, auth, system and comment
    // repositories, and the user-info DAO.
    this.feedBackPresenterMembersInjector =
        FeedBackPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider);

    // The view is whatever object the caller placed in the FeedBackPresenterModule.
    this.provideFeedBackContractViewProvider =
        FeedBackPresenterModule_ProvideFeedBackContractViewFactory.create(
            builder.feedBackPresenterModule);

    // The presenter factory combines the view, which goes to the constructor, with the field
    // injector, which runs after construction.
    this.feedBackPresenterProvider =
        FeedBackPresenter_Factory.create(
            feedBackPresenterMembersInjector, provideFeedBackContractViewProvider);

    // This activity injector is created last because it needs the finished presenter provider.
    this.feedBackActivityMembersInjector =
        FeedBackActivity_MembersInjector.create(feedBackPresenterProvider);
  }

  /**
   * Injection of the activity is delegated to the injector built at the end of initialize.
   */
  @Override
  public void inject(FeedBackActivity feedBackActivity) {
    feedBackActivityMembersInjector.injectMembers(feedBackActivity);
  }

  public static final class Builder {
    private FeedBackPresenterModule feedBackPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters reject null arguments themselves, but a setter that was never called is only
     * caught here. In that case build fails with the missing type's canonical name.
     */
    public FeedBackComponent build() {
      if (feedBackPresenterModule == null) {
        throw new IllegalStateException(
            FeedBackPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedBackComponent(this);
    }

    public Builder feedBackPresenterModule(FeedBackPresenterModule feedBackPresenterModule) {
      this.feedBackPresenterModule = Preconditions.checkNotNull(feedBackPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
