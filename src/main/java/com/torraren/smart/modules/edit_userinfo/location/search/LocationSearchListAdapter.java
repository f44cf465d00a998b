/*
 * Renders each LocationBean row by writing the string from LocationBean.getlocation into
 * tv_content of the row layout supplied to the constructor; the list and view holders are managed
 * by CommonAdapter.
 */
package com.torraren.smart.modules.edit_userinfo.location.search;

import android.content.Context;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.LocationBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LocationSearchListAdapter extends CommonAdapter<LocationBean> {

    public LocationSearchListAdapter(Context context, int layoutId, List<LocationBean> datas) {
        super(context, layoutId, datas);

    }


    /**
     * Called by the base adapter for each row it binds, with that row's bean and adapter position.
     */
    @Override
    protected void convert(ViewHolder holder, LocationBean locationBean, int position) {
        setItemData(holder, locationBean, position);
    }

    private void setItemData(ViewHolder holder, LocationBean locationBean, final int position) {
        holder.setText(R.id.tv_content, LocationBean.getlocation(locationBean));

    }
}
