/*
 * RecyclerView list of PetDeviceBean devices built on SimpleTextNoPullRecycleView. initData wraps
 * the given list in a CommonAdapter on item_bonded_devices, binds each row through convertData and
 * routes row clicks to an OnDeviceClickListener by position. Each row shows a type icon, the name
 * and an online or offline state read from the BLE or MQTT manager when the row binds.
 */
package com.torraren.smart.widget.pet;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.clj.fastble.BleManager;
import com.torraren.smart.R;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.mqtt.MqttManager;
import com.zhiyicx.baseproject.widget.SimpleTextNoPullRecycleView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * @Describe 绑定设备列表
 */
public class BondedDeviceRecycleView extends SimpleTextNoPullRecycleView<PetDeviceBean> {

    private OnDeviceClickListener mListener;

    public BondedDeviceRecycleView(Context context) {
        super(context);
    }

    public BondedDeviceRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BondedDeviceRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void convertData(com.zhy.adapter.recyclerview.base.ViewHolder holder, PetDeviceBean device, int position) {
        // Null entries bind nothing and keep whatever the recycled row last showed.
        if (device == null) {
            return;
        }
        // TYPE_LEASH gets the leash icon; any other type gets the feeder icon.
        holder.getImageViwe(R.id.iv_device).setImageResource(device.getType() == PetDeviceBean.TYPE_LEASH ? R.mipmap.ic_leash : R.mipmap.ic_feeder);
        holder.getTextView(R.id.tv_device_name).setText(device.getName());
        boolean connected = false;
        // Type 1 is checked through the BLE manager and type 2 through the MQTT manager, both
        // keyed by MAC; any other type stays offline. The state is read only at bind time, so it
        // changes on screen only after the adapter rebinds the row.
        switch (device.getType()) {
            case 1:
                connected = BleManager.getInstance().isConnected(device.getMac());
                break;
            case 2:
                connected = MqttManager.getInstance().isConnected(device.getMac());
                break;
        }
        holder.getTextView(R.id.tv_online).setText(connected ? R.string.device_online : R.string.device_offline);
        holder.setImageResource(R.id.iv_online, connected ? R.drawable.ic_device_online : R.drawable.ic_device_offline);
    }

    @Override
    protected void initData(List<PetDeviceBean> datas) {
        // Binding is delegated to convertData, so a subclass can change a row by overriding that
        // alone.
        mAdapter = new CommonAdapter<PetDeviceBean>(getContext(), R.layout.item_bonded_devices, datas) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, PetDeviceBean device, int position) {
                convertData(holder, device, position);
            }
        };
        setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The listener is read at click time, so setDeviceClickListener may be called
                // before or after initData; with none set, clicks are ignored.
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }

    public void setDeviceClickListener(OnDeviceClickListener mListener) {
        this.mListener = mListener;
    }


    public interface OnDeviceClickListener {
        void onClick(int position);
    }
}
