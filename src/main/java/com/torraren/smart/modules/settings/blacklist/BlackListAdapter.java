/*
 * Binds each blocked user to a list row. It shows their name, bio and round avatar, and turns taps
 * into presenter or navigation calls. It sends removal to the presenter by row position, and a tap
 * on the whole row opens the user's homepage.
 */
package com.torraren.smart.modules.settings.blacklist;

import android.content.Context;
import android.text.TextUtils;

import com.jakewharton.rxbinding.view.RxView;
import com.torraren.smart.R;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @Describe 黑名单列表 adapter
 */

public class BlackListAdapter extends CommonAdapter<UserInfoBean> {


    private BlackListContract.Presenter mPresenter;


    /**
     * The presenter is kept so that the remove button can report which row to drop.
     */
    BlackListAdapter(Context context, int layoutId, List<UserInfoBean> datas, BlackListContract.Presenter presenter) {
        super(context, layoutId, datas);
        this.mPresenter = presenter;
    }


    @Override
    protected void convert(ViewHolder holder, final UserInfoBean userInfoBean, final int position) {
        setItemData(holder, userInfoBean, position);
    }

    /**
     * 设置条目数据
     */
    private void setItemData(ViewHolder holder, final UserInfoBean userInfoBean, final int position) {

        // 移除黑名单
        RxView.clicks(holder.getView(R.id.tv_remove_black_list))
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Sends the position captured when this row was bound; throttleFirst drops any
                    // further taps in the same second, so one quick double tap sends a single
                    // request.
                    mPresenter.removeBlackList(position);
                });

        holder.setText(R.id.tv_name, userInfoBean.getName());
        // TextUtils.isEmpty covers both null and "" bios, so either one shows the default intro
        // string.
        holder.setText(R.id.tv_user_signature, TextUtils.isEmpty(userInfoBean.getBio())
                ? getContext().getString(R.string.intro_default) : userInfoBean.getBio());
        ImageUtils.loadCircleUserHeadPic(userInfoBean, holder.getView(R.id.iv_headpic));

        // The throttle here has no scheduler set, so clicks are handled on the thread where RxView
        // emits them.
        RxView.clicks(holder.getConvertView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    toUserCenter(getContext(), userInfoBean);
                });
    }

    private void toUserCenter(Context context, UserInfoBean userInfoBean) {
        com.torraren.smart.modules.homepage.HomepageActivity.startToHomepage(context, userInfoBean);
    }
}
