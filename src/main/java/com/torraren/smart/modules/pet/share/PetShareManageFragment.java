/*
 * Shows and edits the list of users a pet is shared with. initView reads the pet from the
 * arguments, and requestNetData asks the presenter for pages of users for that pet. The share
 * button opens a user picker, and the picked user goes to sharePet. A delete from the adapter goes
 * through a confirm dialog before cancelSharePet is called. setMasterId forwards the master id to
 * the adapter.
 */
package com.torraren.smart.modules.pet.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.at.AtUserActivity;
import com.torraren.smart.widget.dialog.ConfirmDialog;
import com.zhiyicx.baseproject.base.TSListFragment;

public class PetShareManageFragment extends TSListFragment<PetShareManageContract.Presenter, UserInfoBean>
        implements PetShareManageContract.View {
    @BindView(R.id.btn_share)
    View mShareBtn;
    private PetShareManageAdapter mPetShareManageAdapter;
    private PetInfoBean mPetInfoBean;

    public static PetShareManageFragment newInstance(Bundle bundle) {
        PetShareManageFragment sharePetFragment = new PetShareManageFragment();
        sharePetFragment.setArguments(bundle);
        return sharePetFragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.pet_share_administrator);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // With no arguments or no pet, mPetInfoBean stays null. The share button then keeps its
        // layout visibility and requestNetData loads nothing.
        if (getArguments() == null) return;
        this.mPetInfoBean = getArguments().getParcelable(IntentExtra.PET_INFO_DATA);
        if (mPetInfoBean == null) return;
        // The share button is shown only for the user's own pet.
        mShareBtn.setVisibility(mPetInfoBean.isSelfPet() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter holds the same mListDatas, so a position reported by the adapter indexes
        // this list.
        mPetShareManageAdapter = new PetShareManageAdapter(getContext(), mListDatas);
        mPetShareManageAdapter.setOnShareItemClickListener(itemPosition -> {
            new ConfirmDialog.Builder(getActivity())
                    .setTitleStr(getString(R.string.pet_confirm_delete_pet_manager))
                    .setCancel(getString(R.string.cancel), dialog -> {
                        dialog.dismiss();
                    })
                    .setConfirmStr(getString(R.string.delete), dialog -> {
                        // The user is looked up when the user confirms, so the index refers to
                        // whatever sits at that position at that moment.
                        UserInfoBean userInfoBean = mListDatas.get(itemPosition);
                        mPresenter.cancelSharePet(itemPosition, userInfoBean.getUser_id(), mPetInfoBean.getId());
                        dialog.dismiss();
                    })
                    .build()
                    .show();
        });
        return mPetShareManageAdapter;
    }

    @OnClick(R.id.btn_share)
    void onShareClick() {
        AtUserActivity.startAtUserActivity(this);
    }

    @Override
    protected void requestNetData(Long maxId, boolean isLoadMore) {
        // Without a pet there is no id to query, so no request is made.
        if (mPetInfoBean == null) return;
        mPresenter.getData(mPetInfoBean.getId(), maxId, isLoadMore);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3000: result of the user picker started by onShareClick
        if (requestCode == AtUserActivity.REQUEST_AT_USER && resultCode == Activity.RESULT_OK &&
                data != null && data.getExtras() != null) {
            // The picker returns the chosen user under the "at_user" key.
            UserInfoBean userInfoBean = data.getExtras().getParcelable("at_user");
            if (userInfoBean != null) {
                mPresenter.sharePet(userInfoBean.getUser_id(), mPetInfoBean.getId());
            }
        }
    }

    @Override
    public void setMasterId(Long masterId) {
        // Relies on getAdapter having already created mPetShareManageAdapter.
        mPetShareManageAdapter.setMasterId(masterId);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_pet_share_manage;
    }
}
