/*
 * Serves user accounts and profiles by pairing remote service calls with a local GreenDao user
 * table. Registration, login and contact changes send the MD5 hex digest of the password, never
 * the plain text. Profile lookups remove duplicate and zero ids, split large requests, may answer
 * some ids from the local table, write fetched users back, and add a default deleted-user bean for
 * any requested id the server did not return. Following and push-token updates change local state
 * at once and queue background request tasks. Most calls make the request on an IO thread and
 * deliver results on the Android main thread.
 */
package com.torraren.smart.data.source.repository;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.config.BackgroundTaskRequestMethodConfig;
import com.torraren.smart.config.DefaultUserInfoConfig;
import com.torraren.smart.data.beans.AtMeaasgeBean;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.beans.BackgroundRequestTaskBean;
import com.torraren.smart.data.beans.NearbyBean;
import com.torraren.smart.data.beans.UpdateUserInfoTaskParams;
import com.torraren.smart.data.beans.UserFollowerCountBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.remote.UserInfoClient;
import com.torraren.smart.data.source.repository.i.IUserInfoRepository;
import com.torraren.smart.net.BaseResponse;
import com.torraren.smart.net.UserService;
import com.torraren.smart.push.UmengPushManager;
import com.torraren.smart.service.backgroundtask.BackgroundTaskManager;
import com.zhiyicx.baseproject.base.TSListFragment;
import com.zhiyicx.common.utils.ConvertUtils;
import com.zhiyicx.common.utils.RegexUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoRepository implements IUserInfoRepository {
    /**
     * Batch ceiling for profile lookups. getUserInfo splits a longer id list once at this index,
     * and the same value is sent as the limit of each batch request.
     */
    public static final int DEFAULT_MAX_USER_GET_NUM_ONCE = 50;// 一次性获取用户信息最大人数
    /**
     * Chunk size for phone lookups. getUsersByPhone cuts the phone list into consecutive slices of
     * at most this many entries.
     */
    public static final int DEFAULT_MAX_USER_GET_BY_PHONE_NUM_ONCE = 100;// 一次性获取用户信息最大人数

    BaseDynamicRepository mBaseDynamicRepository;
    @Inject
    UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;
    @Inject
    DynamicBeanGreenDaoImpl mDynamicBeanGreenDao;
    @Inject
    UpLoadRepository mUpLoadRepository;
    @Inject
    Application mContext;

    @Inject
    AuthRepository mAuthRepository;

    private UserInfoClient mUserInfoClient;
    private UserService mUserService;

    @Inject
    public UserInfoRepository(ServiceManager serviceManager) {
        mUserInfoClient = serviceManager.getUserInfoClient();
        mUserService = serviceManager.getUserService();
    }

    /**
     * 根据手机号注册
     * @param phone
     * @param name
     * @param verCode
     * @param password
     * @return
     */
    @Override
    public Observable<AuthBean> registerByPhone(String phone, String name, String verCode, String password) {
        // Registers over the sms channel with the password's MD5 digest. On success it logs in
        // with the same account and digest. The register response is dropped, and the login's
        // AuthBean is emitted on the main thread.
        return mUserService.register("sms", verCode, phone, EncryptUtils.encryptMD5ToString(password))
                .subscribeOn(Schedulers.io())
                .flatMap(authBaseJsonRespose -> mUserService.login(phone, EncryptUtils.encryptMD5ToString(password)).map(BaseResponse::getData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据邮箱注册
     * @param email
     * @param name
     * @param verCode
     * @param password
     * @return
     */
    @Override
    public Observable<AuthBean> registerByEmail(String email, String name, String verCode, String password) {
        // Same two-step register-then-login flow as phone registration, but over the mail channel
        // with the email as the account.
        return mUserService.register("mail", verCode, email, EncryptUtils.encryptMD5ToString(password))
                .subscribeOn(Schedulers.io())
                .flatMap(authBaseJsonRespose -> mUserService.login(email, EncryptUtils.encryptMD5ToString(password)).map(BaseResponse::getData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 登陆，有验证码时用验证码登陆，否则用密码登陆
     * @param account
     * @param password
     * @param verCode
     * @return
     */
    @Override
    public Observable<AuthBean> loginV2(String account, String password, String verCode) {
        // A non-empty verification code takes priority over the password. The code channel depends
        // on the account's shape: an account matching the email pattern goes over mail, anything
        // else over sms.
        if (!TextUtils.isEmpty(verCode)) {
            return mUserService.loginForVerCode(RegexUtils.isEmail(account) ? "mail" : "sms", verCode, account)
                    .map(BaseResponse::getData);
        } else {
            // Password login sends the MD5 digest of the password. Unlike registration, no
            // scheduler is set in this method.
            return mUserService.login(account, EncryptUtils.encryptMD5ToString(password)).map(BaseResponse::getData);
        }
    }

    /**
     * 修改用户信息
     * @return
     */
    @Override
    public Observable<Object> changeUserInfo(UpdateUserInfoTaskParams updateUserInfoTaskParams) {
        // Sends all seven fields of the params object in one request and emits only the unwrapped
        // response data.
        return mUserService.updateUserInfo(updateUserInfoTaskParams.getName(), updateUserInfoTaskParams.getBio(),
                updateUserInfoTaskParams.getSex(), updateUserInfoTaskParams.getBirthday(), updateUserInfoTaskParams.getLocation(),
                updateUserInfoTaskParams.getAvatar(), updateUserInfoTaskParams.getBg())
                .map(BaseResponse::getData);
    }

    /**
     * 修改Domain
     * @param domain
     * @return
     */
    @Override
    public Observable<Object> changeDomain(String domain){
        return mUserService.changeDomain(domain).map(BaseResponse::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户基本信息
     * @param userIds 限制 limit:100 条数据,超过无效
     */
    @Override
    public Observable<List<UserInfoBean>> getUserInfo(List<Object> userIds) {
        // Drops repeated ids while keeping first-seen order. Each id is then requested once, and
        // the later strike-out bookkeeping sees each key once.
        ConvertUtils.removeDuplicateWithOrder(userIds);
        // Removal goes by equals, so it matches a String "0" entry and a Long 0 entry.
        userIds.removeAll(java.util.Arrays.asList("0", 0L));
        // Only one split happens. For 120 ids, the first request carries 50 and the second 70.
        // Both halves are sub-list views of the same list.
        if (userIds.size() > DEFAULT_MAX_USER_GET_NUM_ONCE) {
            Observable<List<UserInfoBean>> listObservable1 = getUserBaseJsonObservable(userIds.subList(0, DEFAULT_MAX_USER_GET_NUM_ONCE));
            Observable<List<UserInfoBean>> listObservable2 = getUserBaseJsonObservable(userIds.subList(DEFAULT_MAX_USER_GET_NUM_ONCE, userIds.size()));
            // zip waits for one list from each request and appends the second to the first, so the
            // result keeps request order.
            return Observable.zip(listObservable1, listObservable2, (users, users2) -> {
                users.addAll(users2);
                return users;
            });
        } else {
            return getUserBaseJsonObservable(userIds);
        }

    }

    /*
    * 先从本地获取用户，获取不到的从网络获取
    */
    @Override
    public Observable<List<UserInfoBean>> getUserInfo(List<Object> userIds, boolean fromNet) {
        ConvertUtils.removeDuplicateWithOrder(userIds);
        userIds.removeAll(java.util.Arrays.asList("0", 0L));
        // Same dedupe, zero removal and single split at 50 as the one-argument overload. With
        // fromNet true, each half also gets a map read from the local table before any request is
        // built.
        if (userIds.size() > DEFAULT_MAX_USER_GET_NUM_ONCE) {
            List<Object> userIds1 = userIds.subList(0, DEFAULT_MAX_USER_GET_NUM_ONCE);
            List<Object> userIds2 = userIds.subList(DEFAULT_MAX_USER_GET_NUM_ONCE, userIds.size());
            Observable<List<UserInfoBean>> listObservable1 = getUserBaseJsonObservable(userIds1, fromNet ? getLocalUserMap(userIds1) : null);
            Observable<List<UserInfoBean>> listObservable2 = getUserBaseJsonObservable(userIds2, fromNet ? getLocalUserMap(userIds2) : null);
            return Observable.zip(listObservable1, listObservable2, (users, users2) -> {
                users.addAll(users2);
                return users;
            });
        } else {
            return getUserBaseJsonObservable(userIds, fromNet ? getLocalUserMap(userIds) : null);
        }
    }

    /**
     * Joins the ids through List.toString without brackets and splits on commas. For example, [12,
     * 34] becomes "12" and " 34", keeping the space. The pieces go to the DAO's id lookup, which
     * returns a map of locally stored users.
     */
    private Map<String, List<UserInfoBean>> getLocalUserMap(List<Object> userIds) {
        // 先从本地数据库读取
        String[] ids = userIds.toString().replace("[", "").replace("]", "").split(",");
        return mUserInfoBeanGreenDao.getUserListByIds(ids);
    }

    private Observable<List<UserInfoBean>> getUserBaseJsonObservable(List<Object> userIds) {
        // An empty list short-circuits to an empty result with no request.
        if (userIds.isEmpty()) {
            return Observable.just(new ArrayList<>());
        }
        // The key type is decided by the first element alone. A String list is searched as user
        // names; anything else is treated as numeric ids.
        boolean isName = false;
        try {
            isName = userIds.get(0) instanceof String;
        } catch (Exception e) {
        }
        // List.toString without brackets yields text like "5, 8", with a space after each comma.
        String userId = userIds.toString().replace("[", "").replace("]", "");
        Observable<List<UserInfoBean>> observable = isName ? getUserInfoByNames(userId) : getUserInfoByIds(userId);
        // observeOn(IO) before map moves the database write and bookkeeping off the main thread.
        // The final observeOn hands the list back to the main thread.
        return observable.observeOn(Schedulers.io()).map(users -> {
            mUserInfoBeanGreenDao.insertOrReplace(users);
            // needs starts as every requested key in string form. Each returned user then strikes
            // out its name and its id, so whatever remains was asked for but not returned.
            List<String> needs = new ArrayList<>();
            for (Object id : userIds) {
                try {
                    needs.add(String.valueOf(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            for (UserInfoBean userInfo : users) {
                try {
                    // remove(Object) drops a single occurrence. This works because the public
                    // caller removes duplicates first.
                    if (needs.contains(userInfo.getName())) {
                        needs.remove(userInfo.getName());
                    }
                    if (needs.contains(String.valueOf(userInfo.getUser_id()))) {
                        needs.remove(String.valueOf(userInfo.getUser_id()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 未返回值的即为被删除的用户信息
            for (String userIdL : needs) {
                if (TextUtils.isEmpty(userIdL)) {
                    continue;
                }
                try {
                    users.add(DefaultUserInfoConfig.getDefaultDeletUserInfo(mContext, TextUtils.isDigitsOnly(userIdL) ? Long.parseLong(userIdL) : 0L));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return users;
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Variant fed by getLocalUserMap. When a map is given, the request id text comes from the
     * map's key set instead of from userIds. Users read locally are merged into the result before
     * missing ids are filled with placeholders.
     */
    private Observable<List<UserInfoBean>> getUserBaseJsonObservable(List<Object> userIds, Map<String, List<UserInfoBean>> localUserMap) {
        if (userIds.isEmpty()) {
            return Observable.just(new ArrayList<>());
        }
        String ids = userIds.toString().replace("[", "").replace("]", "");
        if (localUserMap != null) {
            // 数据库查询所得用户从要请求的列表中移除
            ids = localUserMap.keySet().toString().replace("[", "").replace("]", "");
        }
        // Blank id text means nothing is left to fetch, so the result is built without a request.
        // It is either empty or holds the list stored in the map under its joined key-set text.
        if (TextUtils.isEmpty(ids.trim())) {
            List<UserInfoBean> dbUsers = new ArrayList<>();
            if (localUserMap != null) {
                dbUsers.addAll(localUserMap.get(localUserMap.keySet().toString().replace("[", "").replace("]", "")));
            }
            return Observable.just(dbUsers);
        }
        // This path always calls getUserInfoByIds, so it never searches by name.
        return getUserInfoByIds(ids).observeOn(Schedulers.io()).map(users -> {
            mUserInfoBeanGreenDao.insertOrReplace(users);
            List<String> needs = new ArrayList<>();
            for (Object id : userIds) {
                try {
                    needs.add(String.valueOf(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Local users are appended before the strike-out pass, so ids found locally are not
            // turned into deleted-user placeholders.
            if (localUserMap != null) {
                users.addAll(localUserMap.get(localUserMap.keySet().toString().replace("[", "").replace("]", "")));
            }
            for (UserInfoBean userInfo : users) {
                try {
                    // Only ids are struck out here, unlike the name-aware overload, which also
                    // strikes out names.
                    if (needs.contains(String.valueOf(userInfo.getUser_id()))) {
                        needs.remove(String.valueOf(userInfo.getUser_id()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 未返回值的即为被删除的用户信息
            for (String userIdL : needs) {
                if (TextUtils.isEmpty(userIdL)) {
                    continue;
                }
                try {
                    // Long.parseLong runs without a digit check. A non-numeric key throws, the
                    // exception is caught and printed, and that key gets no placeholder.
                    users.add(DefaultUserInfoConfig.getDefaultDeletUserInfo(mContext, Long.parseLong(userIdL)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return users;
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取登陆用户信息
     * @return
     */
    @Override
    public Observable<UserInfoBean> getCurrentLoginUserInfo() {
        // Passes a null id to the same endpoint used for other users. The caching map comes after
        // observeOn(mainThread), so the database write also runs on the main thread.
        return mUserService.getUserInfo(null)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread())
                .map(userInfoBean -> {
                    mUserInfoBeanGreenDao.insertOrReplace(userInfoBean);
                    return userInfoBean;
                });
    }

    /**
     * 获取用户基本信息
     * @return
     */
    @Override
    public Observable<UserInfoBean> getCurrentUserInfo(Long userId) {
        // Same chain as the logged-in variant but with an explicit id. Here too the DAO write runs
        // on the main thread.
        return mUserService.getUserInfo(userId)
               .subscribeOn(Schedulers.io())
               .map(BaseResponse::getData)
               .observeOn(AndroidSchedulers.mainThread())
               .map(userInfoBean -> {
                   mUserInfoBeanGreenDao.insertOrReplace(userInfoBean);
                   return userInfoBean;
               });
    }

    /**
     * 获取指定用户基本信息
     *
     * @param userIds 以逗号隔开
     * @return
     */
    @Override
    public Observable<List<UserInfoBean>> getUserInfoByIds(String userIds) {
        // When the current user is cached, that user's id is pulled out of the request. Example:
        // with myId 7, "3,7,9" becomes a request for "3,9", and the cached bean for 7 is appended
        // after the response. A request of only "7" needs no network call.
        String myId = String.valueOf(AppApplication.getMyUserIdWithdefault());
        UserInfoBean curUser=mUserInfoBeanGreenDao.getSingleDataFromCache(AppApplication.getMyUserIdWithdefault());
        // Without a cached current user, the id text goes to the server unchanged.
        if(curUser!=null){
            //说明本地有当前用户的信息
            //true 说明本次需要获取的数据中包含当前用户的数据，需要单独处理，false不包括
            boolean isContainVipInfo = false;
            String[] userIdArray = userIds.split(",");
            StringBuilder sb = new StringBuilder();
            for (String userId : userIdArray) {
                // The match is exact string equality on each piece produced by splitting on
                // commas.
                if (myId.equals(userId)) {
                    isContainVipInfo = true;
                } else {
                    sb.append(userId);
                    sb.append(",");
                }
            }
            // Drops the trailing comma left by the loop. If every id matched the current user, the
            // builder is empty and stays that way.
            if (sb.length() > 1) {
                // 删除逗号
                sb.deleteCharAt(sb.length() - 1);
            }
            String ids = sb.toString();

            if (isContainVipInfo) {
                if (TextUtils.isEmpty(ids)) {
                    List<UserInfoBean> vipUserInfo = new ArrayList<>();
                    vipUserInfo.add(curUser);
                    return Observable.just(vipUserInfo);
                } else {

                    return getBatchSpecifiedUserInfo(ids).map(userInfoBeans -> {
                        // The cached current user is appended last, after the server's list.
                        userInfoBeans.add(curUser);
                        return userInfoBeans;
                    });
                }
            } else {
                return getBatchSpecifiedUserInfo(ids);
            }
        }else {
            return getBatchSpecifiedUserInfo(userIds);
        }

    }

    /**
     * 获取指定用户基本信息
     *
     * @param names 以逗号隔开
     * @return
     */
    @Override
    public Observable<List<UserInfoBean>> getUserInfoByNames(String names) {
        // Name version of the id split. Each comma piece is compared with the logged-in account's
        // name, but the cached bean is looked up by the current user id. A current login auth with
        // a user is required, because getUser().getName() is called before any check.
        String userName = String.valueOf(AppApplication.getmCurrentLoginAuth().getUser().getName());
        UserInfoBean curUser=mUserInfoBeanGreenDao.getSingleDataFromCache(AppApplication.getMyUserIdWithdefault());
        if(curUser!=null){
            //说明本地有当前用户的信息
            //true 说明本次需要获取的数据中包含当前用户的数据，需要单独处理，false不包括
            boolean isContainVipInfo = false;
            String[] userNameArraay = names.split(",");
            StringBuilder sb = new StringBuilder();
            for (String user : userNameArraay) {
                if (userName.equals(user)) {
                    isContainVipInfo = true;
                } else {
                    sb.append(user);
                    sb.append(",");
                }
            }
            if (sb.length() > 1) {
                // 删除逗号
                sb.deleteCharAt(sb.length() - 1);
            }
            String newNames = sb.toString();

            if (isContainVipInfo) {
                if (TextUtils.isEmpty(newNames)) {
                    List<UserInfoBean> vipUserInfo = new ArrayList<>();
                    vipUserInfo.add(curUser);
                    return Observable.just(vipUserInfo);
                } else {

                    return getBatchSpecifiedUserInfoByName(newNames).map(userInfoBeans -> {
                        userInfoBeans.add(curUser);
                        return userInfoBeans;
                    });
                }
            } else {
                return getBatchSpecifiedUserInfoByName(newNames);
            }
        }else {
            return getBatchSpecifiedUserInfoByName(names);
        }
    }

    // 先本地取，本地取不到的再从服务端取
    @Override
    public Observable<List<UserInfoBean>> getUserInfoWithOutLocalByIds(String userIds) {
        // Looks up each id in the local table one by one and requests only the missing ones. For
        // "1,2,3" with user 2 stored locally, the request is "1,3", and the result is user 2
        // followed by the fetched users.
        StringBuilder sb = new StringBuilder();
        List<UserInfoBean> localUserInfo = new ArrayList<>();
        String[] userIdArraay = userIds.split(",");
        for (String id : userIdArraay) {
            UserInfoBean userInfoById = mUserInfoBeanGreenDao.getUserInfoById(id);
            if (userInfoById == null) {
                sb.append(id);
                sb.append(",");
            } else {
                localUserInfo.add(userInfoById);
            }
        }
        if (sb.length() > 1) {
            // 删除逗号
            sb.deleteCharAt(sb.length() - 1);
        }
        String ids = sb.toString();
        // When every id was found locally, no request is made.
        if (TextUtils.isEmpty(ids)) {
            return Observable.just(localUserInfo);
        } else {
            return getBatchSpecifiedUserInfo(ids)
                    .flatMap(userInfoBeans -> {
                        // Fetched users are appended to the local list and written to the table
                        // before the combined list is emitted.
                        localUserInfo.addAll(userInfoBeans);
                        mUserInfoBeanGreenDao.insertOrReplace(userInfoBeans);
                        return Observable.just(localUserInfo);
                    });
        }
    }

    /**
     * Sends the comma-separated ids with the batch ceiling as the limit and leaves the other
     * filters null.
     */
    private Observable<List<UserInfoBean>> getBatchSpecifiedUserInfo(String userIds) {
        return mUserInfoClient.getBatchSpecifiedUserInfo(userIds, null, null, null, DEFAULT_MAX_USER_GET_NUM_ONCE, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Name lookups go through the search endpoint with a null search term and the names as the
     * key.
     */
    public Observable<List<UserInfoBean>> getBatchSpecifiedUserInfoByName(String names) {
        return mUserService.searchName(null,names)
                .map(BaseResponse::getData)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据 search 和 key 搜索用户
     * @param type
     * @param key
     * @param search
     * @param offset
     * @param limit
     */
    @Override
    public Observable<List<UserInfoBean>> searchUserInfo(String type, String key, Integer offset, String search, Integer limit) {
        // Forwards search and key to the same name-search endpoint used for batch name lookups.
        return mUserService.searchName(search,key)
                .map(BaseResponse::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UserInfoBean> getLocalUserInfoBeforeNet(long userId) {
        // Returns the cached bean at once if present. Otherwise it fetches through getUserInfo. An
        // id of 0 is removed there, giving an empty list and therefore a null item.
        UserInfoBean userInfoBean = mUserInfoBeanGreenDao.getSingleDataFromCache(userId);
        if (userInfoBean != null) {
            return Observable.just(userInfoBean);
        }
        List<Object> ids = new ArrayList<>();
        ids.add(userId);
        return getUserInfo(ids)
                .observeOn(Schedulers.io())
                .map(userList -> userList.isEmpty() ? null : userList.get(0))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void handleFollow(UserInfoBean userInfoBean) {
        BackgroundRequestTaskBean backgroundRequestTaskBean;
        // The follow state changes locally first. The flag is flipped, the bean is posted on the
        // follow event tag, and a POST background task to the follow or unfollow path is built.
        // The server call is left to the background task manager.
        if (!userInfoBean.isFollower()) {
            userInfoBean.setFollower(true);
            EventBus.getDefault().post(userInfoBean, "event_follow_and_cancle_follow");
            backgroundRequestTaskBean = new BackgroundRequestTaskBean(); // 后台任务数据库异步存储
            backgroundRequestTaskBean.setMethodType(BackgroundTaskRequestMethodConfig.POST);
            backgroundRequestTaskBean.setPath("api/1/user/followers_user");
            // The fan count is adjusted after the event has already been posted with this same
            // bean object.
            userInfoBean.getExtra().setFansCount(userInfoBean.getExtra().getFansCount() + 1);
        } else {
            userInfoBean.setFollower(false);
            EventBus.getDefault().post(userInfoBean, "event_follow_and_cancle_follow");
            backgroundRequestTaskBean = new BackgroundRequestTaskBean(); // 后台任务数据库异步存储
            backgroundRequestTaskBean.setMethodType(BackgroundTaskRequestMethodConfig.POST);
            backgroundRequestTaskBean.setPath("api/1/user/unfollowers_user");
            // The decrement is skipped at zero, so the count never goes negative.
            if (userInfoBean.getExtra().getFansCount()>0) {
                userInfoBean.getExtra().setFansCount(userInfoBean.getExtra().getFansCount() - 1);
            }
        }
        HashMap<String, Object> params = new HashMap<>();
        // The uid parameter is sent as a string built from the user id.
        params.put("uid", userInfoBean.getUser_id() + "");
        backgroundRequestTaskBean.setParams(params);
        BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(backgroundRequestTaskBean);
        // The changed bean is stored so later cache reads see the new follow state and count.
        mUserInfoBeanGreenDao.insertOrReplace(userInfoBean);
    }

    @Override
    public Observable<Object> updatePhoneOrEmail(String phoneNumber, String email, String verCode, String password) {
        // A null phone number selects the email route: channel mail, field mail, and the email as
        // the value. Otherwise it uses channel sms, field phone and the number. The password is
        // sent as its MD5 digest.
        return mUserService.updateSafeInfo(phoneNumber == null ? "mail" : "sms", verCode, phoneNumber == null ? "mail" : "phone", phoneNumber == null ? email : phoneNumber, EncryptUtils.encryptMD5ToString(password))
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<UserInfoBean>> getUsersByPhone(ArrayList<String> phones) {
        // Null or empty input returns an empty list without a request.
        if (phones != null && !phones.isEmpty()) {
            if (phones.size() > DEFAULT_MAX_USER_GET_BY_PHONE_NUM_ONCE) {
                List<Observable<List<UserInfoBean>>> listObservableList = new ArrayList<>();
                int userSize = phones.size();
                // Cuts the list into consecutive slices of 100. For example, 250 phones give
                // [0,100), [100,200) and [200,250), which means three requests.
                for (int start = 0; start < userSize; ) {
                    int curentend = start + DEFAULT_MAX_USER_GET_BY_PHONE_NUM_ONCE;
                    int end = curentend >= userSize ? userSize : curentend;
                    List<String> updateSub = phones.subList(start, end);
                    Observable<List<UserInfoBean>> listObservable = getListObservable(updateSub);
                    listObservableList.add(listObservable);
                    start = end;
                }
                // onNext 只会被调用一次。
                return Observable.zip(listObservableList, objects -> {
                    List<UserInfoBean> allUserInfoBeens = new ArrayList<>();
                    for (Object objectList : objects) {
                        allUserInfoBeens.addAll((List<UserInfoBean>) objectList);
                    }
                    return allUserInfoBeens;
                });
            } else {
                return getListObservable(phones);
            }

        } else {
            return Observable.just(new ArrayList<>());
        }

    }

    private Observable<List<UserInfoBean>> getListObservable(List<String> subList) {
        Map<String, Object> params = new HashMap<>();
        params.put("phones", subList);
        // The body is serialized right away as {"phones": [...]}, so the sub-list view is read at
        // call time rather than at subscription.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(params));
        return mUserInfoClient.getUsersByPhone(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<AuthBean> checkThridIsRegitser(String type, String account) {
        // For type "wx", the account goes into the third argument and the second is null. For any
        // other type, the account goes into the second argument.
        return mUserService.checkThirdIsRegister(type,
                TextUtils.equals(type,"wx")?null:account,
                TextUtils.equals(type,"wx")?account:null)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
               .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Object> bindWithLogin(String type, String account) {
        // Same "wx" routing of the account as checkThridIsRegitser.
        return mUserService.bindWithLogin(type,
                TextUtils.equals(type,"wx")?null:account,
                TextUtils.equals(type,"wx")?account:null)
                .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Object> cancelBind(String type) {
        return mUserService.unbindWithLogin(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<UserInfoBean>> getFollowListFromNet(long userId, int page) {
        // observeOn(IO) before the maps puts the unwrap and database write on an IO thread.
        // subscribeOn sets the request thread, and the last observeOn delivers on the main thread.
        // The page size is the shared list page size.
        return mUserService.getUserFollowerList(userId, TSListFragment.DEFAULT_PAGE_SIZE,page)
                .observeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .map((users) -> {
                    mUserInfoBeanGreenDao.insertOrReplace(users);
                    return users;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<UserInfoBean>> getUserFriendsList(long maxId, String keyword) {
        // maxId is narrowed with an (int) cast, so values beyond the int range wrap. The list is
        // always requested for the current user id.
        return mUserService.getMutualFollowerList(AppApplication.getMyUserIdWithdefault(), TSListFragment.DEFAULT_PAGE_SIZE, (int) maxId,keyword)
                .observeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .map((users) -> {
                    mUserInfoBeanGreenDao.insertOrReplace(users);
                    return users;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<UserInfoBean>> getFansListFromNet(long userId, int page) {
        // Same threading and caching as the follow list.
        return mUserService.getUserFansList(userId, TSListFragment.DEFAULT_PAGE_SIZE,page)
                .observeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .map((users) -> {
                    mUserInfoBeanGreenDao.insertOrReplace(users);
                    return users;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UserFollowerCountBean> getUserAppendFollowerCount() {
        return mUserInfoClient.getUserAppendFollowerCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<String> getUserQRCode(int size, Long uid){
        // Results are not moved to the main thread; the string is emitted on a computation thread.
        return mUserService.getUserQRCode(size,uid)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(qrCodeBaseJsonRespose -> {
                    try {
                        // Re-serializes the response data with Gson and reads its "data" string. A
                        // missing field raises JSONException, which is rethrown as a
                        // RuntimeException so the Observable ends in onError.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(qrCodeBaseJsonRespose.getData()));
                        return jsonObject.getString("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        throw new RuntimeException(e);
                    }
                });
    }

    /**
     * 更新推送 device_token
     */
    public void updatePushDeviceToken() {
        // Nothing is queued until the push manager holds a device token.
        if(UmengPushManager.mDeviceToken == null) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_token", UmengPushManager.mDeviceToken);
        params.put("channel", "umeng");
        // The token and channel are queued as a GET background task rather than sent directly.
        BackgroundRequestTaskBean backgroundRequestTaskBean = new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.GET, params);
        backgroundRequestTaskBean.setPath("api/1/user/update_device_token");
        BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(backgroundRequestTaskBean);
    }

    @Override
    public Observable<Object> logout() {
        return mUserService.logout()
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Object> addUserToBlackList(Long uid){
        // data() subscribes on IO, unwraps the response and delivers the result on the main
        // thread.
        return data(mUserInfoClient.addBlackList(uid));
    }

    @Override
    public Observable<AuthBean> bindWithInput(String type, String account, String password, String verCode) {
        return null;
    }

    @Override
    public Observable<Object> cancelFollowUser(long uid) {
        // cast widens the unwrapped result to Object to fit the interface's return type.
        return data(mUserService.unfollowUser(uid)).cast(Object.class);
    }

    @Override
    public Observable<AuthBean> checkUserOrRegisterUser(String type, String account, String password, Boolean isBind) {
        return null;
    }

    @Override
    public Observable<Object> clearUserMessageCount(String key){
        return null;
    }

    @Override
    public Observable<Object> deleteEmail(String email, String verCode) {
        // Email removal uses channel mail and field mail. The phone removal below uses channel sms
        // and field phone.
        return data(mUserInfoClient.deleteSafeInfo("mail", verCode, "mail", email));
    }

    @Override
    public Observable<Object> deletePhone(String phone, String verCode) {
        return data(mUserInfoClient.deleteSafeInfo("sms", verCode, "phone", phone));
    }

    @Override
    public Observable<List<AtMeaasgeBean>> getAllComments(Integer type, int page, String orderType, Long uid, Long toUserId, String paramType, String before, String after, String sort){
        return null;
    }

    @Override
    public Observable<List<String>> getBindThirds() {
        return data(mUserInfoClient.getBindThirds());
    }

    @Override
    public Observable<List<UserInfoBean>> getHotUsers(Integer offset, Integer limit){
        return data(mUserInfoClient.getHotUsers(offset, limit));
    }

    @Override
    public Observable<List<NearbyBean>> getNearbyData(double latitude, double longitude, Integer paramType, Integer page, Integer limit){
        return data(mUserInfoClient.getNearbyUsers(latitude, longitude, paramType, page, limit));
    }

    @Override
    public Observable<List<UserInfoBean>> getNewUsers(Integer offset, Integer limit){
        return data(mUserInfoClient.getNewUsers(offset, limit));
    }

    @Override
    public Observable<List<UserInfoBean>> getRecommendUserInfo() {
        return data(mUserInfoClient.getRecommendUsers());
    }

    @Override
    public Observable<UserInfoBean> getSpecifiedUserInfo(long userId, Long itemId, Long dynamicId) {
        // Only userId is passed on, so this call also writes the fetched bean to the local table.
        return getCurrentUserInfo(userId);
    }

    @Override
    public Observable<List<UserInfoBean>> getUserBlackList(Long uid){
        return data(mUserInfoClient.getBlackList(TSListFragment.DEFAULT_PAGE_SIZE, uid));
    }

    @Override
    public Observable<List<UserInfoBean>> getUsersRecommentByTag(Integer id, Integer limit){
        return data(mUserInfoClient.getUsersByTag(id, limit));
    }

    @Override
    public Observable<Object> removeUserFromBlackList(Long uid){
        return data(mUserInfoClient.removeBlackList(uid));
    }

    @Override
    public Observable<Object> followUser(long uid) {
        return data(mUserService.followersUser(uid)).cast(Object.class);
    }

    @Override
    public Observable<Object> updateUserLocation(double lat, double lng){
        return data(mUserInfoClient.updateLocation(lat, lng));
    }

    /**
     * Shared wrapper for single-call methods: the request runs on IO, the BaseResponse data is
     * unwrapped, and the result is delivered on the main thread.
     */
    private static <T> Observable<T> data(Observable<BaseResponse<T>> observable) {
        return observable.subscribeOn(Schedulers.io()).map(BaseResponse::getData).observeOn(AndroidSchedulers.mainThread());
    }
}
