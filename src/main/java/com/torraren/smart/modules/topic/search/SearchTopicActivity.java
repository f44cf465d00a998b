/*
 * Entry point for picking a topic: startSearchTopicActivity opens it for a result and
 * SearchTopicFragment does the work. The picked topic comes back under IntentExtra.DATA with
 * RESULT_OK.
 */
package com.torraren.smart.modules.topic.search;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

/**
 * 选择话题: answers RESULT_OK with the picked TopicListBean under IntentExtra.DATA.
 */
public class SearchTopicActivity extends TSActivity<SearchTopicPresenter, SearchTopicFragment> {
    /**
     * The request code the calling fragment matches in onActivityResult.
     */
    public static final int REQUEST_TOPIC = 3001;

    public static void startSearchTopicActivity(Fragment fragment) {
        // Started from the fragment, so the result goes to that fragment's onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.getContext(), SearchTopicActivity.class), REQUEST_TOPIC);
    }

    @Override
    protected SearchTopicFragment getFragment() {
        return new SearchTopicFragment();
    }

    @Override
    protected void componentInject() {
        DaggerSearchTopicComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .searchTopicPresenterModule(new SearchTopicPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
