package com.torraren.smart.modules.dynamic.send;

import com.torraren.smart.data.beans.TopicListBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.baseproject.impl.photoselector.ImageBean;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

import java.util.List;

/**
 * 发布动态: title, text, photos, topics and @users.
 */
public interface SendDynamicContract {
    interface View extends IBaseView<Presenter> {
        /** The post is out (or kept unsent on the feed): close. */
        void sendDynamicComplete();
    }

    interface Presenter extends IBasePresenter {
        /** An empty post (no text, no photo) is refused before any request. */
        void sendDynamic(String title, String content, List<ImageBean> photos, List<TopicListBean> topics,
                         List<UserInfoBean> atUsers);
    }
}
