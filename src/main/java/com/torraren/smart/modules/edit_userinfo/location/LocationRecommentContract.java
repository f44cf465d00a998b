/*
 * Defines how the location recommendation view and presenter talk: the presenter's getHotCity
 * produces a list of hot cities and passes it back through the view's updateHotCity.
 */
package com.torraren.smart.modules.edit_userinfo.location;

import com.torraren.smart.data.beans.LocationBean;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

import java.util.List;

/**
 * @describe LocationRecommentContract
 */
public interface LocationRecommentContract {


    interface View extends IBaseView<Presenter> {

        void updateHotCity(List<LocationBean> cityBeans);
    }

    interface Presenter extends IBasePresenter {
        void getHotCity();
    }

    interface Repository {

    }


}
