/*
 * Sends content and user reports through one CommonService reports endpoint, telling the kinds
 * apart by a fixed type string. Each method subscribes on io, unwraps BaseResponse to its
 * ReportResultBean data and delivers on the main thread.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.beans.ReportResultBean;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.i.IReportRepository;
import com.torraren.smart.net.BaseResponse;
import com.torraren.smart.net.CommonService;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportRepository implements IReportRepository {

    private CommonService mCommonService;

    @Inject
    public ReportRepository(ServiceManager serviceManager) {
        mCommonService = serviceManager.getCommonService();
    }

    @Override
    public Observable<ReportResultBean> reportDynamic(String dynamicId, String reason) {
        // The first argument selects what is being reported; "feed" is used for dynamics.
        return mCommonService.reports("feed", dynamicId, reason)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReportResultBean> reportComment(String commentId, String reason) {
        return mCommonService.reports("comment", commentId, reason)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReportResultBean> reportUser(String userId, String reason) {
        return mCommonService.reports("user", userId, reason)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReportResultBean> reportInfo(String infoId, String reason) {
        // Same pipeline as the other report methods, with type "info".
        return mCommonService.reports("info", infoId, reason).subscribeOn(Schedulers.io()).map(BaseResponse::getData).observeOn(AndroidSchedulers.mainThread());
    }
}
