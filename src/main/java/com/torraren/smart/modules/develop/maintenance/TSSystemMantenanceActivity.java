/*
 * Hosts the system maintenance fragment in a TSActivity, does no injection, and passes back
 * presses to that fragment.
 */
package com.torraren.smart.modules.develop.maintenance;

import android.support.v4.app.Fragment;

import com.zhiyicx.baseproject.base.TSActivity;

public class TSSystemMantenanceActivity extends TSActivity {
    @Override
    protected Fragment getFragment() {
        return TSSystemMaintenanceFragment.newInstance();
    }

    @Override
    protected void componentInject() {

    }

    @Override
    public void onBackPressed() {
        ((TSSystemMaintenanceFragment) mContanierFragment).onBackPressed();
    }

}
