/*
 * Implements the like, comment and collect operations of IBaseInfoRepository with empty bodies.
 * Its constructor keeps nothing from the ServiceManager, so every call returns without effect.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.source.remote.ServiceManager;

public class BaseInfoRepository implements IBaseInfoRepository {

    public BaseInfoRepository(ServiceManager serviceManager) {

    }

    @Override
    public void handleLike(boolean like, String id) {

    }

    @Override
    public void sendComment(String content, Long replyId, int targetUserId, Long commentId) {

    }

    @Override
    public void handleCollect(boolean isCollected, String id) {

    }
}
