/*
 * Pairs the report screen's view and presenter contracts: the presenter submits a report with a
 * reason and resource, or fetches a user by id, and the view receives the report result or the
 * user info.
 */
package com.torraren.smart.modules.report;

import com.torraren.smart.data.beans.ReportResultBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.beans.report.ReportResourceBean;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

public interface ReportContract {
    interface View extends IBaseView<Presenter> {
        void reportSuccess(ReportResultBean reportResult);

        void getUserInfoResult(UserInfoBean userInfo);
    }

    interface Presenter extends IBasePresenter {
        void report(String reason, ReportResourceBean reportResourceBean);

        void getUserInfoById(Long userId);
    }
}
