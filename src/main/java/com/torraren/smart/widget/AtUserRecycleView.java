/*
 * Shows a horizontal row of users, each drawn from item_at_user as "@" followed by the name. The
 * adapter reads its backing list directly.
 */
package com.torraren.smart.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.UserInfoBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of the users picked to be @-mentioned in a post.
 */
public class AtUserRecycleView extends RecyclerView {
    /**
     * The adapter holds this same list object, so setUsers changes it in place rather than
     * replacing it.
     */
    private final List<UserInfoBean> mUsers = new ArrayList<>();

    public AtUserRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new CommonAdapter<UserInfoBean>(context, R.layout.item_at_user, mUsers) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, UserInfoBean user, int position) {
                holder.setText(R.id.tv_name, "@" + user.getName());
            }
        });
    }

    public void setUsers(List<UserInfoBean> users) {
        mUsers.clear();
        // A null list simply empties the row. notifyDataSetChanged then rebinds every item.
        if (users != null) mUsers.addAll(users);
        getAdapter().notifyDataSetChanged();
    }
}
