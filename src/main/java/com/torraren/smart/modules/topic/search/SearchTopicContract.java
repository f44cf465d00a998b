/*
 * Defines the topic search contract: a list view of topic items that also shows hot topics and
 * reports the search keywords, paired with a list presenter.
 */
package com.torraren.smart.modules.topic.search;

import com.torraren.smart.data.beans.TopicListBean;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;

import java.util.List;

public interface SearchTopicContract {
    interface View extends ITSListView<TopicListBean, Presenter> {

        /**
         * 设置热词 搜索话题/标签
         * @param hotTagList
         */
        void setHotTopicList(List<TopicListBean> hotTagList);

        /**
         * 获取搜索关键字
         * @return
         */
       String getSearchKeyWords();
    }

    /**
     * Adds nothing beyond the inherited list presenter methods.
     */
    interface Presenter extends ITSListPresenter<TopicListBean> {

    }
}
