/*
 * Lists one device's feeder plans and lets the user add, edit, switch on or off, or delete them.
 * mFeederPlanBean holds the whole plan set last received. mPlanList is the list the adapter shows,
 * refilled from that set. Switching and deleting change a copy of the plan list, store it in
 * mFeederPlanBean and send the whole bean through the presenter. Adding and editing open
 * FeederPlanEditActivity with handler_type 0 or 1 and the whole bean. mPresenter is set only
 * through setPresenter; until then, onResume and taps on the empty layout do nothing.
 */
package com.torraren.smart.modules.device.feeder.plan.list;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.FeederPlanItemBean;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.mqtt.FeederPlanBean;
import com.torraren.smart.modules.base.BaseActivity;
import com.torraren.smart.modules.device.feeder.plan.edit.FeederPlanEditActivity;
import com.torraren.smart.widget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class FeederPlanListActivity extends BaseActivity implements FeederPlanListContract.View {

    @BindView(R.id.layout_feed_plan_empty)
    View mEmptyLayout;
    @BindView(R.id.text_empty)
    TextView mEmptyText;
    @BindView(R.id.btn_add)
    Button mAddButton;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private FeederPlanAdapter mFeederPlanAdapter;
    /**
     * The adapter holds this list reference, so it is cleared and refilled in place, not replaced.
     */
    private List<FeederPlanItemBean> mPlanList = new ArrayList<>();
    PetDeviceBean mPetDeviceBean;
    FeederPlanListContract.Presenter mPresenter;
    /**
     * Starts as an empty bean so the add screen can receive it before the first load;
     * setFeederPlanBean replaces it.
     */
    FeederPlanBean mFeederPlanBean = new FeederPlanBean();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feeder_plan_set);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Every presenter call uses getMac() from this bean, so the intent must carry this extra.
        mPetDeviceBean = getIntent().getParcelableExtra(IntentExtra.PET_DEVICE_DATA);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        mFeederPlanAdapter = new FeederPlanAdapter(this.getApplicationContext(), mPlanList);
        mFeederPlanAdapter.setOnSwipeItemClickListener(new FeederPlanAdapter.OnSwipeItemClickListener() {
            @Override
            public void onItemDeleteClick(int postion) {
                new ConfirmDialog.Builder(FeederPlanListActivity.this)
                        .setTitleStr(getString(R.string.delete))
                        .setContentStr("确认要删除这条喂食计划吗")
                        .setConfirmStr(getString(R.string.delete), (dialog) -> {
                            // For example, deleting position 1 from three plans sends two plans.
                            // The change is made on a copy that is then stored in the bean;
                            // mPlanList changes only on the next setFeederPlanBean.
                            List<FeederPlanItemBean> list = new ArrayList<>(mFeederPlanBean.getPlans());

                            // An out-of-range position leaves the list unchanged, and the
                            // unchanged list is still sent.
                            if (postion < list.size()) {
                                list.remove(postion);

                            }
                            mFeederPlanBean.setPlans(list);
                            mPresenter.deleteFeederPlan(mPetDeviceBean.getMac(),mFeederPlanBean);
                            dialog.dismiss();
                        })
                        .setCancel(getString(R.string.click_wrong), Dialog::dismiss)
                        .build()
                        .show();
            }

            @Override
            public void onItemClick(int postion) {
                // Passes handler_type 1 and the tapped position, with both pet extras forwarded
                // unchanged from this activity's intent.
                startActivity(
                        new Intent(FeederPlanListActivity.this, FeederPlanEditActivity.class)
                        .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) getIntent().getParcelableExtra(IntentExtra.PET_INFO_DATA))
                        .putExtra(IntentExtra.PET_DEVICE_DATA, (Parcelable) getIntent().getParcelableExtra(IntentExtra.PET_DEVICE_DATA))
                        .putExtra("handler_type", 1)
                        .putExtra("edit_position",postion)
                        .putExtra(IntentExtra.DATA,mFeederPlanBean));
            }

            @Override
            public void onCheckItemClick(int postion) {
                // Only the list is copied, not the items, so setOnOff also changes the item shown
                // through mPlanList.
                List<FeederPlanItemBean> list = new ArrayList<>(mFeederPlanBean.getPlans());
                if (postion < list.size() && list.get(postion) != null){
                    FeederPlanItemBean itemBean = list.get(postion);
                    // The value 0 becomes 1, and any other value becomes 0.
                    itemBean.setOnOff(itemBean.getOnOff() == 0 ? 1 : 0);
                }
                mFeederPlanBean.setPlans(list);
                // The whole bean is sent, not just the changed item.
                mPresenter.setFeederPlan(mPetDeviceBean.getMac(), mFeederPlanBean);
            }
        });
        mRecyclerView.setAdapter(mFeederPlanAdapter);

        // The presenter is constructed with this view, and this activity receives it only through
        // setPresenter.
        new FeederPlanListPresenter(this.getApplicationContext(),this).start();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers the time before setPresenter has been called.
        if (mPresenter!= null){
            mPresenter.getFeederPlan(mPetDeviceBean.getMac());
        }
    }

    @Override
    public void setPresenter(@NonNull FeederPlanListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setFeederPlanBean(FeederPlanBean feederPlanBean) {
        mFeederPlanBean = feederPlanBean;
        // A null or empty plan list shows only the empty layout; mPlanList and the adapter are
        // left as they were.
        if (mFeederPlanBean.getPlans() == null || mFeederPlanBean.getPlans().isEmpty()) {
            mEmptyText.setText("您还未设定喂食计划");
            mEmptyLayout.setVisibility(View.VISIBLE);
        }else {
            mPlanList.clear();
            mPlanList.addAll(mFeederPlanBean.getPlans());
            mFeederPlanAdapter.notifyDataSetChanged();
            mEmptyLayout.setVisibility(View.GONE);
        }
        // The add button is enabled after any successful load, including one that returns no
        // plans.
        mAddButton.setEnabled(true);
    }

    @Override
    public void getFeederPlanError(String msg) {
        // A load error disables adding and shows the message in the empty layout, where a tap
        // retries through onEmptyClick.
        mAddButton.setEnabled(false);
        mEmptyText.setText(msg);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.layout_feed_plan_empty)
    void onEmptyClick() {
        if (mPresenter != null) {
            mPresenter.getFeederPlan(mPetDeviceBean.getMac());
        }
    }

    @OnClick(R.id.btn_add)
    void onAddClick() {
        // handler_type 0 opens the edit screen for a new plan, so no edit_position is sent.
        startActivity(
                new Intent(this, FeederPlanEditActivity.class)
                .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) getIntent().getParcelableExtra(IntentExtra.PET_INFO_DATA))
                .putExtra(IntentExtra.PET_DEVICE_DATA, (Parcelable) getIntent().getParcelableExtra(IntentExtra.PET_DEVICE_DATA))
                .putExtra("handler_type", 0)
                .putExtra(IntentExtra.DATA,mFeederPlanBean));
    }
}
