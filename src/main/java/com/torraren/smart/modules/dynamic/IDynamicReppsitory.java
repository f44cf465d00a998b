package com.torraren.smart.modules.dynamic;

import com.torraren.smart.data.beans.DynamicDetailBeanV2;

import java.util.List;

import rx.Observable;

/**
 * 动态 repository: a user's posts, likes and deletion.
 */
public interface IDynamicReppsitory {

    /**
     * 某个用户的动态
     *
     * @param userId 用户id
     * @param maxId  the last feed id of the previous page, null for the first page
     * @param type   optional filter, null for all
     */
    Observable<List<DynamicDetailBeanV2>> getDynamicListForSomeone(long userId, Long maxId, String type);

    /**
     * 点赞或取消点赞; queued as a background task, nothing to wait for.
     */
    void handleLike(boolean isLike, Long feedId);

    /**
     * 删除动态; queued as a background task, nothing to wait for.
     */
    void deleteDynamic(Long feedId);
}
