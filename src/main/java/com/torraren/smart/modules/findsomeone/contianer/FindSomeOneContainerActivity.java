/*
 * Hosts the find-people screen: start opens it with a plain Intent, and getFragment uses
 * FindSomeOneContainerFragment.newInstance. componentInject builds the Dagger component from the
 * app component and a module given mContanierFragment as the presenter's view, then injects this
 * activity.
 */
package com.torraren.smart.modules.findsomeone.contianer;

import android.content.Context;
import android.content.Intent;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

public class FindSomeOneContainerActivity extends TSActivity<FindSomeOneContainerPresenter, FindSomeOneContainerFragment> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FindSomeOneContainerActivity.class));
    }

    @Override
    protected FindSomeOneContainerFragment getFragment() {
        return FindSomeOneContainerFragment.newInstance();
    }

    @Override
    protected void componentInject() {
        DaggerFindSomeOneContainerComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .findSomeOneContainerPresenterModule(new FindSomeOneContainerPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
