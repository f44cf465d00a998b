/*
 * Hosts the search-by-name screen. start launches it with a plain Intent, and getFragment supplies
 * a new SearchSomeOneFragment. componentInject builds the Dagger component whose module gets
 * mContanierFragment as the presenter's view, then injects this activity.
 */
package com.torraren.smart.modules.findsomeone.search.name;

import android.content.Context;
import android.content.Intent;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

public class SearchSomeOneActivity extends TSActivity<SearchSomeOnePresenter, SearchSomeOneFragment> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchSomeOneActivity.class));
    }

    @Override
    protected SearchSomeOneFragment getFragment() {
        return new SearchSomeOneFragment();
    }

    @Override
    protected void componentInject() {
        DaggerSearchSomeOneComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .searchSomeOnePresenterModule(new SearchSomeOnePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
