/*
 * Binds LeashWalkFragment's map view from the inflated layout, on top of the bindings made by the
 * base class, and clears it again on unbind.
 */
package com.torraren.smart.modules.device.leash.walk;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.torraren.smart.R;

public class LeashWalkFragment_ViewBinding extends BaseLeashWalkFragment_ViewBinding {
    private LeashWalkFragment target;

    @UiThread
    public LeashWalkFragment_ViewBinding(LeashWalkFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        LeashWalkFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;

        super.unbind();
    }
}
