/*
 * Builds the device list footer, which holds a bind button and an advert strip, and decides which
 * adverts the strip shows. setAdvertData keeps the full advert list and fills the strip.
 * setDeviceTypeList later filters that stored list against the bound devices. The stored list
 * starts empty, so the strip stays hidden until setAdvertData has supplied adverts.
 */
package com.torraren.smart.modules.home.device.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.AdvertBean;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.widget.pet.DeviceAdvertListView;

import java.util.ArrayList;
import java.util.List;

public class DeviceAddFooter {
    private Context mContext;

    private View mDeviceBondHeader;
    /** 列表上的广告图 */
    private DeviceAdvertListView mDeviceAdvertListView;
    /** 根布局 */
    private View mContainerLayout;
    /** 绑定按钮 */
    private View mBondDeviceView;

    private List<AdvertBean> mAdvertBeanList = new ArrayList<>();

    public DeviceAddFooter(Context context) {
        mContext = context;
        // Inflating with a null parent drops the root's layout params from the XML, so they are
        // set by hand below.
        mDeviceBondHeader = LayoutInflater.from(context).inflate(R.layout.item_device_add_footer,
                null);
        mContainerLayout = mDeviceBondHeader.findViewById(R.id.ll_container);
        mBondDeviceView = mDeviceBondHeader.findViewById(R.id.tv_bond_device);

        mDeviceAdvertListView = mDeviceBondHeader.findViewById(R.id
                .advert_view);
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.gravity = Gravity.CENTER;
        mDeviceBondHeader.setLayoutParams(layoutParams);
    }

    public View getDeviceAddFooter() {
        return mDeviceBondHeader;
    }

    public View getBondDeviceDeviceView() {
        return mBondDeviceView;
    }

    /**
     * 设置背景颜色，true 时为主题色，false 时透明；
     */
    public void setVisibilityBackground(boolean b) {
        mContainerLayout.setBackgroundColor(mContext.getResources().getColor(b ? R.color
                .themeColor : android.R.color.transparent));
    }

    /**
     * 设置广告列表
     */
    public void setAdvertData(List<AdvertBean> advertBeanList) {
        // A null input is stored as an empty list, so setDeviceTypeList can call isEmpty and copy
        // it without a null check.
        mAdvertBeanList = advertBeanList != null ? advertBeanList : new ArrayList<AdvertBean>();
        if (mDeviceAdvertListView == null) {
            return;
        }
        // An empty or null list hides the strip. A non-empty list only sets data here, and
        // visibility is left to setDeviceTypeList.
        if (advertBeanList != null && !advertBeanList.isEmpty()) {
            mDeviceAdvertListView.setData(advertBeanList);
        } else {
            mDeviceAdvertListView.setVisibility(View.GONE);
        }
    }

    /**
     * 设备列表更新以后，及时刷新广告
     *
     * @param petDeviceBeen 设备列表
     */
    public void setDeviceTypeList(List<PetDeviceBean> petDeviceBeen) {
        // The copy is the one that gets trimmed, so the stored list stays whole for later device
        // updates and is not changed while it is being iterated.
        List<AdvertBean> surplusAdvertBean = new ArrayList<>(mAdvertBeanList);
        // Adverts show only when the device list holds zero or one device. Two or more devices, a
        // null list or no adverts hide the strip.
        if (mAdvertBeanList.isEmpty() || petDeviceBeen == null || petDeviceBeen.size() >= 2) {
            mDeviceAdvertListView.setVisibility(View.GONE);
            return;
        }
        mDeviceAdvertListView.setVisibility(View.VISIBLE);
        // Removes every advert whose product type matches any bound device's type. For example,
        // with adverts for types A and B and one device of type A, the copy becomes [B], and the
        // close control shows because 2 > 1.
        for (AdvertBean beanAdvert : mAdvertBeanList) {
            for (PetDeviceBean petDeviceBean : petDeviceBeen) {
                if (petDeviceBean.getType().intValue() == beanAdvert.getProductType()) {
                    surplusAdvertBean.remove(beanAdvert);
                }
            }
        }
        mDeviceAdvertListView.setData(surplusAdvertBean);
        // 广告总数大于剩余广告数，说明有广告因已绑定同类设备被移除
        mDeviceAdvertListView.setCloseVisibility(mAdvertBeanList.size() > surplusAdvertBean.size());
    }
}
