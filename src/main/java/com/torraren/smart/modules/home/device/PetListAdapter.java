/*
 * Binds each pet's avatar into a list row and marks one row as selected by scaling it up and
 * changing its avatar border color. The selected index is the adapter's only state. Tapping a row
 * updates that index, redraws every row, and reports the position to the registered listener.
 */
package com.torraren.smart.modules.home.device;

import android.content.Context;
import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torraren.smart.R;
import com.torraren.smart.data.beans.PetInfoBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PetListAdapter extends CommonAdapter<PetInfoBean> {

    private OnSelectorListener mOnSelectorListener;

    public interface OnSelectorListener {

        void selector(int position);
    }

    /**
     * Index of the highlighted row. It starts at 0, so the first pet is highlighted before any
     * tap, and it is never checked against the list size.
     */
    private int selector = 0;

    public PetListAdapter(Context context, int layoutId, List<PetInfoBean> datas) {
        super(context, layoutId, datas);
    }

    public void setSelectorPosition(int selector) {
        this.selector = selector;
        // Redraws every row, not only the old and new selection, since both of those rows need
        // their scale and border updated.
        notifyDataSetChanged();
    }

    public int getSelectorPosition() {
        return selector;
    }

    @Override
    protected void convert(ViewHolder holder, PetInfoBean petInfoBean, int position) {
        RoundedImageView imageView = holder.getView(R.id.iv_header);
        Glide.with(getContext())
                .load(petInfoBean.getAvatar() == null ? R.drawable.shape_default_image : petInfoBean.getAvatar())
                .error(R.mipmap.ic_my_pet)
                .into(imageView);
        // Both branches set scale and border because row views are reused. For example, a row last
        // bound as selected at scale 1.5 would keep that size when it is rebound to an unselected
        // pet.
        if (selector == position) {
            holder.getView(R.id.ll_item).setScaleX(1.5f);
            holder.getView(R.id.ll_item).setScaleY(1.5f);
            imageView.setBorderColor(Color.parseColor("#EC631A"));
        } else {
            holder.getView(R.id.ll_item).setScaleX(1f);
            holder.getView(R.id.ll_item).setScaleY(1f);
            imageView.setBorderColor(Color.parseColor("#434053"));
        }
        holder.getConvertView().setOnClickListener(v -> {
            // Taps do nothing until a listener is set. The position was captured when the row was
            // bound and is used as it stands.
            if (mOnSelectorListener != null) {
                setSelectorPosition(position);
                mOnSelectorListener.selector(position);
            }
        });
    }

    public void setSelectorListener(OnSelectorListener mOnSelectorListener) {
        this.mOnSelectorListener = mOnSelectorListener;
    }
}
