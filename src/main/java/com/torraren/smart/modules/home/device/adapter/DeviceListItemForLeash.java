/*
 * Binds a leash row. It shows the cover image with rounded corners, writes the last walk time read
 * from the device's JSON data, and reports taps on the map image to the listener.
 */
package com.torraren.smart.modules.home.device.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.DeviceImgBean;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.tool.ImageLoader;
import com.zhiyicx.common.utils.TimeUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class DeviceListItemForLeash extends DeviceListBaseItem {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_device_list;
    }

    @Override
    public boolean isForViewType(PetDeviceBean item, int position) {
        return item.getType().intValue() == PetDeviceBean.TYPE_LEASH;
    }

    @Override
    public void convert(ViewHolder holder, PetDeviceBean petDeviceBean, PetDeviceBean lastT, int
            position, int itemCounts) {
        // The base convert binds nothing, so this call has no effect on the row.
        super.convert(holder, petDeviceBean, lastT, position, itemCounts);
        ImageView iv = holder.getImageViwe(R.id.iv_map);
        // The cover image is loaded only when its URL string is non-empty.
        if (petDeviceBean.getCoverImg() != null && !petDeviceBean.getCoverImg().isEmpty()) {
            Context mContext = iv.getContext();
            ImageLoader.displayRoundedCorners(iv, mContext.getResources()
                    .getDimensionPixelSize(R.dimen.dynamic_img_corner_radius),
                    petDeviceBean.getCoverImg());
        }
        if (petDeviceBean.getData() != null) {
            try {
                // The device's data string is JSON. startTime is in seconds, so it is multiplied
                // by 1000 for the time formatter.
                DeviceImgBean deviceImgBean = AppApplication.AppComponentHolder.getAppComponent()
                        .gson()
                        .fromJson(petDeviceBean.getData(), DeviceImgBean.class);
                String last;
                // A missing bean, a null start time or a start time of 0 gives an empty remark
                // instead of a date.
                if (deviceImgBean == null || deviceImgBean.startTime == null || deviceImgBean
                        .startTime.longValue
                        () == 0) {
                    last = "";
                } else {
                    last = iv.getContext().getString(R.string.device_leash_last_walk_time, TimeUtils
                            .getStandardTimeWithYeay(deviceImgBean.startTime.longValue() * 1000));
                }
                holder.setText(R.id.tv_remark, last);
            } catch (Exception e) {
                holder.setText(R.id.tv_remark, "");
            }
        }
        // The row position is captured at bind time and handed to onLeashListener.
        holder.setOnClickListener(R.id.iv_map, view1 -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onLeashListener(position);
            }
        });
    }
}
