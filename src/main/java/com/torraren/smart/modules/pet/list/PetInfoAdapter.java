/*
 * Binds each PetInfoBean to a swipeable list row showing the avatar, a summary view, share labels
 * and the bonded devices. It also wires the row's click handlers for opening the pet, expanding
 * the devices, sharing, deleting and opening a device's settings. Most taps first check the
 * inherited hasItemOpened(), so a tap while a row is swiped open closes rows instead of acting.
 * Delete is reported to an OnPetItemClickListener set by the screen; the other actions start
 * activities directly.
 */
package com.torraren.smart.modules.pet.list;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torraren.smart.R;
import com.torraren.smart.base.BaseSwipeCommonAdapter;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.modules.device.feeder.set.FeederSetActivity;
import com.torraren.smart.modules.device.leash.set.LeashSetActivity;
import com.torraren.smart.modules.device.leash.set.LeashSetFragment;
import com.torraren.smart.modules.pet.info.PetInfoActivity;
import com.torraren.smart.modules.pet.share.PetShareManageActivity;
import com.torraren.smart.widget.pet.BondedDeviceRecycleView;
import com.torraren.smart.widget.pet.PetInfoView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PetInfoAdapter extends BaseSwipeCommonAdapter<PetInfoBean> {

    /**
     * Null until setOnPetItemListener is called; while it is null, delete taps only close rows.
     */
    private OnPetItemClickListener mOnPetItemClickListener;

    /**
     * One shared instance, which lets setItemData remove it before re-adding it on each bind.
     */
    private final SimpleSwipeListener mSwipeListener = new SimpleSwipeListener() {
        @Override
        public void onOpen(SwipeLayout layout) {
        }
    };

    public PetInfoAdapter(Context context, List<PetInfoBean> datas) {
        super(context, R.layout.item_pet_info_list, datas);
        // mItemManger is given this adapter so it can track which rows are swiped open for
        // hasItemOpened and closeAllItems.
        mItemManger = new SwipeItemRecyclerMangerImpl(this);
    }

    @Override
    protected void setItemData(ViewHolder holder, PetInfoBean data, int position) {
        // A null item leaves the row's views unchanged.
        if (data == null) {
            return;
        }
        PetInfoView petInfoView = holder.getView(R.id.pet_show_view);
        petInfoView.setShow(true, false, true, false,false,false,false)
                .setData(data);
        TextView tvBondedCount = holder.getTextView(R.id.tv_bonded_count);
        CheckBox tvUnfold = holder.getView(R.id.tv_unfold);
        RoundedImageView ivHeader = holder.getView(R.id.iv_header);
        Glide.with(ivHeader.getContext())
                .load(data.getAvatar())
                .into(ivHeader);
        // Own pets (isSelfPet) show the pet_shared label and the tv_share_pet link; other pets
        // show the administrator label and hide the link.
        holder.getTextView(R.id.btn_share).setText(getContext().getString(data.isSelfPet() ? R.string.pet_shared : R.string.pet_administrator_administrator));
        holder.getView(R.id.tv_share_pet).setVisibility(data.isSelfPet() ? View.VISIBLE : View.GONE);
        BondedDeviceRecycleView bondedDeviceList = holder.getView(R.id.bonded_device_list);
        // Null and empty device lists are treated alike: an empty list is bound, the count reads
        // as unbound and the unfold checkbox is hidden.
        if (data.getDevices() == null || data.getDevices().isEmpty()) {
            bondedDeviceList.setData(new ArrayList<>());
            tvBondedCount.setText(getContext().getString(R.string.device_unbind));
            tvUnfold.setVisibility(View.GONE);
        } else {
            // The count is passed as a string format argument, so three devices give "3".
            tvBondedCount.setText(getContext().getString(R.string.device_bonded_device_count, String.valueOf(data.getDevices().size())));
            bondedDeviceList.setData(data.getDevices());
            tvUnfold.setVisibility(View.VISIBLE);
        }
        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // opens PetInfoActivity once. closeAllItems runs either way, so a tap while some row is
        // open just closes it.
        RxView.clicks(holder.getView(R.id.cl_item))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (!hasItemOpened()) {
                        toPetInfo(getContext(), data);
                    }
                    closeAllItems();
                });
        RxView.clicks(tvBondedCount)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (hasItemOpened()) {
                        closeAllItems();
                    } else {
                        // The checkbox holds the expanded state: the code toggles it and then
                        // reads it to decide whether the device list is shown.
                        tvUnfold.setChecked(!tvUnfold.isChecked());
                        bondedDeviceList.setVisibility(tvUnfold.isChecked() ? View.VISIBLE : View.GONE);
                    }
                });
        RxView.clicks(holder.getView(R.id.tv_share_pet))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (hasItemOpened()) {
                        closeAllItems();
                    } else {
                        toSharePetInfo(getContext(), data);
                    }
                });
        // Reports the bound position to the listener before closing rows.
        RxView.clicks(holder.getView(R.id.btn_delete))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (mOnPetItemClickListener != null) {
                        mOnPetItemClickListener.onPetDeleteClick(position);
                    }
                    closeAllItems();
                });
        // Unlike tv_share_pet, this button opens the share screen without checking hasItemOpened.
        RxView.clicks(holder.getView(R.id.btn_share))
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(v -> {
            toSharePetInfo(getContext(), data);
            closeAllItems();
        });
        // index is a position in data.getDevices(). Type 1 opens the leash settings and type 2 the
        // feeder settings, each with both beans as extras; any other type does nothing. The casts
        // require both beans to implement Parcelable.
        bondedDeviceList.setDeviceClickListener(index -> {
            PetDeviceBean petDeviceBean = data.getDevices().get(index);
            switch (petDeviceBean.getType()) {
                // leash
                case 1:
                    getContext().startActivity(new Intent(getContext(), LeashSetActivity.class)
                            .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) data)
                            .putExtra(LeashSetFragment.LEASH_DEVICE, (Parcelable) petDeviceBean));
                    break;
                // feeder
                case 2:
                    getContext().startActivity(new Intent(getContext(), FeederSetActivity.class)
                            .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) data)
                            .putExtra(IntentExtra.PET_DEVICE_DATA, (Parcelable) petDeviceBean));
                    break;
                default:
                    break;
            }
        });
        SwipeLayout swipeLayout = holder.getView(R.id.swipe_layout);
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        // Removing before adding keeps a single copy of mSwipeListener on the layout, however
        // often the row is rebound.
        swipeLayout.removeSwipeListener(mSwipeListener);
        swipeLayout.addSwipeListener(mSwipeListener);
    }

    public void setOnPetItemListener(OnPetItemClickListener onPetItemListener) {
        mOnPetItemClickListener = onPetItemListener;
    }

    private void toPetInfo(Context context, PetInfoBean petInfoBean) {
        PetInfoActivity.startPetInfoActivity(context, petInfoBean);
    }

    private void toSharePetInfo(Context context, PetInfoBean petInfoBean) {
        PetShareManageActivity.startShareActivity(context, petInfoBean);
    }
    public interface OnPetItemClickListener {
        void onPetDeleteClick(int position);

        void onPetShareClick(int position);
    }
}
