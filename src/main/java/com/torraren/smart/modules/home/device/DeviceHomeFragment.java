/*
 * Runs the device home screen: a horizontal pet list on top and, under it, the devices of the
 * selected pet, followed by a footer for binding devices and showing adverts. Presenter callbacks
 * copy pet data into mPetList and mDeviceList, which back the two wrapped adapters, and refreshUI
 * then rebuilds the visible state from those lists and the adapter's selected position. Loading
 * goes cache first, then network, and a network answer starts an automatic refresh. Its onRefresh
 * fetches device data for the selected pet and connects that pet's devices over Bluetooth or MQTT.
 */
package com.torraren.smart.modules.home.device;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.ble.FastBleManager;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.AdvertBean;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.modules.device.add.AddDeviceActivity;
import com.torraren.smart.modules.device.feeder.plan.FeederPlanActivity;
import com.torraren.smart.modules.device.feeder.plan.list.FeederPlanListActivity;
import com.torraren.smart.modules.device.feeder.video.FeederVideoActivity;
import com.torraren.smart.modules.device.leash.walk.LeashWalkActivity;
import com.torraren.smart.modules.device.leash.walk.WalkManager;
import com.torraren.smart.modules.home.device.adapter.DeviceAddFooter;
import com.torraren.smart.modules.home.device.adapter.DeviceListBaseItem;
import com.torraren.smart.modules.home.device.adapter.DeviceListItemForFeeder;
import com.torraren.smart.modules.home.device.adapter.DeviceListItemForLeash;
import com.torraren.smart.modules.home.device.adapter.PetAddHeader;
import com.torraren.smart.modules.pet.info.PetInfoActivity;
import com.torraren.smart.modules.pet.petbreed.PetBreedSelectorActivity;
import com.torraren.smart.mqtt.MqttManager;
import com.torraren.smart.widget.dialog.ConfirmDialog;
import com.torraren.smart.widget.pet.PetInfoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Completable;
import rx.schedulers.Schedulers;

public class DeviceHomeFragment extends TSFragment<DeviceContract.Presenter> implements DeviceContract.View, OnRefreshListener {

    /**
     * The four view fields are set by DeviceHomeFragment_ViewBinding and nulled again on unbind,
     * so they are only usable between those two points.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler)
    RecyclerView mPetRecyclerView;

    @BindView(R.id.pet_show_view)
    PetInfoView mPetInfoShowView;

    @BindView(R.id.recycler_device)
    RecyclerView mDeviceRecyclerView;

    /**
     * 底部元素管理，包括广告和添加
     */
    private DeviceAddFooter mDeviceAddFooter;

    /**
     * 宠物列表
     */
    private List<PetInfoBean> mPetList = new ArrayList<>();

    /**
     * 广告列表
     */
    private List<AdvertBean> mAdvertList;

    /**
     * 宠物adpater
     */
    private PetListAdapter mPetListAdapter;

    /**
     * 宠物管理Wrapper
     */
    private HeaderAndFooterWrapper mPetWrapper;

    /**
     * 添加宠物头部
     */
    private PetAddHeader mPetAddHeader;

    /**
     * 设备列表
     */
    private List<PetDeviceBean> mDeviceList;

    /**
     * 设备管理Wrapper
     */
    private HeaderAndFooterWrapper mDeviceWrapper;

    /**
     * Injected by DaggerDeviceHomeComponent on the calling thread in onCreate.
     */
    @Inject
    DevicePresenter mDevicePresenter;

    /**
     * Shared by both device row delegates; each position indexes mDeviceList, which showPetInfo
     * fills with the devices of the currently selected pet.
     */
    private DeviceListBaseItem.OnItemClickListener mOnItemClickListener = new DeviceListBaseItem.OnItemClickListener() {
        @Override
        public void onLeashListener(int position) {
            // Ignores the tap when there is no pet or the stored selection is past the end, e.g.
            // selection 2 after the list shrank to two pets.
            if(mPetList.isEmpty() || mPetList.size() <= mPetListAdapter.getSelectorPosition()){
                return;
            }

            // With no walk running, the tapped pet and leash are passed on; during a walk the
            // activity is reopened with the pet and leash WalkManager already holds.
            boolean walking = WalkManager.getInstance().IsWalking();
            PetInfoBean petInfoBean = mPetList.get(mPetListAdapter.getSelectorPosition());
            if(!walking){
                startActivity(new Intent(getActivity(), LeashWalkActivity.class)
                        .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) petInfoBean)
                        .putExtra("leash_device", (Parcelable) mDeviceList.get(position)));
            } else {
                WalkManager.getInstance().isCurrentPet(petInfoBean.getId(), mDeviceList.get(position).getMac());
                startActivity(new Intent(getActivity(), LeashWalkActivity.class)
                        .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) WalkManager.getInstance().getPetInfo())
                        .putExtra("leash_device", (Parcelable) WalkManager.getInstance().getLeashDevice()));
            }
        }

        @Override
        public void onFeedersOpenVideo(int position) {
            if(mPetList.isEmpty() || mPetList.size() <= mPetListAdapter.getSelectorPosition()){
                return;
            }
            PetInfoBean petInfoBean = mPetList.get(mPetListAdapter.getSelectorPosition());
            startActivity(new Intent(getActivity(), FeederVideoActivity.class)
                    .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) petInfoBean)
                    .putExtra(IntentExtra.PET_DEVICE_DATA, (Parcelable) mDeviceList.get(position)));
        }

        // isShowAdd chooses between the plan list screen and the single plan screen; state is not
        // read here.
        @Override
        public void onFeedersFeedingPlan(boolean isShowAdd, int position, int state) {
            PetInfoBean petInfoBean = mPetList.get(mPetListAdapter.getSelectorPosition());
            if(isShowAdd){
                startActivity(new Intent(getActivity(), FeederPlanListActivity.class)
                        .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) petInfoBean)
                        .putExtra(IntentExtra.PET_DEVICE_DATA, (Parcelable) mDeviceList.get(position)));
            }else {
                startActivity(new Intent(getActivity(), FeederPlanActivity.class)
                        .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) petInfoBean)
                        .putExtra(IntentExtra.PET_DEVICE_DATA, (Parcelable) mDeviceList.get(position)));
            }
        }
    };


    /**
     * The arguments bundle is empty; the fragment gets all its data from the presenter.
     */
    public static Fragment newInstance() {

        DeviceHomeFragment fragment = new DeviceHomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These flags configure the TSFragment base: a status view and permission handling are on, the
     * status bar is off.
     */
    @Override
    protected boolean setUseStatusView() {
        return true;
    }

    @Override
    protected boolean setUseSatusbar() {
        return false;
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_home_device;
    }

    /**
     * The toolbar is turned off as well.
     */
    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is built and injected before onCreate returns, so initData finds the
        // presenter. Failures are only printed.
        Completable.create(subscriber -> {
            // The module gives this fragment to the component as DeviceContract.View, which is how
            // the presenter gets its view.
            DaggerDeviceHomeComponent.builder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .deviceHomePresenterModule(new DeviceHomePresenterModule(DeviceHomeFragment.this))
                    .build()
                    .inject(DeviceHomeFragment.this);
            subscriber.onCompleted();
        })
                .subscribe(() -> {
                }, Throwable::printStackTrace);
    }

    @Override
    protected void initView(View rootView) {

        // Pull-to-refresh calls onRefresh on this fragment; load-more behaviour is not configured
        // here.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableScrollContentWhenLoaded(false);
        mRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        mRefreshLayout.setOnRefreshListener(DeviceHomeFragment.this);

        // initPet and initDevice create the footers and wrappers that the visibility call below
        // and every later data callback use, so they must run first.
        initPet();

        initDevice();

        //宠物为空时隐藏背景
        mDeviceAddFooter.setVisibilityBackground(!mPetList.isEmpty());
    }

    /**
     * 初始化宠物信息
     */
    private void initPet() {

        // The adapter holds mPetList itself, so the clear and addAll calls in handleReceiveData
        // appear after a notify without building a new adapter.
        mPetListAdapter = new PetListAdapter(getContext(), R.layout.item_home_pet_list, mPetList);
        // On a new selection the wrapper is notified so the highlight moves, the pet card and its
        // devices are shown, and fresh device data is requested for that pet.
        mPetListAdapter.setSelectorListener(position -> {
            mPetWrapper.notifyDataSetChanged();
            showPetInfo(position);

            //切换宠物时获取最新设备数据
            mPresenter.getDeviceImageData(mPetList.get(position));
        });
        mPetAddHeader = new PetAddHeader(getContext());
        mPetAddHeader.getPetAddHeader().setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), PetBreedSelectorActivity.class));
        });

        // The add-pet view is added as a footer, so it always sits after the last pet card, and it
        // is the only item while the list is empty.
        mPetWrapper = new HeaderAndFooterWrapper(mPetListAdapter);
        mPetWrapper.addFootView(mPetAddHeader.getPetAddHeader());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPetRecyclerView.setLayoutManager(linearLayoutManager);
        mPetRecyclerView.setAdapter(mPetWrapper);
    }

    /**
     * 初始化设备信息
     */
    private void initDevice() {
        // This list object is handed to the device adapter once; showPetInfo refills it in place,
        // so it must never be reassigned.
        mDeviceList = new ArrayList<>();

        mDeviceAddFooter = new DeviceAddFooter(getActivity());
        mDeviceAddFooter.getBondDeviceDeviceView().setOnClickListener(view -> {
            // Without a pet a device cannot be bound, so the user is offered the add-pet dialog;
            // otherwise the selected pet goes to AddDeviceActivity under IntentExtra.DATA.
            if(mPetList.isEmpty()){
                showAddPetDialog();
            }else{
                PetInfoBean petInfoBean = mPetList.get(mPetListAdapter.getSelectorPosition());
                startActivity(new Intent(getActivity(), AddDeviceActivity.class)
                        .putExtra(IntentExtra.DATA, (Parcelable) mPetList.get(mPetListAdapter.getSelectorPosition())));
            }
        });

        mDeviceWrapper = new HeaderAndFooterWrapper(getDeviceAdapter());
        mDeviceWrapper.addFootView(mDeviceAddFooter.getDeviceAddFooter());

        // Nested scrolling is off, so this list does not dispatch its own nested scroll events to
        // its parent.
        mDeviceRecyclerView.setNestedScrollingEnabled(false);
        mDeviceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDeviceRecyclerView.setAdapter(mDeviceWrapper);
    }

    /**
     * Starts the load chain: the cached pet list comes back through onCacheResponseSuccess, which
     * then asks for network data.
     */
    @Override
    protected void initData() {
        if (mPresenter != null) {
            mPresenter.requestCacheData(0L, false);

            //获取广告
            mPresenter.requestNetAdvert();
        }

        // mRefreshLayout serves as a check that views are bound before the pet list is scrolled
        // back to its first card.
        if(mRefreshLayout != null){
            mPetRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * One adapter over mDeviceList with a leash delegate and a feeder delegate; the delegates
     * decide which rows each of them renders.
     */
    private MultiItemTypeAdapter getDeviceAdapter() {

        MultiItemTypeAdapter multiItemTypeAdapter = new MultiItemTypeAdapter(getContext(), mDeviceList);
        setDeviceAdapter(multiItemTypeAdapter, new DeviceListItemForLeash());
        setDeviceAdapter(multiItemTypeAdapter, new DeviceListItemForFeeder());

        return multiItemTypeAdapter;
    }

    /**
     * The click listener is attached before registration, so every delegate reports its taps to
     * mOnItemClickListener.
     */
    private void setDeviceAdapter(MultiItemTypeAdapter multiItemTypeAdapter, DeviceListBaseItem itemViewDelegate) {
        itemViewDelegate.setOnItemClickListener(mOnItemClickListener);
        multiItemTypeAdapter.addItemViewDelegate(itemViewDelegate);
    }

    /**
     * The cached list is shown at once, then the network request with the same arguments follows,
     * so the screen is never empty while waiting.
     */
    @Override
    public void onCacheResponseSuccess(List<PetInfoBean> data, boolean isLoadMore) {
        handleReceiveData(data, isLoadMore, true);

        if(mPresenter != null){
            mPresenter.requestNetData(0L, false);
        }
    }

    /**
     * Only a non-empty network list starts the automatic refresh that fetches devices and connects
     * them.
     */
    @Override
    public void onNetResponseSuccess(List<PetInfoBean> data, boolean isLoadMore) {
        handleReceiveData(data, isLoadMore, false);

        if (!data.isEmpty()) {
            autoRefresh(0);
        }
    }

    /**
     * Even on failure the refresh runs, so device data and connections still follow from whatever
     * pets the cache gave.
     */
    @Override
    public void onNetResponseError(Throwable throwable, boolean isLoadMore) {
        hideRefreshState(isLoadMore);

        autoRefresh(0);
    }

    /**
     * The adverts go to the footer, and refreshUI reapplies the visibility rules afterwards.
     */
    @Override
    public void setAdvertData(List<AdvertBean> adverts) {
        mAdvertList = adverts;
        mDeviceAddFooter.setAdvertData(adverts);

        refreshUI();
    }

    /**
     * Only the footer gets the new list; mDeviceList, which backs the rows, is not changed here.
     * Finishing the refresh ends the spinner that onRefresh left running.
     */
    @Override
    public void setDeviceList(PetInfoBean petInfoBean, List<PetDeviceBean> list) {
        mDeviceAddFooter.setDeviceTypeList(list);
        mDeviceWrapper.notifyDataSetChanged();

        mRefreshLayout.finishRefresh(0);
    }

    /**
     * Ends the animation that matches the request type, with no delay.
     */
    private void hideRefreshState(boolean isLoadMore) {
        if (isLoadMore) {
            mRefreshLayout.finishLoadMore(0);
        } else {
            mRefreshLayout.finishRefresh(0);
        }
    }

    /**
     * 更新整体的UI交互
     */
    private void refreshUI() {
        mPetInfoShowView.setVisibility(mPetList.isEmpty() ?
                View.GONE : View.VISIBLE);

        mPetAddHeader.setTextVisibility(mPetList.isEmpty());

        mDeviceAddFooter.setVisibilityBackground(!mPetList.isEmpty());

        int petPosition = mPetListAdapter.getSelectorPosition();
        if (petPosition >= mPetList.size()) {
            mPetListAdapter.setSelectorPosition(0);
            petPosition = 0;
        }
        // With an empty list the selection is still reset to 0, but showPetInfo is skipped because
        // there is no item 0 to read.
        if(!mPetList.isEmpty()) {
            showPetInfo(petPosition);
        }
    }

    /**
     * 显示宠物信息、设备
     */
    private void showPetInfo(int position) {
        PetInfoBean petInfoBean = mPetListAdapter.getItem(position);
        mPetInfoShowView.setShow(false, false, true, false, true, true, true);
        mPetInfoShowView.setData(petInfoBean);

        //设备list数据在此次设置显示
        mDeviceList.clear();
        // A pet whose device list is null simply shows no device rows.
        if (petInfoBean.getDevices() != null) {
            mDeviceList.addAll(petInfoBean.getDevices());
        }

        //显示设备
        mDeviceAddFooter.setDeviceTypeList(mDeviceList);
        // 更新绑定设备
        mDeviceWrapper.notifyDataSetChanged();
    }

    /**
     * Opens the editor for the selected pet; the view is GONE while the list is empty, so it can
     * only be tapped when there is a pet.
     */
    @OnClick(R.id.pet_show_view)
    void onEditPetClick() {
        //编辑宠物信息
        PetInfoBean petInfoBean = mPetList.get(mPetListAdapter.getSelectorPosition());
        PetInfoActivity.startPetInfoActivity(getContext(), petInfoBean);
    }

    /**
     * With no valid selection the spinner is stopped here; otherwise it keeps running until
     * setDeviceList calls finishRefresh.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        if (mPresenter != null) {
            if (mPetList.isEmpty() || mPetList.size() <= mPetListAdapter.getSelectorPosition()) {
                mRefreshLayout.finishRefresh();
            }else {
                mPresenter.getDeviceImageData(mPetList.get(mPetListAdapter.getSelectorPosition()));
            }

            mPresenter.onCacheNetAdvert();
        }

        // Runs even without a presenter, since it only reads the pets already in mPetList.
        connect();
    }

    /**
     * Returns false when the views are not bound; otherwise asks the layout to refresh after the
     * given delay, with a 250 ms animation and a 1.2 drag rate.
     */
    protected boolean autoRefresh(int autoRefreshDelayed) {
        if (mRefreshLayout == null) {
            return false;
        }
        return mRefreshLayout.autoRefresh(autoRefreshDelayed, 250, 1.2f);
    }

    /**
     * Both buttons close the dialog; confirming first opens the breed selector to add a pet.
     */
    public void showAddPetDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getActivity());
        builder.setTitleStr(getString(R.string.device_bind_device))
                .setContentStr(getString(R.string.pet_bind_device_hint))
                .setCancel(getString(R.string.cancel), Dialog::dismiss)
                .setConfirmStr(getString(R.string.pet_add_pet), (dialog -> {
                    startActivity(new Intent(getActivity(), PetBreedSelectorActivity.class));
                    dialog.dismiss();
                }))
                .build()
                .show();
    }

    /**
     * A load-more call appends data, any other call replaces the list. A null or empty replacement
     * also clears the device rows, e.g. two cached pets and an empty network answer leave both
     * lists empty and hide the pet card.
     */
    private void handleReceiveData(List<PetInfoBean> data, boolean isLoadMore, boolean isCache) {

        if (isLoadMore) {
            mPetList.addAll(data);
            refreshData();
        } else {
            mPetList.clear();

            if (data != null && !data.isEmpty()) {
                mPetList.addAll(data);
            } else {
                mDeviceList.clear();
            }
            refreshData();
        }
    }

    /**
     * A failing notify is only printed, so refreshUI still runs and the card and footer match the
     * lists.
     */
    private void refreshData() {
        try {
            mPetWrapper.notifyDataSetChanged();
            mDeviceWrapper.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

        refreshUI();
    }

    /**
     * 连接设备
     */
    private void connect() {
        int currentPosition = mPetListAdapter.getSelectorPosition();
        if(currentPosition > mPetList.size()){
            currentPosition = mPetList.size() - 1;
        }

        if(mPetList.isEmpty() || mPetList.size() <= currentPosition ||  mPetList.get(currentPosition) == null){
            return;
        }

        List<PetDeviceBean> devices = mPetList.get(currentPosition).getDevices();
        if(devices == null || devices.isEmpty()){
            return;
        }

        // Leashes are connected by MAC over Bluetooth, feeders are subscribed by MAC over MQTT,
        // and other device types are skipped.
        for (PetDeviceBean deviceBean: devices) {
            if(deviceBean.getType() == PetDeviceBean.TYPE_LEASH){
                ///////////////////////////////////连接蓝牙////////////////////////////////////////////////
                FastBleManager.getInstance().autoEnableConnect(deviceBean.getMac());
            }

            if(deviceBean.getType() == PetDeviceBean.TYPE_FEEDER){
                ///////////////////////////////////连接mqtt////////////////////////////////////////////////
                MqttManager.getInstance().subscribeDevice(deviceBean.getMac());
            }
        }
    }

    /**
     * 更新宠物信息
     */
    @Subscriber(tag = "event_pet_info_update", mode = ThreadMode.MAIN)
    public void updatePetList(PetInfoBean petInfoBean) {
        mPresenter.requestNetData(0L, false);
    }

    /**
     * 更新设备图片
     */
    @Subscriber(tag = "event_update_device_img", mode = ThreadMode.MAIN)
    public void updateDeviceImg(Boolean needUpdate) {
        mPresenter.getDeviceImageData(mPetList.get(mPetListAdapter.getSelectorPosition()));
    }
}
