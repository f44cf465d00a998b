/*
 * Supplies location search results from CityData, filtered by the last keyword, instead of a cache
 * or the network. searchLocation stores the keyword and triggers a first-page load. A load-more
 * request always returns an empty list, so paging ends after one page. The cache is always
 * reported empty, and insertOrUpdateData stores nothing and returns false.
 */
package com.torraren.smart.modules.edit_userinfo.location.search;

import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.data.beans.LocationBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class LocationSearchPresenter extends AppBasePresenter<LocationSearchContract.View> implements LocationSearchContract.Presenter {
    /**
     * Holds the last value passed to searchLocation and is read on each first-page request; it is
     * null until the first search.
     */
    private String mKeyword;

    @Inject
    public LocationSearchPresenter(LocationSearchContract.View rootView) {
        super(rootView);
    }

    @Override
    public void searchLocation(String location) {
        mKeyword = location;
        // maxId is ignored by requestNetData; false marks this as a refresh rather than a
        // load-more.
        requestNetData(0L, false);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<LocationBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        ArrayList<LocationBean> cacheData = new ArrayList<>();
        // Always reports an empty cache, so only requestNetData ever supplies rows.
        mRootView.onCacheResponseSuccess(cacheData,isLoadMore);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // The whole match comes in one page.
        mRootView.onNetResponseSuccess(isLoadMore ? new ArrayList<>() : com.torraren.smart.modules.edit_userinfo.location.CityData.cities(mKeyword), isLoadMore);
    }
}
