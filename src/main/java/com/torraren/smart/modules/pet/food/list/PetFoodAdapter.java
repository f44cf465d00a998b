/*
 * Shows one pet food name per row and displays the check icon only on the row whose position
 * equals selector, so -1 leaves every row unchecked.
 */
package com.torraren.smart.modules.pet.food.list;

import android.content.Context;
import android.view.View;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.PetFoodBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PetFoodAdapter extends CommonAdapter<PetFoodBean> {

    private int selector = -1;

    public PetFoodAdapter(Context context, List<PetFoodBean> datas) {
        super(context, R.layout.item_pet_food_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PetFoodBean s, int position) {
        holder.getTextView(R.id.tv_name).setText(s.getName());
        holder.getView(R.id.iv_check).setVisibility(selector == position ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stores the position and does not refresh rows, so the caller must notify the adapter
     * afterwards for the check icon to move.
     */
    public void setSelector(int selector) {
        this.selector = selector;
    }
}
