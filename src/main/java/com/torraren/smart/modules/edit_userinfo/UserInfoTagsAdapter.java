/*
 * Turns a list of UserTagBean items into TextView chips for a FlowLayout. Each getView call
 * inflates a new view from one item layout and picks one of two gray backgrounds by a flag fixed
 * at construction. It then shows the bean's tag name.
 */
package com.torraren.smart.modules.edit_userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.UserTagBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * @describe tags适配器
 */
public class UserInfoTagsAdapter extends TagAdapter<UserTagBean> {
    protected Context mContext;
    protected final LayoutInflater mInflater;
    /**
     * Selects the rounded background in getView. The two-argument constructor leaves it false,
     * which gives the rectangular gray background.
     */
    protected boolean mIsCircleRadus = false;

    public UserInfoTagsAdapter(List<UserTagBean> datas, Context context) {
        super(datas);
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * @param datas        标签数据（tagName一定要返回）
     * @param isCircleRadus 是否是圆角
     */
    public UserInfoTagsAdapter(List<UserTagBean> datas, Context context, boolean isCircleRadus) {
        super(datas);
        this.mInflater = LayoutInflater.from(context);
        mIsCircleRadus = isCircleRadus;
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, UserTagBean bean) {
        // Passing false returns the view unattached and leaves placement to the caller. The cast
        // requires the item layout's root element to be a TextView.
        TextView textView = (TextView) mInflater.inflate(R.layout.item_userinfo_tags, parent, false);
        // 是否是圆角弧长
        if (mIsCircleRadus) {
            textView.setBackgroundResource(R.drawable.shape_default_radus_circle_gray);
        } else {
            textView.setBackgroundResource(R.drawable.item_react_bg_gray);
        }
        // Each bean is expected to carry a tag name, as the constructor doc notes. A null bean
        // throws a NullPointerException here.
        textView.setText(bean.getTagName());
        return textView;
    }

}
