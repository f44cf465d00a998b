/*
 * Offers three ways to choose a city: the place on the saved login's profile, a hot city list the
 * presenter supplies, and a search screen opened from the toolbar title. Every path ends in
 * choose, which returns the LocationBean as RESULT_OK and finishes, so the caller gets the same
 * kind of result however the city was picked.
 */
package com.torraren.smart.modules.edit_userinfo.location;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.LocationBean;
import com.torraren.smart.modules.edit_userinfo.location.search.LocationSearchActivity;
import com.torraren.smart.modules.edit_userinfo.location.search.LocationSearchListAdapter;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * My current place and the hot cities; the toolbar's title opens the search.
 */
public class LocationRecommentFragment extends TSFragment<LocationRecommentContract.Presenter> implements LocationRecommentContract.View {
    /**
     * Request code for the search screen, checked before its result is read.
     */
    private static final int REQUEST_SEARCH = 1200;

    @BindView(R.id.tv_current_location)
    TextView mTvCurrentLocation;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.iv_animation)
    ImageView mIvAnimation;
    @BindView(R.id.rv_hot_city)
    RecyclerView mRvHotCity;
    @BindView(R.id.tv_cancel)
    TextView mTvSearchCancel;
    @BindView(R.id.tv_hot_city_tip)
    TextView mTvHotCityTip;

    /**
     * Shared with the adapter; updateHotCity refills it in place, so the adapter keeps holding the
     * same list.
     */
    private final List<LocationBean> mHotCities = new ArrayList<>();

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_location_recomment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.search_city);
    }

    @Override
    protected void initView(View rootView) {
        mIvAnimation.setVisibility(View.GONE);
        // Hot cities show as a vertical list, which stays empty until the presenter answers.
        mRvHotCity.setLayoutManager(new LinearLayoutManager(getContext()));
        LocationSearchListAdapter adapter = new LocationSearchListAdapter(getContext(), R.layout.item_location_search, mHotCities);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                choose(mHotCities.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvHotCity.setAdapter(adapter);
        showCurrentLocation();
    }

    @Override
    protected void initData() {
        mPresenter.getHotCity();
    }

    /**
     * The place saved on my profile.
     */
    private void showCurrentLocation() {
        // No login or no user on the login counts as no location.
        String location = AppApplication.getmCurrentLoginAuth() == null || AppApplication.getmCurrentLoginAuth().getUser() == null
                ? null : AppApplication.getmCurrentLoginAuth().getUser().getLocation();
        mTvCurrentLocation.setText(TextUtils.isEmpty(location) ? getString(R.string.location_unknown) : location);
        // The tag holds the location only when there is one, so the unknown-location text is never
        // chosen as a city.
        mTvCurrentLocation.setTag(TextUtils.isEmpty(location) ? null : location);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_current_location:
                // Tapping the unknown-location text does nothing.
                if (mTvCurrentLocation.getTag() != null) {
                    // This bean carries only the name; its id and parent stay unset.
                    LocationBean current = new LocationBean();
                    current.setName((String) mTvCurrentLocation.getTag());
                    choose(current);
                }
                break;
            case R.id.iv_location:
                // Re-reads the saved profile; no device location is looked up.
                showCurrentLocation();
                break;
            case R.id.tv_cancel:
                mActivity.finish();
                break;
            case R.id.tv_toolbar_center:
                startActivityForResult(new Intent(mActivity, LocationSearchActivity.class), REQUEST_SEARCH);
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or missing data leaves this screen open.
        if (requestCode == REQUEST_SEARCH && resultCode == Activity.RESULT_OK && data != null) {
            choose((LocationBean) data.getSerializableExtra(IntentExtra.DATA));
        }
    }

    private void choose(LocationBean locationBean) {
        // The cast selects the Serializable overload of putExtra, and the caller reads the bean
        // back with getSerializableExtra.
        mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(IntentExtra.DATA, (Serializable) locationBean));
        mActivity.finish();
    }

    @Override
    public void updateHotCity(List<LocationBean> cityBeans) {
        mHotCities.clear();
        mHotCities.addAll(cityBeans);
        // Uses the adapter set in initView, so this call relies on initView having run first.
        mRvHotCity.getAdapter().notifyDataSetChanged();
    }
}
