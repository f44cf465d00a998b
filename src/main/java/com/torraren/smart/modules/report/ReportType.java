package com.torraren.smart.modules.report;

/**
 * Kinds of content a report can be filed against.
 */
public enum ReportType {
    INFO,// 新闻资讯,旧的详情类型
    DYNAMIC,// 动态
    CIRCLE ,// 圈子
    CIRCLE_POST,// 圈子帖子
    CIRCLE_COMMENT,// 圈子帖子评论
    QA,// 问答
    QA_ANSWER,// 问答回答
    COMMENT,// 评论
    USER,// 用户
    TOPIC,// 话题
}
