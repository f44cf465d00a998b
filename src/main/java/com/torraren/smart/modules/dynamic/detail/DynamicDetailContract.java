package com.torraren.smart.modules.dynamic.detail;

import com.torraren.smart.data.beans.DynamicCommentBean;
import com.torraren.smart.data.beans.DynamicDetailBeanV2;
import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

import java.util.List;

/**
 * 动态详情: the post, who liked it, its comments.
 */
public interface DynamicDetailContract {
    interface View extends IBaseView<Presenter> {
        Long getFeedId();

        void setDynamic(DynamicDetailBeanV2 dynamic);

        void setDigList(List<UserInfoBean> users);

        /** Newest first; the view shows this very list. */
        List<DynamicCommentBean> getComments();

        void refreshComments();

        void showDeleteDialog();
    }

    interface Presenter extends IBasePresenter {
        void requestData();

        void handleLike();

        void handleCollect();

        void shareDynamic();

        void deleteDynamic();

        /** replyCommentId 0 for a comment on the post. Empty text is refused. */
        void sendComment(long replyCommentId, String text);

        void reSendComment(DynamicCommentBean comment);

        void deleteComment(DynamicCommentBean comment);
    }
}
