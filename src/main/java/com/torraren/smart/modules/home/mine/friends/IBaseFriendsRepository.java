package com.torraren.smart.modules.home.mine.friends;

import com.torraren.smart.data.beans.UserInfoBean;

import java.util.List;

import rx.Observable;

public interface IBaseFriendsRepository {

    /**
     * The whole friends list for userId arrives as a single List per emission.
     */
    Observable<List<UserInfoBean>> getUserFriendsList(long userId, String maxId);

}
