/*
 * Connects the pet food brand picker's view and presenter. The presenter loads and filters brand
 * lists and sends them, or the food list for one brand, back through the view callbacks.
 */
package com.torraren.smart.modules.pet.food;

import com.torraren.smart.data.beans.PetFoodBean;
import com.torraren.smart.data.beans.PetFoodBrandBean;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

import java.util.List;

public class PetFoodBrandSelectorContract {

    public interface View extends IBaseView<Presenter> {
        void onCacheResponseSuccess(List<PetFoodBrandBean> data);
        void onFoodListFromNet(List<PetFoodBean> data);
    }

    public interface Presenter extends IBasePresenter {
        void search(String searchKey);

        /**
         * The type value is passed unchanged to the repository's brand list query.
         */
        void requestNetData(int type);

        void requestCacheData(int maxId);

        void getFoodList(Long brandId);
    }
}
