/*
 * Shows a new AddDeviceFragment in the TSActivity container, with nothing injected because
 * componentInject is empty.
 */
package com.torraren.smart.modules.device.add;

import android.support.v4.app.Fragment;

import com.zhiyicx.baseproject.base.TSActivity;

public class AddDeviceActivity extends TSActivity {
    @Override
    protected Fragment getFragment() {
        return new AddDeviceFragment();
    }

    @Override
    protected void componentInject() {

    }
}
