/*
 * Hosts the pet sharing screen. The container fragment is created from the launch intent's extras.
 * componentInject builds the component and passes that fragment to the presenter module as the
 * view. startShareActivity is the entry point and packs the chosen pet into those extras.
 */
package com.torraren.smart.modules.pet.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetInfoBean;
import com.zhiyicx.baseproject.base.TSActivity;

public class PetShareManageActivity extends TSActivity<PetShareManagePresenter, PetShareManageFragment> {
    @Override
    protected PetShareManageFragment getFragment() {
        // Passes all of the intent's extras on as the fragment's arguments, including the pet
        // stored by startShareActivity.
        return PetShareManageFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The module receives mContanierFragment, which becomes the view the presenter talks to.
        DaggerPetShareManageComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .petShareManagePresenterModule(new PetShareManagePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    public static void startShareActivity(Context context, PetInfoBean petInfoBean) {
        Intent intent = new Intent(context, PetShareManageActivity.class);
        Bundle bundle = new Bundle();
        // Stores the pet as a Serializable under IntentExtra.PET_INFO_DATA, the key the fragment
        // reads in initView.
        bundle.putSerializable(IntentExtra.PET_INFO_DATA, petInfoBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
