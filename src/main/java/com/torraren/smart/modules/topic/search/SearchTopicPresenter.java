/*
 * Drives the topic search screen. requestNetData fetches topics for the view's current keywords
 * off the main thread and delivers them back on it, as hot topics when no keywords are given or as
 * search results otherwise. Cache loading reports null at once, and insertOrUpdateData stores
 * nothing and returns false.
 */
package com.torraren.smart.modules.topic.search;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.net.BaseResponse;
import com.torraren.smart.data.beans.TopicListBean;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchTopicPresenter extends AppBasePresenter<SearchTopicContract.View>
        implements SearchTopicContract.Presenter {
    @Inject
    public SearchTopicPresenter(SearchTopicContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Read once before the request, so the branch in onSuccess follows the keywords as they
        // were when the request started.
        String key = mRootView.getSearchKeyWords();
        // Only a load-more passes maxId through; a refresh sends 0L, so maxId 42 with isLoadMore
        // false still asks from 0.
        addSubscrebe(AppApplication.AppComponentHolder.getAppComponent().serviceManager().getDynamicService()
                .getTopicList(key, null, isLoadMore ? maxId : 0L).map(BaseResponse::getData)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<List<TopicListBean>>() {
                    @Override
                    protected void onSuccess(List<TopicListBean> data) {
                        // An empty key means the result is the hot topic list, which is handed
                        // over without the load-more flag.
                        if (key.isEmpty()) mRootView.setHotTopicList(data);
                        else mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<TopicListBean> data, boolean isLoadingMore) {
        return false;
    }
}
