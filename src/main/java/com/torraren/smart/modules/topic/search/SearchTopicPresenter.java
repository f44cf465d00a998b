package com.torraren.smart.modules.topic.search;

import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.data.beans.TopicListBean;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter for topic search; the view comes through the constructor, and base-class fields are
 * set afterwards by SearchTopicPresenter_MembersInjector.
 */
public class SearchTopicPresenter extends AppBasePresenter<SearchTopicContract.View>
        implements SearchTopicContract.Presenter {
    @Inject
    public SearchTopicPresenter(SearchTopicContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {

    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {

    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<TopicListBean> data, boolean isLoadingMore) {
        return false;
    }
}
