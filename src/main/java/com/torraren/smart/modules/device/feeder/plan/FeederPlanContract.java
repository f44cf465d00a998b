/*
 * Defines both sides of the feeding-plan screen. The presenter loads plans for a pet by petId,
 * from the network or the local database, and reports results through the view's setters for
 * calendar markers, the current plan, history, or an error.
 */
package com.torraren.smart.modules.device.feeder.plan;

import com.haibin.calendarview.Calendar;
import com.torraren.smart.data.beans.FeederHistoryBean;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

import java.util.Map;

/**
 * @describe 饲养计划
 */

public interface FeederPlanContract {
    interface View extends IBaseView<FeederPlanContract.Presenter> {
        void setCalendarScheme(Map<String, Calendar> scheme);

        void setCurrentFeedPlan(FeederHistoryBean data);

        void setFeederHistory(FeederHistoryBean data);

        void getCurrentFeederPlanError(boolean b, String data);

    }

    interface Presenter extends IBasePresenter {
        //根据petId获取当前最新一天的饲养执行计划
        void getCurrentFeedPlan(String petId);
        //根据petId获取当前最新一天的饲养执行计划(数据库)
        void getCurrentFeedPlanFromDB(String petId);
        // 根据petId 获取所有饲养计划历史列表
        void getFeedPlanHistory(String petId);
        // 获取所有饲养计划历史列表(数据库)
        void getCacheFeedPlanHistory(String petId);

        /**
         * Cached-history lookup narrowed to one date, which is passed as a String.
         */
        void getCacheFeedPlanHistoryForDate(String petId, String date);
    }

}
