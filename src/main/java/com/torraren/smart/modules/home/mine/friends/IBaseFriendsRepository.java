package com.torraren.smart.modules.home.mine.friends;

import com.torraren.smart.data.beans.UserInfoBean;

import java.util.List;

import rx.Observable;

public interface IBaseFriendsRepository {

    /**
     * The page of friends at offset maxId arrives as a single List per emission.
     */
    Observable<List<UserInfoBean>> getUserFriendsList(long maxId, String key);

}
