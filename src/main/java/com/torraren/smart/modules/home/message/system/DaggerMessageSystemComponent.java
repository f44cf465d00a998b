/*
 * Wires MessageSystemActivity to its presenter for one component instance. The Builder needs both
 * a MessageSystemModule and an AppComponent before build will return. initialize then creates
 * every provider and injector once, each after the ones it takes as input. Application and
 * ServiceManager come from the AppComponent through anonymous factories that reject null. The DAOs
 * and repositories are layered on top of them. Only the presenter provider is wrapped in
 * DoubleCheck, so every inject on one component reuses the same presenter. inject passes the
 * activity to messageSystemActivityMembersInjector, which stores that presenter.
 */
package com.torraren.smart.modules.home.message.system;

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
import com.torraren.smart.data.source.repository.MessageRepository;
import com.torraren.smart.data.source.repository.MessageRepository_Factory;
import com.torraren.smart.data.source.repository.MessageRepository_MembersInjector;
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
public final class DaggerMessageSystemComponent implements MessageSystemComponent {
  /**
   * Wrapped in DoubleCheck, so it holds the single presenter of this component once the first get
   * has run.
   */
  private Provider<MessageSystemPresenter> messageSystemPresenterProvider;

  private MembersInjector<MessageSystemPresenter> messageSystemPresenterMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  /**
   * Each get calls appComponent.Application() afresh; nothing is cached.
   */
  private Provider<Application> ApplicationProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CommentRepository> commentRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<MessageRepository> messageRepositoryMembersInjector;

  private Provider<MessageRepository> messageRepositoryProvider;

  private MembersInjector<MessageSystemActivity> messageSystemActivityMembersInjector;

  /**
   * Built from the module held by the builder; it supplies the view handed to the presenter
   * constructor.
   */
  private Provider<MessageSystemContract.View> provideNotificationContractViewProvider;

  /**
   * Only Builder.build calls this, after it has checked that both the module and the AppComponent
   * are non-null.
   */
  private DaggerMessageSystemComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The order of the assignments matters. A provider passed to create before its own line has run
   * would still be null in its field. For example, userInfoRepositoryProvider must exist before
   * commentRepositoryMembersInjector, and that injector must exist before
   * commentRepositoryProvider.
   */
  private void initialize(final Builder builder) {  
    this.ApplicationProvider = new Factory<Application>() {
      // The field initializer copies builder.appComponent when the factory is created, so later
      // changes to the builder do not reach it.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {  
        // A null from Application() throws a NullPointerException on each get instead of passing
        // null on to the DAOs.
        return Preconditions.checkNotNull(
            appComponent.Application(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The DAO factories get no-op members injectors, so their only dependency is the Application
    // passed to the constructor.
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
    // AuthRepository receives the Application and all five DAO providers by member injection,
    // which is why its factory takes only the injector.
    this.authRepositoryMembersInjector = AuthRepository_MembersInjector.create(ApplicationProvider, petInfoBeanGreenDaoImplProvider, userInfoBeanGreenDaoImplProvider, dynamicBeanGreenDaoImplProvider, dynamicDetailBeanV2GreenDaoImplProvider, dynamicCommentBeanGreenDaoImplProvider);
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);
    // This mirrors ApplicationProvider: it reads serviceManager() from the captured AppComponent
    // and rejects null on every get.
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {  
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // SystemRepository takes its two dependencies through the constructor and has no members
    // injector.
    this.systemRepositoryProvider = SystemRepository_Factory.create(serviceManagerProvider, ApplicationProvider);
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
    // UserInfoRepository needs authRepositoryProvider and upLoadRepositoryProvider, so both are
    // created on the lines above.
    this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(userInfoBeanGreenDaoImplProvider, dynamicBeanGreenDaoImplProvider, authRepositoryProvider, ApplicationProvider, upLoadRepositoryProvider);
    this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider = CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    // MessageRepository depends on userInfoRepositoryProvider and systemRepositoryProvider, so it
    // has to come after both.
    this.messageRepositoryMembersInjector = MessageRepository_MembersInjector.create(ApplicationProvider, userInfoRepositoryProvider, userInfoBeanGreenDaoImplProvider, systemRepositoryProvider);
    this.messageRepositoryProvider = MessageRepository_Factory.create(messageRepositoryMembersInjector, serviceManagerProvider);
    // The five inherited presenter fields plus messageRepositoryProvider. These must exist before
    // the presenter factory below is created.
    this.messageSystemPresenterMembersInjector = MessageSystemPresenter_MembersInjector.create(ApplicationProvider, authRepositoryProvider, systemRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoImplProvider, messageRepositoryProvider);
    this.provideNotificationContractViewProvider = MessageSystemModule_ProvideNotificationContractViewFactory.create(builder.messageSystemModule);
    // DoubleCheck builds the presenter on the first get using double-checked locking. Every later
    // get returns that same instance.
    this.messageSystemPresenterProvider = DoubleCheck.provider(MessageSystemPresenter_Factory.create(messageSystemPresenterMembersInjector, provideNotificationContractViewProvider));
    this.messageSystemActivityMembersInjector = MessageSystemActivity_MembersInjector.create(messageSystemPresenterProvider);
  }

  /**
   * Sets the activity's mPresenter from the memoized provider. Calling this twice on one component
   * gives the same presenter both times.
   */
  @Override
  public void inject(MessageSystemActivity activity) {  
    messageSystemActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageSystemModule messageSystemModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * The module is checked first. A missing one throws IllegalStateException naming its class,
     * and the AppComponent check follows.
     */
    public MessageSystemComponent build() {  
      if (messageSystemModule == null) {
        throw new IllegalStateException(MessageSystemModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageSystemComponent(this);
    }

    public Builder messageSystemModule(MessageSystemModule messageSystemModule) {  
      // A null argument throws a NullPointerException right here, not later in build. Returning
      // this allows chained calls.
      this.messageSystemModule = Preconditions.checkNotNull(messageSystemModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
