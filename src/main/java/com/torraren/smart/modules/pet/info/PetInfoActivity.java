/*
 * Hosts PetInfoFragment for adding or changing a pet. getFragment passes the intent extras to the
 * fragment unchanged, and componentInject builds DaggerPetInfoComponent with the container
 * fragment as the module's view, then injects the presenter into this activity.
 */
package com.torraren.smart.modules.pet.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetInfoBean;
import com.zhiyicx.baseproject.base.TSActivity;

/**
 * @Describe 宠物添加
 */
public class PetInfoActivity extends TSActivity<PetInfoPresenter, PetInfoFragment> {

    @Override
    protected PetInfoFragment getFragment() {
        return PetInfoFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // Uses mContanierFragment as the view, so it must already be set when this method runs.
        DaggerPetInfoComponent
            .builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .petInfoPresenterModule(new PetInfoPresenterModule(mContanierFragment))
            .build()
            .inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment handles key events first. The activity's default handling runs only when
        // the fragment returns false.
        return mContanierFragment.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * Puts the pet under IntentExtra.DATA and sets "changePet" to true; getFragment then passes
     * both to the fragment.
     */
    public static void startPetInfoActivity(Context context, PetInfoBean data) {
        Intent intent = new Intent(context, PetInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(IntentExtra.DATA, data);
        bundle.putBoolean("changePet", true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
