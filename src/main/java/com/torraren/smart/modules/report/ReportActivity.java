/*
 * Starts the report screen with the reported item as an extra and hosts ReportFragment, which
 * receives all of the intent's extras as its arguments. componentInject wires the presenter with
 * that fragment as its view.
 */
package com.torraren.smart.modules.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.report.ReportResourceBean;
import com.zhiyicx.baseproject.base.TSActivity;

public class ReportActivity extends TSActivity<ReportPresenter, ReportFragment> {

    /**
     * @param reportResourceBean what is reported, handed to the fragment under IntentExtra.DATA
     */
    public static void startReportActivity(Context context, ReportResourceBean reportResourceBean) {
        Intent intent = new Intent(context, ReportActivity.class).putExtra(IntentExtra.DATA, reportResourceBean);
        // Starting an activity from a context that is not an Activity, such as an Application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected ReportFragment getFragment() {
        return ReportFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        DaggerReportComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .reportPresenterModule(new ReportPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
