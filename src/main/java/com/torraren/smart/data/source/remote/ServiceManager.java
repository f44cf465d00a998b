/*
 * Holds one reference to each of the app's remote API clients and service interfaces, so callers
 * can reach all of them through a single injected object. The constructor receives every client
 * and service at once and stores it unchanged, and each getter hands back the stored reference.
 * Every caller of the same ServiceManager instance therefore shares the same service objects, and
 * nothing is created or replaced after construction.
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

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * @describe api 服务
 */

@Singleton
public class ServiceManager {
    /**
     * The fields are set only in the constructor and have no setters, so a getter returns whatever
     * the injector supplied, including null if a binding yields null.
     */
    private CommonClient mCommonClient;
    private UserInfoClient mUserInfoClient;
    private UserService mUserService;
    private DynamicService mDynamicService;
    private CommentService mCommentService;
    private PetService mPetService;
    private DeviceService mDeviceService;
    private TrajectoryService mTrajectoryService;
    private TerritoryService mTerritoryService;
    private CommonService mCommonService;
    private MessageService mMessageService;

    /**
     * Adding, removing or reordering a parameter here changes the argument list that
     * ServiceManager_Factory.get passes, and the two must stay in the same order.
     */
    @Inject
    public ServiceManager(CommonClient commonClient, UserInfoClient userInfoClient, UserService userService, DynamicService dynamicService, CommentService commentService, PetService petService, DeviceService deviceService, TrajectoryService trajectoryService, TerritoryService territoryService, CommonService commonService, MessageService messageService) {
        mCommonClient = commonClient;
        mUserInfoClient = userInfoClient;
        mUserService = userService;
        mDynamicService = dynamicService;
        mCommentService = commentService;
        mPetService = petService;
        mDeviceService = deviceService;
        mTrajectoryService = trajectoryService;
        mTerritoryService = territoryService;
        mCommonService = commonService;
        mMessageService = messageService;
    }

    /**
     * Getters do no lazy creation or checks; each just returns the field stored at construction.
     */
    public CommonClient getCommonClient() {
        return mCommonClient;
    }

    public UserInfoClient getUserInfoClient() {
        return mUserInfoClient;
    }

    public UserService getUserService() {
        return mUserService;
    }

    public DynamicService getDynamicService() {
        return mDynamicService;
    }

    public CommentService getCommentService() {
        return mCommentService;
    }

    public PetService getPetService() {
        return mPetService;
    }

    public DeviceService getDeviceService() {
        return mDeviceService;
    }

    public TrajectoryService getTrajectoryService() {
        return mTrajectoryService;
    }

    public TerritoryService getTerritoryService() {
        return mTerritoryService;
    }

    public CommonService getCommonService() {
        return mCommonService;
    }

    public MessageService getMessageService() {
        return mMessageService;
    }
}
