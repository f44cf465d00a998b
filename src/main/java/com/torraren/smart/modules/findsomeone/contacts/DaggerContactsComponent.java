/*
 * Builds the object graph for the contacts screen. Builder collects a ContactsPresenterModule and
 * an AppComponent, and build() checks that both are set. initialize() then links a chain of
 * providers. Application and ServiceManager come from the AppComponent, and the GreenDao stores,
 * repositories and presenter are made from them through their factories and members injectors.
 * inject(ContactsActivity) is the only entry point. No provider here is wrapped in a caching
 * provider.
 */
package com.torraren.smart.modules.findsomeone.contacts;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerContactsComponent implements ContactsComponent {
  // Assigned last in initialize(). inject() relies on it.
  private MembersInjector<ContactsActivity> contactsActivityMembersInjector;

  private Provider<ContactsPresenter> contactsPresenterProvider;

  private MembersInjector<ContactsPresenter> contactsPresenterMembersInjector;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<ContactsContract.View> provideViewProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  // Only Builder.build() calls this, after it has checked that both dependencies are set.
  private DaggerContactsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // The order of assignments follows the dependencies. Each create() stores the provider
  // references it is given at that moment. Moving a line above the providers it uses would pass
  // null fields into that factory.
  private void initialize(final Builder builder) {
    // Reads the AppComponent once when the factory is made, but calls Application() on every
    // get(). A null result throws NullPointerException instead of spreading.
    this.ApplicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The five GreenDao stores get no-op members injectors, so the Application provider passed to
    // each factory is all they are given.
    this.petInfoBeanGreenDaoImplProvider = PetInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.<PetInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.userInfoBeanGreenDaoImplProvider = UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicBeanGreenDaoImplProvider = DynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.<DynamicBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicDetailBeanV2GreenDaoImplProvider = DynamicDetailBeanV2GreenDaoImpl_Factory.create(MembersInjectors.<DynamicDetailBeanV2GreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicCommentBeanGreenDaoImplProvider = DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), ApplicationProvider);
    // AuthRepository_Factory takes only this injector, so the application and all five stores
    // reach AuthRepository through field injection.
    this.authRepositoryMembersInjector = AuthRepository_MembersInjector.create(ApplicationProvider, petInfoBeanGreenDaoImplProvider, userInfoBeanGreenDaoImplProvider, dynamicBeanGreenDaoImplProvider, dynamicDetailBeanV2GreenDaoImplProvider, dynamicCommentBeanGreenDaoImplProvider);
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);
    // Same pattern as the Application provider, applied to the AppComponent's ServiceManager.
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.systemRepositoryProvider = SystemRepository_Factory.create(serviceManagerProvider, ApplicationProvider);
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
    // UserInfoRepository needs authRepositoryProvider and upLoadRepositoryProvider, so it must
    // follow both. CommentRepository in turn needs userInfoRepositoryProvider and comes next.
    this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(userInfoBeanGreenDaoImplProvider, dynamicBeanGreenDaoImplProvider, authRepositoryProvider, ApplicationProvider, upLoadRepositoryProvider);
    this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider = CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    // Every provider the presenter injector takes already exists at this point. The view provider
    // is made afterwards, because only ContactsPresenter_Factory uses it.
    this.contactsPresenterMembersInjector = ContactsPresenter_MembersInjector.create(ApplicationProvider, authRepositoryProvider, systemRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoImplProvider, userInfoRepositoryProvider);
    // The view comes from the module given to the Builder, so each component serves the single
    // view it was built with.
    this.provideViewProvider = ContactsPresenterModule_ProvideViewFactory.create(builder.contactsPresenterModule);
    this.contactsPresenterProvider = ContactsPresenter_Factory.create(contactsPresenterMembersInjector, provideViewProvider);
    // Only a provider is passed, so no presenter is created while initialize() runs.
    this.contactsActivityMembersInjector = ContactsActivity_MembersInjector.create(contactsPresenterProvider);
  }

  @Override
  public void inject(ContactsActivity contactsActivity) {
    // The component has no getters, so this is the only way the activity receives objects from the
    // graph.
    contactsActivityMembersInjector.injectMembers(contactsActivity);
  }

  // Both setters must be called before build(). They can be called in either order, and a later
  // call replaces an earlier value.
  public static final class Builder {
    private ContactsPresenterModule contactsPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing type. The module is checked first, so when
     * both are missing, only the module is reported.
     */
    public ContactsComponent build() {
      if (contactsPresenterModule == null) {
        throw new IllegalStateException(ContactsPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactsComponent(this);
    }

    public Builder contactsPresenterModule(ContactsPresenterModule contactsPresenterModule) {
      // Passing null throws here at once rather than at build().
      this.contactsPresenterModule = Preconditions.checkNotNull(contactsPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
