/*
 * Hosts the walk permission screen: the base activity shows the fragment built here from the
 * launching intent's extras, and nothing is injected.
 */
package com.torraren.smart.modules.device.leash.permission;

import android.support.v4.app.Fragment;

import com.zhiyicx.baseproject.base.TSActivity;

public class WalkPermissionActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return WalkPermissionFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {

    }


}
