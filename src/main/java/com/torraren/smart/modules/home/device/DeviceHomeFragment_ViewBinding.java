/*
 * Finds the fragment's four views in the given root, fails when a required id is missing or has
 * the wrong type, and wires the pet card's click to onEditPetClick. unbind reverses this by
 * clearing the fields and the listener, so the fragment must not use those views afterwards.
 */
package com.torraren.smart.modules.home.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.torraren.smart.widget.pet.PetInfoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceHomeFragment_ViewBinding implements Unbinder {
    private DeviceHomeFragment target;

    private View petShowView;

    @UiThread
    public DeviceHomeFragment_ViewBinding(final DeviceHomeFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mPetRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mPetRecyclerView'", RecyclerView.class);
        View view;
        // The card view is looked up once, used for both the field and the click handler, and kept
        // in petShowView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.pet_show_view, "field 'mPetInfoShowView' and method 'onEditPetClick'");
        target.mPetInfoShowView = Utils.castView(view, R.id.pet_show_view, "field 'mPetInfoShowView'", PetInfoView.class);
        petShowView = view;
        // The debouncing listener drops clicks that come in too quickly after one another before
        // calling onEditPetClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditPetClick();
            }
        });
        target.mDeviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_device, "field 'mDeviceRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceHomeFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mPetRecyclerView = null;
        target.mPetInfoShowView = null;
        target.mDeviceRecyclerView = null;

        petShowView.setOnClickListener(null);
        petShowView = null;

    }
}
