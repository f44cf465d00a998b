/*
 * Pairs the presenter operations on a pet (add, delete, load by id, share, change head icon,
 * change info) with the view callbacks that report the results. The view receives loaded pet data
 * and an int status for the icon upload and for the info change.
 */
package com.torraren.smart.modules.pet.info;

import android.support.annotation.NonNull;

import com.torraren.smart.data.beans.PetInfoBean;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

public interface PetInfoContract {


    interface Presenter extends IBasePresenter {

        void addPetInfo(PetInfoBean petInfoBean);

        void deletePet(@NonNull Long follow_user_id);

        void initPetInfo(Long petId);

        void sharePet(Long userId, Long petId);

        void changePetHeadIcon(PetInfoBean data, String path);

        void changPetInfo(PetInfoBean data, boolean change);
    }

    interface View extends IBaseView<Presenter> {
        void updatePetInfo(PetInfoBean data);

        void setUpLoadHeadIconState(int statu, String picId);

        void setChangePetInfoState(int statu, String msg);

    }
}
