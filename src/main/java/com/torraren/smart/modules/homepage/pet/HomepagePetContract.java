/*
 * Contract between the pet list view and its presenter; both sides work with PetInfoBean items.
 */
package com.torraren.smart.modules.homepage.pet;

import com.torraren.smart.data.beans.PetInfoBean;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;

interface HomepagePetContract {

    interface View extends ITSListView<PetInfoBean,Presenter>{

    }

    interface Presenter extends ITSListPresenter<PetInfoBean> {

        /**
         * Adds the user whose pets are listed to the base paging request.
         */
        void requestNetData(Long userId,Long maxId, final boolean isLoadMore);

    }


}
