/*
 * Hosts the leash walk history screen. It picks one of two fragments by language, builds the
 * component with that fragment as the presenter's view, and forwards activity results and
 * destruction to the Umeng share policy.
 */
package com.torraren.smart.modules.device.leash.history;

import android.content.Intent;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.utils.AppUtils;
import com.zhiyicx.baseproject.base.TSActivity;
import com.zhiyicx.baseproject.impl.share.ShareModule;
import com.zhiyicx.baseproject.impl.share.UmengSharePolicyImpl;

public class LeashWalkHistoryActivity extends TSActivity<LeashWalkHistoryPresenter,BaseWalkHistoryFragment> {


    @Override
    protected BaseWalkHistoryFragment getFragment() {
        // A Chinese-language setting gets LeashWalkHistoryFragment and any other language gets the
        // ForGoogle variant; both receive the launching intent's extras.
        if(AppUtils.isChineseLanguage()){
            return LeashWalkHistoryFragment.newInstance(getIntent().getExtras());
        }

        return LeashWalkHistoryForGoogleFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // Passes mContanierFragment to the presenter module as the view and the activity itself to
        // ShareModule, then injects this activity's presenter.
        DaggerLeashWalkHistoryComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .leashWalkHistoryPresenterModule(new LeashWalkHistoryPresenterModule(mContanierFragment))
                .shareModule(new ShareModule(LeashWalkHistoryActivity.this))
                .build()
                .inject(LeashWalkHistoryActivity.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmengSharePolicyImpl.onActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UmengSharePolicyImpl.onDestroy(this);
    }
}
