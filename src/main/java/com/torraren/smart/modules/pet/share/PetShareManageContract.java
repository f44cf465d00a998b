/*
 * Pairs the view and presenter of the shared-users list. The view is a paged list of UserInfoBean
 * that also accepts the pet's master id. The presenter adds users, removes users and loads pages,
 * each keyed by pet id.
 */
package com.torraren.smart.modules.pet.share;

import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;

public interface PetShareManageContract {
    interface View extends ITSListView<UserInfoBean, Presenter> {
        void setMasterId(Long masterId);
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {

        void sharePet(long userId, long petId);

        void cancelSharePet(int position, long userId, long petId);

        /**
         * Takes the pet id, the paging cursor maxId and the load-more flag b, as passed by the
         * fragment's requestNetData.
         */
        void getData(long petId, Long maxId, boolean b);
    }

}
