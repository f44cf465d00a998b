/*
 * Hosts AccountBindFragment and wires its presenter through Dagger. intent packs the mode and the
 * current account as extras, and getFragment forwards those extras unchanged as the fragment's
 * arguments. componentInject builds the component with the fragment as the contract view.
 */
package com.torraren.smart.modules.settings.bind;

import android.content.Context;
import android.content.Intent;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

public class AccountBindActivity extends TSActivity<AccountBindPresenter, AccountBindFragment> {

    /**
     * @param isPhone the phone (true) or the e-mail (false) is bound
     * @param current the account bound now, or null
     */
    public static Intent intent(Context context, boolean isPhone, String current) {
        // The extra keys come from the fragment, which reads the same keys back; a null current
        // leaves the input empty.
        return new Intent(context, AccountBindActivity.class)
                .putExtra(AccountBindFragment.BUNDLE_IS_PHONE, isPhone)
                .putExtra(AccountBindFragment.BUNDLE_CURRENT, current);
    }

    @Override
    protected AccountBindFragment getFragment() {
        return AccountBindFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        DaggerAccountBindComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .accountBindPresenterModule(new AccountBindPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
