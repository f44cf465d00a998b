/*
 * Renders the users a pet is shared with, one swipeable row per UserInfoBean. Each row shows the
 * user's name, domain and avatar, and a master or administrator label chosen by comparing the user
 * id with mMasterId. Tapping a row opens that user's homepage unless some row is swiped open. The
 * delete button behind the swipe sends the row position to the listener. The label and the swipe
 * rule read mMasterId at bind time, so rows bound before setMasterId use whatever value it held
 * then.
 */
package com.torraren.smart.modules.pet.share;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.BaseSwipeCommonAdapter;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.homepage.HomepageActivity;
import com.torraren.smart.tool.ImageLoader;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PetShareManageAdapter extends BaseSwipeCommonAdapter<UserInfoBean> {
    /**
     * Null until setMasterId is called. It is compared with each row's user id to choose the role
     * label and decide whether the row can swipe.
     */
    private Long mMasterId;
    private OnShareItemClickListener listener;
    private final SimpleSwipeListener swipeListener = new SimpleSwipeListener() {
        @Override
        public void onOpen(SwipeLayout layout) {

        }
    };

    /**
     * The list passed in is kept by the base adapter; the fragment passes its own mListDatas.
     */
    PetShareManageAdapter(Context context, List<UserInfoBean> datas) {
        super(context, R.layout.item_pet_share_manage, datas);
    }

    @Override
    protected void setItemData(ViewHolder holder, final UserInfoBean userInfoBean, final int position) {
        // A null entry returns early, so the recycled row keeps the content it showed before.
        if (userInfoBean == null) {
            return;
        }
        RoundedImageView ivHeader = holder.getView(R.id.iv_header);
        try {
            holder.setText(R.id.tv_name, userInfoBean.getName());
            holder.setText(R.id.tv_user_domain, getContext().getString(R.string.user_domain, userInfoBean.getDomain()));
            ImageLoader.displayAvatar(ivHeader, ConvertUtils.dp2px(3), userInfoBean.getAvatar_url());
            // For example, when row user 7 has master 7 the row shows the master text. Any other
            // id, or a null mMasterId, shows the administrator text.
            holder.setText(R.id.tv_manager, getContext().getString(userInfoBean.getUser_id().equals(mMasterId) ? R.string.pet_administrator_master
                    : R.string.pet_administrator_administrator));
        } catch (Exception e) {

        }
        // throttleFirst drops further taps within one second of the first. When any row is open, a
        // tap only closes all rows instead of navigating.
        RxView.clicks(holder.getView(R.id.cl_item))
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (!PetShareManageAdapter.this.hasItemOpened())
                        HomepageActivity.startToHomepage(getContext(), userInfoBean);
                    closeAllItems();
                });
        // The position is captured when the row is bound and passed unchanged to cancelShare.
        holder.getView(R.id.btn_delete).setOnClickListener(view -> {
            if (listener != null)
                listener.cancelShare(position);
            closeAllItems();
        });
//            判断是否是自己设置管理员
        SwipeLayout swSwipeLayout = holder.getView(R.id.swipe_layout);
        swSwipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        try {
            // Swiping, which reveals the delete button, is enabled only when
            // getMyUserIdWithdefault() compares equal to mMasterId and the row's user id differs
            // from mMasterId. For example, with master 7, row 9 can swipe but row 7 cannot. Any
            // exception turns swiping off.
            swSwipeLayout.setSwipeEnabled(AppApplication.getMyUserIdWithdefault() == mMasterId && !userInfoBean.getUser_id().equals(mMasterId));
        } catch (Exception e) {
            swSwipeLayout.setSwipeEnabled(false);
        }
        // Removing the listener before adding it keeps a recycled SwipeLayout from holding
        // duplicate copies of it.
        swSwipeLayout.removeSwipeListener(swipeListener);
        swSwipeLayout.addSwipeListener(swipeListener);

    }

    public void setMasterId(Long masterId) {
        mMasterId = masterId;
    }

    public void setOnShareItemClickListener(OnShareItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnShareItemClickListener {
        void cancelShare(int position);
    }
}
