/*
 * Builds the object graph that injects MyCodeActivity. The Builder gathers three required pieces:
 * a ShareModule, a MyCodePresenterModule and the AppComponent. build rejects any that are missing,
 * and the constructor then runs initialize. That method assigns the Providers in dependency order.
 * Application and ServiceManager come from the AppComponent, then the local DAOs, then the
 * repositories, the share policy and the view, then the presenter, and last the activity injector.
 * inject hands the activity to that final injector. Only the presenter Provider is wrapped in
 * DoubleCheck, so one component instance hands out a single presenter.
 */
package com.torraren.smart.modules.home.mine.mycode;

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
 * The fields are filled once in initialize and never changed afterward, so the component can be
 * reused for several inject calls.
 */
public final class DaggerMyCodeComponent implements MyCodeComponent {
  private Provider<Application> ApplicationProvider;

  private Provider<MyCodeContract.View> provideMyCodeContractViewProvider;

  private MembersInjector<MyCodePresenter> myCodePresenterMembersInjector;

  private Provider<MyCodePresenter> myCodePresenterProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<SharePolicy> provideSharePolicyProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<MyCodeActivity> myCodeActivityMembersInjector;

  private DaggerMyCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters in this method. Each create call takes the Provider fields as they are at that
   * moment, and a field not yet assigned is still null. Moving a line above the Providers it uses
   * would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The Application is read from the AppComponent on every get() call, not once. If the
    // AppComponent returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    this.ApplicationProvider = new Factory<Application>() {
      // The AppComponent is copied out of the builder into the Factory, so the Factory keeps its
      // own reference to it.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };


    // The DAO factories get no-op members injectors, so these DAOs receive no field injection.
    // They are built only from the Application Provider.
    this.petInfoBeanGreenDaoImplProvider =
        PetInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.<PetInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);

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

    // The arguments must follow the parameter order of AuthRepository_MembersInjector.create: the
    // Application first, then the pet, user, dynamic, dynamic-detail and dynamic-comment DAOs.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    // This Provider is not wrapped in DoubleCheck, so this component adds no caching of
    // AuthRepository.
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Built the same way as the Application Provider. The ServiceManager is fetched lazily and
    // checked for null on every get().
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };


    this.systemRepositoryProvider =
        SystemRepository_Factory.create(serviceManagerProvider, ApplicationProvider);

    // This line must come before the UserInfoRepository injector below, which takes
    // upLoadRepositoryProvider as its last argument.
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);

    // This injector needs authRepositoryProvider and upLoadRepositoryProvider, so both are
    // assigned above it.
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

    // CommentRepository is field-injected with the UserInfoRepository Provider, so this has to
    // follow the assignment of userInfoRepositoryProvider.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // builder.shareModule is non-null here because build throws before reaching the constructor
    // when it is missing.
    this.provideSharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);

    // The sixth argument is the share policy. It takes the slot that SearchFriendsPresenter's
    // injector gives to a friends repository, so each presenter injector has its own fixed
    // argument list.
    this.myCodePresenterMembersInjector =
        MyCodePresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            provideSharePolicyProvider,
            userInfoRepositoryProvider);

    this.provideMyCodeContractViewProvider = MyCodePresenterModule_ProvideMyCodeContractViewFactory.create(builder.myCodePresenterModule);

    // DoubleCheck caches the first presenter it creates. Every later get() on this component, and
    // so every MyCodeActivity injected through it, receives that same presenter.
    this.myCodePresenterProvider =
        DoubleCheck.provider(
            MyCodePresenter_Factory.create(
                myCodePresenterMembersInjector, provideMyCodeContractViewProvider));

    // This is assigned last because it depends on the cached presenter Provider built just above.
    this.myCodeActivityMembersInjector = MyCodeActivity_MembersInjector.create(myCodePresenterProvider);
  }

  @Override
  public void inject(MyCodeActivity myCodeActivity) {
    // The call is delegated unchanged. A null activity makes the injector throw a
    // NullPointerException.
    myCodeActivityMembersInjector.injectMembers(myCodeActivity);
  }

  /**
   * Each setter rejects null through checkNotNull and returns the same Builder for chaining. A
   * piece that is never set is only caught in build.
   */
  public static final class Builder {
    private ShareModule shareModule;

    private MyCodePresenterModule myCodePresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MyCodeComponent build() {
      // The three checks run in a fixed order, so when several pieces are missing only the first
      // one is named in the exception.
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (myCodePresenterModule == null) {
        throw new IllegalStateException(MyCodePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCodeComponent(this);
    }

    public Builder myCodePresenterModule(MyCodePresenterModule myCodePresenterModule) {
      this.myCodePresenterModule = Preconditions.checkNotNull(myCodePresenterModule);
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
