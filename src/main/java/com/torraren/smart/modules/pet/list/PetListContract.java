/*
 * Pairs the pet list view and presenter; the presenter adds deleting a pet and sharing a pet, both
 * by list index.
 */
package com.torraren.smart.modules.pet.list;

import com.torraren.smart.data.beans.PetInfoBean;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;

public interface PetListContract {
    interface View extends ITSListView<PetInfoBean, Presenter> {

    }

    interface Presenter extends ITSListPresenter<PetInfoBean> {

        /**
         * delete pet
         *
         * @param index item's index
         */
        void deletePet(int index);


        /**
         * id is the user id chosen in the picker, and index is the row stored when share was
         * tapped.
         */
        void sharePet(Long id, int index);
    }
}
