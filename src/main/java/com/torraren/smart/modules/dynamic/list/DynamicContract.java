/*
 * Contract for one feed page. The view is a list of post beans that also reports which feed it
 * shows and can ask the user to confirm a delete. The presenter is a list presenter extended with
 * per-post actions (like, delete, comment, resend, collect, share, view count) and a lookup of a
 * post's index by its feed mark. The presenter type parameter on View lets an implementation bind
 * a narrower presenter.
 */
package com.torraren.smart.modules.dynamic.list;

import android.graphics.Bitmap;

import com.torraren.smart.data.beans.DynamicCommentBean;
import com.torraren.smart.data.beans.DynamicDetailBeanV2;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;
import com.zhiyicx.baseproject.impl.share.UmengSharePolicyImpl;

import java.util.List;

/**
 * 动态列表: a feed page ("new", "hot" or "follow") and what can be done to its posts.
 */
public interface DynamicContract {

    interface View<P extends Presenter> extends ITSListView<DynamicDetailBeanV2, P> {
        /** "new", "hot" or "follow" (argument "dynamic_type"). */
        String getDynamicType();

        void showDeleteDialog(DynamicDetailBeanV2 dynamicBean);
    }

    interface Presenter extends ITSListPresenter<DynamicDetailBeanV2> {
        /** Lists with their own paging (the homepage's) do not use this one. */
        @Override
        default void requestNetData(Long maxId, boolean isLoadMore) {
        }

        void handleLike(boolean isLike, Long feedId, int position);

        void deleteDynamic(DynamicDetailBeanV2 dynamicDetailBeanV2, int position);

        void deleteCommentV2(DynamicDetailBeanV2 dynamicDetailBeanV2, int position, long commentId, int replyId);

        void sendCommentV2(int position, long feedId, String commentStr);

        void reSendComment(DynamicCommentBean dynamicCommentBean, long needResendId);

        void reSendDynamic(int index);

        void handleCollect(DynamicDetailBeanV2 dynamicDetailBeanV2);

        void handleViewCount(Long feedId, int position);

        void getDynamicBanner();

        void shareDynamic(DynamicDetailBeanV2 dynamicDetailBeanV2, Bitmap shareBitmap, SHARE_MEDIA platform);

        void shareDynamic(DynamicDetailBeanV2 dynamicDetailBeanV2, Bitmap shareBitmap);

        void shareDynamic(DynamicDetailBeanV2 dynamicDetailBeanV2, Bitmap shareBitmap, List<UmengSharePolicyImpl.ShareBean> shareBeans);

        /**
         * Returns the list index of the post with this feed mark; DynamicPresenter returns -1 when
         * no post matches.
         */
        int getCurrenPosiotnInDataList(long feedMark);
    }
}
