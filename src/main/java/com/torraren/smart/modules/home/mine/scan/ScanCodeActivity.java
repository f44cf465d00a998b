package com.torraren.smart.modules.home.mine.scan;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

/**
 * Scan a user's QR code (or decode one from a picture) to open that user's homepage.
 */
public class ScanCodeActivity extends TSActivity<ScanCodePresenter, ScanCodeFragment> {

    @Override
    protected ScanCodeFragment getFragment() {
        return new ScanCodeFragment();
    }

    @Override
    protected void componentInject() {
        DaggerScanCodeComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .scanCodePresenterModule(new ScanCodePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
