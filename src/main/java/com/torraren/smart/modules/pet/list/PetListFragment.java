/*
 * Shows the user's pets in a refreshable list, connects PetInfoAdapter to PetItemClickHandler and
 * reloads the list on each resume. Sharing is a two-step flow: the handler stores the row in
 * mPosition and opens the user picker. onActivityResult then passes the picked user's id with that
 * row to the presenter.
 */
package com.torraren.smart.modules.pet.list;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.OnClick;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.pet.petbreed.PetBreedSelectorActivity;
import com.zhiyicx.baseproject.base.TSListFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PetListFragment extends TSListFragment<PetListContract.Presenter, PetInfoBean> implements PetListContract.View {
    /**
     * Row chosen for sharing, read back when the picker returns.
     */
    int mPosition;
    private PetInfoAdapter.OnPetItemClickListener mOnPetItemListener = new PetItemClickHandler(this);

    @Override
    protected String setCenterTitle() {
        return getString(R.string.pet_mine_pet);
    }

    @Override
    protected int setToolBarBackgroud() {
        return R.color.themeColor;
    }


    @Override
    protected int setEmptView() {
        return R.drawable.ic_img_pet_empty;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_pet_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up changes made in screens opened from here, such as
        // adding a pet.
        startRefrsh();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        PetInfoAdapter petInfoAdapter = new PetInfoAdapter(getContext(), mListDatas);
        petInfoAdapter.setOnPetItemListener(mOnPetItemListener);
        return petInfoAdapter;
    }

    @Override
    protected Long getMaxId(@NotNull List<PetInfoBean> datas) {
        // Uses the current size of mListDatas as the paging value rather than the datas argument,
        // so 20 loaded pets give 20.
        return (long) mListDatas.size();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3000: result of the at-user picker
        if (requestCode == 3000 && resultCode == Activity.RESULT_OK) {
            // If the extras or the "at_user" parcelable are missing, handling stops and nothing is
            // shared.
            if (data == null || data.getExtras() == null) {
                return;
            }
            UserInfoBean userInfoBean = data.getExtras().getParcelable("at_user");
            if (userInfoBean == null) {
                return;
            }
            mPresenter.sharePet(userInfoBean.getUser_id(), mPosition);
        }
    }


    @Override
    protected float getItemDecorationSpacing() {
        return 10f;
    }

    @OnClick(R.id.btn_add)
    void onAddClick() {
        // Adding a pet starts from breed selection; the new pet appears through the refresh in
        // onResume.
        startActivity(new Intent(mActivity, PetBreedSelectorActivity.class));
    }
}
