/*
 * Shows a list of strings as rows with a check mark that flips on each tap, and reports the final
 * check state only when confirm is pressed. The Builder collects the rows, the listener and the
 * initial checks. The constructor clones the check array, and each row reads and flips that clone
 * by its position. Confirm passes the clone to the listener before dismissing, while cancel
 * dismisses without calling it.
 */
package com.torraren.smart.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torraren.smart.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MultiChoiceDialog extends AlertDialog {
    public interface OnMultiChoiceClickListener {
        /**
         * Receives the dialog's own check array, one flag per row in list order, not the array
         * given to setCheckData.
         */
        void onItemClicked(boolean[] selector);
    }

    private RecyclerView mRecyclerView;
    private final OnMultiChoiceClickListener mOnMultiChoiceClickListener;
    private List<String> mDataList;
    boolean[] mSelectorArr;
    CommonAdapter<String> mCommonAdapter;

    private MultiChoiceDialog(Builder builder) {
        super(builder.mContext, R.style.DialogTheme);
        this.mDataList = builder.dataList;
        this.mOnMultiChoiceClickListener = builder.listener;
        // A copy of the builder's array, so toggles reach the caller only through confirm.
        this.mSelectorArr = builder.selectorList.clone();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picker);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mRecyclerView = findViewById(R.id.recycler);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
        // The listener gets the same array the rows have been flipping, so the result is each
        // row's state at the moment confirm is tapped.
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            if (mOnMultiChoiceClickListener != null) {
                mOnMultiChoiceClickListener.onItemClicked(mSelectorArr);
            }
            dismiss();
        });
        initAdapter();

    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Each row reads mSelectorArr at its position, so the check array must have at least as
        // many entries as the data list.
        mCommonAdapter = new CommonAdapter<String>(getContext(), R.layout.item_dialog_picker, mDataList) {
            @Override
            protected void convert(ViewHolder holder, String s, final int position) {
                holder.setText(R.id.tv_name, s);
                holder.getImageViwe(R.id.iv_check).setImageResource(mSelectorArr[position] ? R.drawable.ic_check : R.drawable.ic_uncheck);
                holder.setOnClickListener(R.id.layout_item, v -> {
                    // Flipping the flag and redrawing every row is the only way a check changes;
                    // nothing is reported until confirm.
                    mSelectorArr[position] = !mSelectorArr[position];
                    mCommonAdapter.notifyDataSetChanged();
                });
            }
        };
        mRecyclerView.setAdapter(mCommonAdapter);
    }

    public static class Builder {
        private List<String> dataList = new ArrayList<>();
        private OnMultiChoiceClickListener listener;
        /**
         * With no setCheckData call, seven unchecked entries are used.
         */
        private boolean[] selectorList = new boolean[7];

        protected Context mContext;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setData(@NonNull List<String> dataList, OnMultiChoiceClickListener listener) {
            this.dataList = dataList;
            this.listener = listener;
            return this;
        }

        /**
         * The array is stored by reference here; the dialog's constructor clones it, so later
         * toggles never write into it.
         */
        public Builder setCheckData(@NonNull boolean[] selector) {
            this.selectorList = selector;
            return this;
        }

        public MultiChoiceDialog build() {

            return new MultiChoiceDialog(this);
        }

    }


}
