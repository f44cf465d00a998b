/*
 * Shows a list of AccountBean items in a RecyclerView, binding each item's account name into the
 * item_account row layout through the CommonAdapter ViewHolder.
 */
package com.torraren.smart.modules.login;

import android.content.Context;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.AccountBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AccountAdapterV2 extends CommonAdapter<AccountBean> {

    /**
     * Holds the same list reference that the constructor passes to the superclass, so changes made
     * to that list are seen through both.
     */
    private List<AccountBean> mOldData;

    public AccountAdapterV2(Context context, List<AccountBean> datas) {
        super(context, R.layout.item_account, datas);

        this.mOldData = datas;
    }

    @Override
    protected void convert(ViewHolder holder, AccountBean accountBean, int position) {
        // The row layout must contain a TextView with id tv_account_name; convert runs for each
        // bound position.
        TextView tv_account_name = holder.getView(R.id.tv_account_name);
        tv_account_name.setText(accountBean.getAccountName());

    }
}
