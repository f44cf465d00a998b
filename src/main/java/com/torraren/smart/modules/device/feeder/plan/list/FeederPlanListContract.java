/*
 * Defines the two sides of the feeder plan list screen. The view shows loading, errors and a plan.
 * The presenter fetches, deletes or saves one device's plan, addressed by its MAC.
 */
package com.torraren.smart.modules.device.feeder.plan.list;

import com.torraren.smart.data.beans.mqtt.FeederPlanBean;
import com.torraren.smart.modules.base.IPresenter;
import com.torraren.smart.modules.base.IView;

public interface FeederPlanListContract {
    interface View extends IView<Presenter> {

        void getFeederPlanError(String err);

        void showCenterLoading(String msg);

        void dismissCenterLoading();

        /**
         * Receives the whole plan, both after a fetch and after the device replies to a save or
         * delete.
         */
        void setFeederPlanBean(FeederPlanBean planBean);
    }

    interface Presenter extends IPresenter {

        void getFeederPlan(String mac);

        void deleteFeederPlan(String deviceMac, FeederPlanBean feederPlanBean);

        void setFeederPlan(String deviceMac, FeederPlanBean feederPlanBean);
    }
}
