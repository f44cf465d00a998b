/*
 * Shows a fixed maintenance notice with its own layout and title. Pressing back finishes the
 * hosting activity instead of using the base class's back handling.
 */
package com.torraren.smart.modules.develop.maintenance;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.base.TSFragment;

/**
 * The notice shown while the server answers 503 (under maintenance).
 */
public class TSSystemMaintenanceFragment extends TSFragment<Object> {

    public static TSSystemMaintenanceFragment newInstance() {
        return new TSSystemMaintenanceFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_system_maintenance;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.system_maintenance);
    }

    /**
     * Back leaves the notice.
     */
    @Override
    public void onBackPressed() {
        // Ends the hosting activity outright, so no other back handling runs.
        mActivity.finish();
    }
}
