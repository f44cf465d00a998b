package com.torraren.smart.modules.pet.tag;

import com.torraren.smart.data.beans.PetTagBean;
import com.torraren.smart.modules.base.IPresenter;
import com.torraren.smart.modules.base.IView;

/**
 * View and presenter pair for the tag screen: the presenter loads a pet's tag or binds a new one,
 * and the view shows the tag or closes after binding.
 */
public interface SmartPetTagContract {
    interface View extends IView<Presenter> {

        void showCenterLoading(String message);

        void dismissCenterLoading();

        void updatePetTag(PetTagBean petTagBean);

        void BindPetTagSuccess();
    }

    interface Presenter extends IPresenter {
        void getPetTag(long petId);

        void bindPetTag(PetTagBean petTagBean);
    }
}
