package com.torraren.smart.data.source.repository;

/**
 * @Describe 提供点赞评论等公用操作
 *
 */
public interface IBaseInfoRepository {

    /**
     * 点赞
     *
     * @param like      是否点赞
     * @param projectId id
     */
    void handleLike(boolean like, String projectId);

    /**
     * 评论
     *
     * @param content  评论内容
     * @param sourceId id
     */
    void sendComment(String content, Long sourceId, int toUserId, Long replyToCommentId);

    /*
     * 收藏，取消收藏
     * @param isCollected 是否是收藏
     * @param ids id
     * */
    void handleCollect(boolean isCollected, String ids);

}
