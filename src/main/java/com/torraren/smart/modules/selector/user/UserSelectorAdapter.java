/*
 * RecyclerView adapter that lists users with their name, domain line and avatar, plus a check mark
 * for each user in a shared selection list. Tapping a row toggles that user in the list up to a
 * limit, updates the check icon in place and reports the whole list to an optional
 * IUserSelectorListener. Tapping the avatar opens that user's homepage.
 */
package com.torraren.smart.modules.selector.user;

import android.content.Context;

import com.jakewharton.rxbinding.view.RxView;
import com.torraren.smart.R;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.homepage.HomepageActivity;
import com.torraren.smart.utils.ImageUtils;
import com.zhiyicx.baseproject.widget.UserAvatarView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserSelectorAdapter extends CommonAdapter<UserInfoBean> {

    /**
     * 被选择的人
     */
    private ArrayList<UserInfoBean> mSelectors ;

    public UserSelectorAdapter(Context context, List<UserInfoBean> datas, ArrayList<UserInfoBean> selector) {
        super(context, R.layout.item_selector_user, datas);
        // A null selection starts as an empty list, so the later contains and add calls never run
        // on null.
        mSelectors = selector==null? new ArrayList<>():selector;
    }

    @Override
    protected void convert(ViewHolder holder, UserInfoBean userInfoBean, int position) {
        setItemData(holder, userInfoBean, position) ;
    }

    /**
     * 设置 item 数据
     *
     * @param holder
     * @param userInfoBean
     * @param position
     */

    private void setItemData(ViewHolder holder, UserInfoBean userInfoBean, int position) {
        if (userInfoBean == null) {
            return;
        }
        // 用户昵称
        holder.setText(R.id.tv_name, userInfoBean.getName());
        // 星球号
        holder.setText(R.id.tv_user_domain,getContext().getString(R.string.user_domain, userInfoBean.getDomain()));
        // 头像
        ImageUtils.loadCircleUserHeadPic(userInfoBean, (UserAvatarView) holder.getView(R.id.iv_headpic));

        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // opens the homepage once.
        RxView.clicks(holder.getView(R.id.iv_headpic))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> toUserCenter(getContext(), userInfoBean));

        // The checked state comes from mSelectors.contains, which compares with
        // UserInfoBean.equals, and is recomputed on every bind.
        holder.getImageViwe(R.id.iv_selector).setImageResource(mSelectors.contains(userInfoBean)?R.drawable.ic_check:R.drawable.ic_uncheck);

        RxView.clicks(holder.getConvertView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (mSelectors.contains(userInfoBean)) {
                        mSelectors.remove(userInfoBean);
                        holder.getImageViwe(R.id.iv_selector).setImageResource(R.drawable.ic_uncheck);
                    }else{
                        // Caps the selection at 10: tapping an eleventh, unselected user is
                        // ignored and the listener is not called, while deselecting is always
                        // allowed.
                        if (mSelectors.size() == 10) {
                            return;
                        }
                        mSelectors.add(userInfoBean);
                        holder.getImageViwe(R.id.iv_selector).setImageResource(R.drawable.ic_check);
                    }
                    // The listener receives the live selection list after each accepted toggle.
                    if (mSelectorListener != null) {
                        mSelectorListener.onClick(mSelectors);
                    }

                });

    }

    private IUserSelectorListener mSelectorListener ;

    public void setUserSelectorListener(IUserSelectorListener selectorListener){
        mSelectorListener = selectorListener;
    }

    public interface IUserSelectorListener{
        void onClick(List<UserInfoBean> selector);
    }

    private void toUserCenter(Context context, UserInfoBean userInfoBean) {
        HomepageActivity.startToHomepage(context, userInfoBean);
    }


    public ArrayList<UserInfoBean> getSelector(){
        return mSelectors;
    }

}
