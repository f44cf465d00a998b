/*
 * Declares the user-related data operations. These cover registration and login that yield an
 * AuthBean, profile, email, phone and third-party binding changes, and user look-ups by id, name,
 * phone, search or recommendation. They also cover follow, fan and blacklist handling, comment
 * lists and location updates. Every method except handleFollow returns an rx Observable, so its
 * work is tied to the subscription the caller makes; handleFollow is void and gives the caller
 * nothing to wait on or observe.
 */
package com.torraren.smart.data.source.repository.i;

import com.torraren.smart.data.beans.AtMeaasgeBean;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.beans.NearbyBean;
import com.torraren.smart.data.beans.UpdateUserInfoTaskParams;
import com.torraren.smart.data.beans.UserFollowerCountBean;
import com.torraren.smart.data.beans.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 用户信息: account, profile, follow, look-up, blacklist and binding operations.
 */
public interface IUserInfoRepository {
    Observable<AuthBean> registerByPhone(String phone, String name, String verCode, String password);

    Observable<AuthBean> registerByEmail(String email, String name, String verCode, String password);

    Observable<AuthBean> loginV2(String account, String password, String verCode);

    Observable<Object> changeUserInfo(UpdateUserInfoTaskParams updateUserInfoTaskParams);

    Observable<Object> changeDomain(String domain);

    Observable<List<UserInfoBean>> getUserInfo(List<Object> userIds);

    /**
     * Same look-up as the single-argument form, with an explicit fromNet flag; the other overload
     * leaves that choice to the implementation.
     */
    Observable<List<UserInfoBean>> getUserInfo(List<Object> userIds, boolean fromNet);

    Observable<UserInfoBean> getCurrentLoginUserInfo();

    Observable<UserInfoBean> getCurrentUserInfo(Long userId);

    /**
     * Takes the ids as one String rather than a list, unlike getUserInfo.
     */
    Observable<List<UserInfoBean>> getUserInfoByIds(String userIds);

    Observable<List<UserInfoBean>> getUserInfoByNames(String names);

    Observable<List<UserInfoBean>> getUserInfoWithOutLocalByIds(String userIds);

    Observable<List<UserInfoBean>> searchUserInfo(String type, String key, Integer offset, String search, Integer limit);

    /**
     * Takes a primitive userId, so no null id can be passed here, unlike getCurrentUserInfo.
     */
    Observable<UserInfoBean> getLocalUserInfoBeforeNet(long userId);

    /**
     * The only non-Observable operation: the caller gets neither a result nor an error signal.
     */
    void handleFollow(UserInfoBean userInfoBean);

    Observable<Object> updatePhoneOrEmail(String phoneNumber, String email, String verCode, String password);

    Observable<List<UserInfoBean>> getUsersByPhone(ArrayList<String> phones);

    Observable<AuthBean> checkThridIsRegitser(String type, String account);

    Observable<Object> bindWithLogin(String type, String account);

    Observable<Object> cancelBind(String type);

    Observable<List<UserInfoBean>> getFollowListFromNet(long userId, int page);

    /**
     * AtUserListPresenter passes its maxId here as the first argument and the view's keyword as
     * the second. The keyword is null when the search box was empty or held only spaces.
     */
    Observable<List<UserInfoBean>> getUserFriendsList(long maxId, String keyword);

    Observable<List<UserInfoBean>> getFansListFromNet(long userId, int page);

    Observable<UserFollowerCountBean> getUserAppendFollowerCount();

    Observable<String> getUserQRCode(int size, Long uid);

    Observable<Object> logout();

    Observable<Object> addUserToBlackList(Long uid);

    Observable<AuthBean> bindWithInput(String type, String account, String password, String verCode);

    Observable<Object> cancelFollowUser(long uid);

    Observable<AuthBean> checkUserOrRegisterUser(String type, String account, String password, Boolean isBind);

    Observable<Object> clearUserMessageCount(String key);

    Observable<Object> deleteEmail(String email, String verCode);

    Observable<Object> deletePhone(String phone, String verCode);

    /**
     * The boxed Integer and Long parameters can be null, while page is a primitive int and must
     * always be given.
     */
    Observable<List<AtMeaasgeBean>> getAllComments(Integer type, int page, String orderType, Long uid, Long toUserId, String paramType, String before, String after, String sort);

    Observable<List<String>> getBindThirds();

    Observable<List<UserInfoBean>> getHotUsers(Integer offset, Integer limit);

    Observable<List<NearbyBean>> getNearbyData(double latitude, double longitude, Integer paramType, Integer page, Integer limit);

    Observable<List<UserInfoBean>> getNewUsers(Integer offset, Integer limit);

    Observable<List<UserInfoBean>> getRecommendUserInfo();

    Observable<UserInfoBean> getSpecifiedUserInfo(long userId, Long itemId, Long dynamicId);

    Observable<List<UserInfoBean>> getUserBlackList(Long uid);

    Observable<List<UserInfoBean>> getUsersRecommentByTag(Integer id, Integer limit);

    Observable<Object> removeUserFromBlackList(Long uid);

    Observable<Object> followUser(long uid);

    Observable<Object> updateUserLocation(double lat, double lng);
}
