/*
 * Inflates the add-pet header and lets callers show or hide its hint text. The header is laid out
 * with wrap-content width and match-parent height, centred in its parent.
 */
package com.torraren.smart.modules.home.device.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torraren.smart.R;

public class PetAddHeader {
    private Context mContext;

    private View mAddPetHeader;

    private TextView hHintTv;

    public PetAddHeader(Context context) {
        mContext = context;
        // Inflated with a null parent, so the layout params are set explicitly below.
        mAddPetHeader = LayoutInflater.from(context).inflate(R.layout.item_pet_add_header, null);
        hHintTv = mAddPetHeader.findViewById(R.id.tv_hint);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -1);
        layoutParams.gravity = Gravity.CENTER;
        mAddPetHeader.setLayoutParams(layoutParams);
    }

    public View getPetAddHeader() {
        return mAddPetHeader;
    }

    public void setTextVisibility(boolean b) {
        // GONE also frees the hint's space in the layout.
        hHintTv.setVisibility(b? View.VISIBLE:View.GONE);
    }
}
