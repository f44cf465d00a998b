/*
 * Fills each row of a RecyclerView list of scanned BLE devices with its name, MAC, raw RSSI and a
 * signal-strength icon.
 */
package com.torraren.smart.modules.device.bluetooth;

import android.content.Context;

import com.clj.fastble.data.BleDevice;
import com.torraren.smart.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BluetoothListAdapter extends CommonAdapter<BleDevice> {
    public BluetoothListAdapter(Context context, int layoutId, List<BleDevice> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BleDevice bleDevice, int position) {
        setData(holder,bleDevice);
    }

    private void setData(ViewHolder holder, BleDevice bleDevice) {
        holder.setText(R.id.tv_bluetooth_name, bleDevice.getName());
        holder.setText(R.id.tv_bluetooth_mac,bleDevice.getMac());
        holder.setText(R.id.tv_bluetooth_bind,String.valueOf(bleDevice.getRssi()));
        // Picks the icon by strict greater-than checks on RSSI: above -50 gives four bars, above
        // -70 three, above -90 two, above -100 one, and anything lower none. For example, -70
        // gives two bars and -100 gives none.
        holder.setImageResource(R.id.iv_signal,bleDevice.getRssi()>-50?R.mipmap.ic_signal_4:
                bleDevice.getRssi()>-70?R.mipmap.ic_signal_3:
                        bleDevice.getRssi()>-90?R.mipmap.ic_signal_2:
                                bleDevice.getRssi()>-100?R.mipmap.ic_signal_1:R.mipmap.ic_signal_0);
    }


}
