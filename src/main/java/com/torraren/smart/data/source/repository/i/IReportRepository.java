package com.torraren.smart.data.source.repository.i;

import com.torraren.smart.data.beans.ReportResultBean;

import rx.Observable;

/**
 * Every id here is passed as a String, unlike the long ids in the comment and pet repositories.
 * Each call yields a ReportResultBean.
 */
public interface IReportRepository {
    /**
     * 举报资讯
     *
     * @param infoId
     * @param reason
     * @return
     */
    Observable<ReportResultBean> reportInfo(String infoId, String reason);

    /**
     * 举报动态
     *
     * @param dynamicId
     * @param reason
     * @return
     */
    Observable<ReportResultBean> reportDynamic(String dynamicId, String reason);

    /**
     * 举报用户
     *
     * @param userId
     * @param reason
     * @return
     */
    Observable<ReportResultBean> reportUser(String userId, String reason);

    /**
     * 举报评论
     *
     * @param commentId
     * @param reason
     * @return
     */
    Observable<ReportResultBean> reportComment(String commentId, String reason);

}
