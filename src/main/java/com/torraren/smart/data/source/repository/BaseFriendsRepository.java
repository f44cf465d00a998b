/*
 * Fetches the current user's mutual-follower list one page at a time, saves each returned page in
 * the local user table, and delivers it on the Android main thread.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.modules.home.mine.friends.IBaseFriendsRepository;
import com.torraren.smart.net.BaseResponse;
import com.torraren.smart.net.UserService;
import com.zhiyicx.baseproject.base.TSListFragment;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Describe 好友用户列表相关的响应
 */

public class BaseFriendsRepository implements IBaseFriendsRepository {
    /**
     * Set once in the constructor from the ServiceManager. mUserInfoBeanGreenDao is set only after
     * construction by field injection, so it is null inside the constructor.
     */
    UserService mUserService;
    @Inject
    protected UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;

    @Inject
    public BaseFriendsRepository(ServiceManager serviceManager) {
        mUserService = serviceManager.getUserService();
    }

    /**
     * maxId is narrowed to int before the request, so only ids within int range reach the server
     * unchanged. key is passed through as given, and the page size is
     * TSListFragment.DEFAULT_PAGE_SIZE.
     */
    @Override
    public Observable<List<UserInfoBean>> getUserFriendsList(long maxId, String key) {
        return mUserService.getMutualFollowerList(AppApplication.getMyUserIdWithdefault(), TSListFragment.DEFAULT_PAGE_SIZE, (int) maxId, key)
                .observeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .map(userInfoBeans -> {
                    // Runs on an io thread because of the earlier observeOn, so the database write
                    // stays off the main thread and finishes before the list is emitted
                    // downstream.
                    mUserInfoBeanGreenDao.insertOrReplace(userInfoBeans);
                    return userInfoBeans;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
