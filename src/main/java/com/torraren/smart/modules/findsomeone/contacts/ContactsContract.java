package com.torraren.smart.modules.findsomeone.contacts;

import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.follow_fans.FollowFansListContract;
import com.zhiyicx.baseproject.base.ITSListView;

/**
 * Registered users among the phone numbers of the phone's contacts.
 */
public interface ContactsContract {
    interface View extends ITSListView<UserInfoBean, Presenter> {
    }

    interface Presenter extends FollowFansListContract.Presenter {
    }
}
