/*
 * Handles pet row actions for PetListFragment. Delete asks for confirmation before calling the
 * presenter. Share stores the row in the fragment and opens the user picker, whose result the
 * fragment handles.
 */
package com.torraren.smart.modules.pet.list;

import android.app.Dialog;

import com.torraren.smart.R;
import com.torraren.smart.modules.at.AtUserActivity;
import com.torraren.smart.widget.dialog.ConfirmDialog;

class PetItemClickHandler implements PetInfoAdapter.OnPetItemClickListener {
    final PetListFragment fragment;

    PetItemClickHandler(PetListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPetDeleteClick(int position) {
        new ConfirmDialog.Builder(fragment.getActivity())
                .setTitleStr(fragment.getString(R.string.pet_confirm_delete_pet_info))
                .setCancel(fragment.getString(R.string.cancel), Dialog::dismiss)
                .setConfirmStr(fragment.getString(R.string.delete), dialog -> {
                    // Runs only on confirm; cancel just dismisses the dialog.
                    fragment.mPresenter.deletePet(position);
                    dialog.dismiss();
                })
                .build()
                .show();
    }

    @Override
    public void onPetShareClick(int position) {
        // Stored so that onActivityResult can pair the chosen user with this row.
        fragment.mPosition = position;
        AtUserActivity.startAtUserActivity(fragment);
    }
}
