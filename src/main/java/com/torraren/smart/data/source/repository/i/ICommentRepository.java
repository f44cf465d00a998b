/*
 * Declares comment operations as RxJava Observables: two ways to send a comment, plus fetching the
 * logged-in user's info.
 */
package com.torraren.smart.data.source.repository.i;

import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.common.base.BaseJson;
import com.zhiyicx.common.base.BaseJsonV2;

import rx.Observable;

public interface ICommentRepository {

    /**
     * 发送评论
     *
     * @param dynamicId    所评论的动态ID
     * @param commendId    某条评论的ID
     * @param commendValue 评论内容
     * @return
     */
    Observable<BaseJsonV2<Object>> sendCommentV2(String parentType, long dynamicId, long commendId,
                                                 String commendValue);

    /**
     * Takes the comment text first and the target type last, unlike sendCommentV2, and wraps its
     * reply in BaseJson rather than BaseJsonV2.
     */
    Observable<BaseJson<Object>> sendComment(String commendValue, long object_id, long reply_id, String object_type);

    Observable<UserInfoBean> getCurrentLoginUserInfo();
}
