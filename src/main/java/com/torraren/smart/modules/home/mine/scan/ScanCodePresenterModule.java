/*
 * Dagger module that supplies the scan screen's view, fixed at construction, for the scan
 * presenter's injection.
 */
package com.torraren.smart.modules.home.mine.scan;

import dagger.Module;
import dagger.Provides;

@Module
public class ScanCodePresenterModule {
    private final ScanCodeContract.View mView;

    public ScanCodePresenterModule(ScanCodeContract.View view) {
        mView = view;
    }

    @Provides
    ScanCodeContract.View provideScanCodeContractView() {
        return mView;
    }
}
