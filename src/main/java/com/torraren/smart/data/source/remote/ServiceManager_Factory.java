/*
 * Builds ServiceManager instances for the Dagger object graph. It holds one javax.inject Provider
 * per ServiceManager constructor argument, and get asks each provider for its value and passes all
 * eleven into the ServiceManager constructor in the constructor's parameter order. The static
 * create method is a plain wrapper around the constructor that returns the object typed as a
 * Factory. The factory itself keeps no ServiceManager and caches nothing.
 */
package com.torraren.smart.data.source.remote;

import com.torraren.smart.net.CommentService;
import com.torraren.smart.net.CommonService;
import com.torraren.smart.net.DeviceService;
import com.torraren.smart.net.DynamicService;
import com.torraren.smart.net.MessageService;
import com.torraren.smart.net.PetService;
import com.torraren.smart.net.TerritoryService;
import com.torraren.smart.net.TrajectoryService;
import com.torraren.smart.net.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceManager_Factory implements Factory<ServiceManager> {
  /**
   * Each provider field matches one ServiceManager constructor parameter; they are stored here and
   * only read in get, so no provider is consulted until an instance is requested.
   */
  private final Provider<CommonClient> commonClientProvider;

  private final Provider<UserInfoClient> userInfoClientProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<DynamicService> dynamicServiceProvider;

  private final Provider<CommentService> commentServiceProvider;

  private final Provider<PetService> petServiceProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<TrajectoryService> trajectoryServiceProvider;

  private final Provider<TerritoryService> territoryServiceProvider;

  private final Provider<CommonService> commonServiceProvider;

  private final Provider<MessageService> messageServiceProvider;

  /**
   * Stores the providers without calling them, so building the factory does not yet create any
   * client or service.
   */
  public ServiceManager_Factory(
      Provider<CommonClient> commonClientProvider,
      Provider<UserInfoClient> userInfoClientProvider,
      Provider<UserService> userServiceProvider,
      Provider<DynamicService> dynamicServiceProvider,
      Provider<CommentService> commentServiceProvider,
      Provider<PetService> petServiceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<TrajectoryService> trajectoryServiceProvider,
      Provider<TerritoryService> territoryServiceProvider,
      Provider<CommonService> commonServiceProvider,
      Provider<MessageService> messageServiceProvider) {
    this.commonClientProvider = commonClientProvider;
    this.userInfoClientProvider = userInfoClientProvider;
    this.userServiceProvider = userServiceProvider;
    this.dynamicServiceProvider = dynamicServiceProvider;
    this.commentServiceProvider = commentServiceProvider;
    this.petServiceProvider = petServiceProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.trajectoryServiceProvider = trajectoryServiceProvider;
    this.territoryServiceProvider = territoryServiceProvider;
    this.commonServiceProvider = commonServiceProvider;
    this.messageServiceProvider = messageServiceProvider;
  }

  @Override
  public ServiceManager get() {
    // A fresh ServiceManager is constructed on every call; this method does not cache it, whatever
    // the @Singleton on ServiceManager asks for. Providers are called left to right in constructor
    // parameter order, so if one provider throws, the later ones are not called and no
    // ServiceManager is returned.
    return new ServiceManager(
        commonClientProvider.get(),
        userInfoClientProvider.get(),
        userServiceProvider.get(),
        dynamicServiceProvider.get(),
        commentServiceProvider.get(),
        petServiceProvider.get(),
        deviceServiceProvider.get(),
        trajectoryServiceProvider.get(),
        territoryServiceProvider.get(),
        commonServiceProvider.get(),
        messageServiceProvider.get());
  }

  /**
   * Returns the factory typed as Factory<ServiceManager>, so callers depend only on the interface;
   * the arguments go to the constructor unchanged.
   */
  public static Factory<ServiceManager> create(
      Provider<CommonClient> commonClientProvider,
      Provider<UserInfoClient> userInfoClientProvider,
      Provider<UserService> userServiceProvider,
      Provider<DynamicService> dynamicServiceProvider,
      Provider<CommentService> commentServiceProvider,
      Provider<PetService> petServiceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<TrajectoryService> trajectoryServiceProvider,
      Provider<TerritoryService> territoryServiceProvider,
      Provider<CommonService> commonServiceProvider,
      Provider<MessageService> messageServiceProvider) {
    return new ServiceManager_Factory(
        commonClientProvider,
        userInfoClientProvider,
        userServiceProvider,
        dynamicServiceProvider,
        commentServiceProvider,
        petServiceProvider,
        deviceServiceProvider,
        trajectoryServiceProvider,
        territoryServiceProvider,
        commonServiceProvider,
        messageServiceProvider);
  }
}
