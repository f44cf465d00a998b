/*
 * Renders a list of PetFoodBrandBean items: for each row the base CommonAdapter calls convert,
 * which sets the name text and loads the icon into the rounded image view with Glide.
 */
package com.torraren.smart.modules.pet.food;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torraren.smart.R;
import com.torraren.smart.data.beans.PetFoodBrandBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PetFoodBrandAdapter extends CommonAdapter<PetFoodBrandBean> {

    public PetFoodBrandAdapter(Context context, int layoutId, List<PetFoodBrandBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PetFoodBrandBean bean, int position) {
        setItemData(holder, bean, position);
    }

    private void setItemData(ViewHolder holder, PetFoodBrandBean bean, int position) {
        // A null entry returns without touching the row, so a recycled holder keeps whatever it
        // last showed.
        if (bean == null) {
            return;
        }

        holder.setText(R.id.tv_name, bean.getName());

        RoundedImageView iv_header = holder.getView(R.id.iv_header);
        Glide.with(iv_header.getContext())
                .load(bean.getIcon())
                .into(iv_header);
    }
}
