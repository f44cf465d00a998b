/*
 * Carries a device list response, with the items plus an error code and error text; toString lists
 * each item on its own numbered line.
 */
package com.example.jjhome.network.entity;

import java.util.List;

public class DeviceListBean {
    public List<DeviceListItemBean> device_list;
    public int errcode;
    public String errinfo;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Items are numbered from 0, and device_list must be non-null here.
        for(int i=0;i<device_list.size();i++)
        {
            sb.append(i+":");
            sb.append(device_list.get(i).toString());
            sb.append(" \n");
        }
        return "ShareDeviceListBean{" +
                "device_list=" + sb.toString() +
                ", errcode=" + errcode +
                ", errinfo='" + errinfo + '\'' +
                '}';
    }


}
