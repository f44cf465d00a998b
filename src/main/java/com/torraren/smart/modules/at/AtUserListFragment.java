/*
 * Shows a searchable list of users and returns the tapped one to the calling activity. The search
 * box stores a trimmed keyword in mKeyWord and restarts the refresh, and the presenter reads it
 * back through getKeyWord when it loads. The adapter renders mListDatas; a tap sets RESULT_OK with
 * the picked user under "at_user" and then finishes the activity.
 */
package com.torraren.smart.modules.at;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.torraren.smart.R;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.utils.ImageUtils;
import com.zhiyicx.baseproject.base.TSListFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Mutual friends with a name search; tapping one returns it to the caller.
 */
public class AtUserListFragment extends TSListFragment<AtUserContract.Presenter, UserInfoBean>
        implements AtUserContract.View {

    /**
     * Null means no filter. It is set only by the search action, and an empty or all-space entry
     * resets it to null.
     */
    private String mKeyWord;

    @Override
    protected String setCenterTitle() {
        return getString(R.string.at_user_title);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_at_user;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        EditText search = rootView.findViewById(R.id.et_search);
        // The keyboard's search action reloads the list for the typed name.
        RxTextView.editorActionEvents(search).subscribe(event -> {
            if (event.actionId() == EditorInfo.IME_ACTION_SEARCH) {
                String text = search.getText().toString().trim();
                // Example: "  bob " becomes "bob", while "   " becomes null and lists all users
                // again.
                mKeyWord = text.isEmpty() ? null : text;
                // mKeyWord is assigned before the refresh starts, so the request this triggers
                // already sees the new keyword.
                startRefrsh();
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter wraps mListDatas itself, so later changes to that list show without building
        // a new adapter.
        CommonAdapter<UserInfoBean> adapter = new CommonAdapter<UserInfoBean>(getContext(), R.layout.item_at_user, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, UserInfoBean user, int position) {
                holder.setText(R.id.tv_name, user.getName());
                ImageUtils.loadCircleUserHeadPic(user, holder.getView(R.id.iv_headpic));
            }
        };
        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The cast selects the Parcelable overload of putExtra, so the caller reads the
                // user back with getParcelableExtra("at_user").
                mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("at_user", (Parcelable) mListDatas.get(position)));
                mActivity.finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        return adapter;
    }

    @Override
    public String getKeyWord() {
        return mKeyWord;
    }
}
