/*
 * Hosts the blacklist screen and builds its fragment from the extras of the launching intent.
 */
package com.torraren.smart.modules.settings.blacklist;

import com.zhiyicx.baseproject.base.TSActivity;

public class BlackListActivity extends TSActivity<BlackListPresenter, BlackListFragment> {
    @Override
    protected BlackListFragment getFragment() {
        return BlackListFragment.initFragment(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }
}
