/*
 * Base row delegate for the device list. It accepts every item, binds nothing, and holds the click
 * listener that the feeder and leash subclasses call. The subclasses override the layout, the type
 * match and the binding.
 */
package com.torraren.smart.modules.home.device.adapter;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class DeviceListBaseItem implements ItemViewDelegate<PetDeviceBean> {

    protected OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_device_list;
    }

    @Override
    public boolean isForViewType(PetDeviceBean item, int position) {
        // Accepts every item whatever its device type.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, PetDeviceBean petDeviceBean, PetDeviceBean lastT,
                        int
                                position, int itemCounts) {

    }

    public interface OnItemClickListener {
        /**
         * The feeder passes add=true with the row position for both indexes on the add button. A
         * plan tap passes add=false with the row and the plan index.
         */
        void onFeedersFeedingPlan(boolean add, int deviceIndex, int position);

        void onLeashListener(int position);

        void onFeedersOpenVideo(int position);
    }

}
