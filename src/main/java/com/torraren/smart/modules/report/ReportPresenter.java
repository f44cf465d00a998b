/*
 * Sends a report to the server and fetches a user for the report screen. report picks one of four
 * repository calls by the resource's type and subscribes to it. The outcome goes to the view: the
 * result on success, the server's message on failure, and a fixed network-error string on an
 * exception. getUserInfoById looks a user up through the user repository and passes only non-null
 * results to the view. Both subscriptions are registered through addSubscrebe.
 */
package com.torraren.smart.modules.report;

import com.torraren.smart.R;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.ReportResultBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.beans.report.ReportResourceBean;
import com.torraren.smart.data.source.repository.ReportRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import javax.inject.Inject;

import rx.Observable;

/**
 * Files a report against a user, a dynamic or a comment.
 */
@FragmentScoped
public class ReportPresenter extends AppBasePresenter<ReportContract.View> implements ReportContract.Presenter {
    @Inject
    ReportRepository mReportRepository;
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public ReportPresenter(ReportContract.View rootView) {
        super(rootView);
    }

    @Override
    public void report(String reason, ReportResourceBean reportResourceBean) {
        Observable<ReportResultBean> observable;
        // USER, DYNAMIC and COMMENT each have their own endpoint, and every other type falls
        // through to reportInfo. A type added to the enum would therefore be filed through
        // reportInfo unless it gets its own case here.
        switch (reportResourceBean.getType()) {
            case USER:
                observable = mReportRepository.reportUser(reportResourceBean.getId(), reason);
                break;
            case DYNAMIC:
                observable = mReportRepository.reportDynamic(reportResourceBean.getId(), reason);
                break;
            case COMMENT:
                observable = mReportRepository.reportComment(reportResourceBean.getId(), reason);
                break;
            default:
                observable = mReportRepository.reportInfo(reportResourceBean.getId(), reason);
        }
        // onFailure shows whatever message the server sent back. onException, where no usable
        // answer arrived, shows the fixed R.string.error_net_not_work text instead.
        addSubscrebe(observable.subscribe(new BaseSubscribeForV2<ReportResultBean>() {
            @Override
            protected void onSuccess(ReportResultBean data) {
                mRootView.reportSuccess(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.error_net_not_work));
            }
        }));
    }

    @Override
    public void getUserInfoById(Long userId) {
        addSubscrebe(mUserInfoRepository.getLocalUserInfoBeforeNet(userId).subscribe(new BaseSubscribeForV2<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean data) {
                // A null result is dropped without telling the view. No failure handler is
                // overridden here, so an error also leaves the view untouched.
                if (data != null) {
                    mRootView.getUserInfoResult(data);
                }
            }
        }));
    }
}
