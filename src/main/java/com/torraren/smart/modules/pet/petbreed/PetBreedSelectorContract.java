/*
 * Pairs the breed-selector presenter with its view. The presenter loads breeds for a category from
 * cache or network and searches by keyword, and the view receives the cached list and the network
 * list through separate callbacks.
 */
package com.torraren.smart.modules.pet.petbreed;

import com.torraren.smart.data.beans.PetBreedBean;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

import java.util.List;

public class PetBreedSelectorContract {

    interface Presenter extends IBasePresenter {

        void requestNetData(int category);

        void requestCacheData(int category);

        void search(String keyWord);

    }

    interface View extends IBaseView<Presenter> {

        void onNetResponseSuccess(List<PetBreedBean> data);

        void onCacheResponseSuccess(List<PetBreedBean> data);

    }
}
