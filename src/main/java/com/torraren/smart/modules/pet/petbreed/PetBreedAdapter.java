/*
 * Binds each PetBreedBean into the row layout passed to the constructor. The breed name goes into
 * tv_name, and Glide loads the avatar into the rounded iv_header image, using that view's context;
 * the CommonAdapter base holds the list.
 */
package com.torraren.smart.modules.pet.petbreed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torraren.smart.R;
import com.torraren.smart.data.beans.PetBreedBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PetBreedAdapter extends CommonAdapter<PetBreedBean> {

    public PetBreedAdapter(Context context, int layoutId, List<PetBreedBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PetBreedBean item, int position) {
        setItemData(holder, item, position);
    }

    private void setItemData(ViewHolder holder, PetBreedBean item, int position) {
        // A null item is skipped, so no text or image is set for that position.
        if (item == null) {
            return;
        }

        holder.setText(R.id.tv_name, item.getName());

        RoundedImageView iv_header = holder.getView(R.id.iv_header);

        Glide.with(iv_header.getContext()).load(item.getAvatar())
                .into(iv_header);

    }

}
