/*
 * Pairs the view and presenter interfaces of the plan editor. The view offers finish and a centred
 * loading indicator for the presenter to drive. The presenter takes a device MAC with either a
 * full plan to store or one extra-meal request.
 */
package com.torraren.smart.modules.device.feeder.plan.edit;

import com.torraren.smart.data.beans.mqtt.AddFeederBean;
import com.torraren.smart.data.beans.mqtt.FeederPlanBean;
import com.torraren.smart.modules.base.IPresenter;
import com.torraren.smart.modules.base.IView;

public interface FeederPlanEditContract {
    interface View extends IView<Presenter> {
        void finish();

        void showCenterLoading(String str);

        void dismissCenterLoading();
    }

    interface Presenter extends IPresenter {
        void addFeederPlan(String mac, FeederPlanBean bean);
        void extraMeal(String mac, AddFeederBean bean);
    }
}
