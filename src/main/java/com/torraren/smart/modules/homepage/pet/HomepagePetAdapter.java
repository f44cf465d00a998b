/*
 * Binds each PetInfoBean in the list to one row: the pet's avatar is loaded into the header image
 * with Glide, and the remaining fields are passed to a PetInfoView.
 */
package com.torraren.smart.modules.homepage.pet;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torraren.smart.R;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.widget.pet.PetInfoView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomepagePetAdapter extends CommonAdapter<PetInfoBean> {


    HomepagePetAdapter(Context context, int layoutId, List<PetInfoBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PetInfoBean item, int position) {
        // A null item is skipped, so a recycled row keeps whatever it showed before.
        if (item == null){
            return;
        }

        ImageView ivHeader = holder.getImageViwe(R.id.iv_header);

        Glide.with(ivHeader.getContext())
                .load(item.getAvatar())
                .into(ivHeader);

        PetInfoView v = holder.getView(R.id.pet_show_view);

        // setShow takes seven boolean flags and returns the view itself, which lets setData be
        // chained onto it.
        v.setShow(true,false,true,true,false,false,false)
                .setData(item);


    }
}
