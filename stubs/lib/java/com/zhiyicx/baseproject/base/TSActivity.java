// Stand-in for the zhiyicx framework's TSActivity (not served by any registry): hosts the fragment from getFragment()
// in its layout, created before componentInject() so the presenter module can take it as its view.
package com.zhiyicx.baseproject.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zhiyicx.baseproject.R;
import com.zhiyicx.common.base.BaseActivity;
import com.zhiyicx.common.base.BaseFragment;

public abstract class TSActivity<P, F extends Fragment> extends BaseActivity<P> {
    protected F mContanierFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ts;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(Bundle savedInstanceState) {
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        if (savedInstanceState != null && restored != null) {
            mContanierFragment = (F) restored;
            return;
        }
        mContanierFragment = getFragment();
        if (mContanierFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, mContanierFragment)
                    .commit();
        }
    }

    protected abstract F getFragment();

    /** The fragment on top of the container (a started one, else the hosted one) handles back first. */
    @Override
    public void onBackPressed() {
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        if (top instanceof BaseFragment && ((BaseFragment) top).onBackPressedSupport()) {
            return;
        }
        super.onBackPressed();
    }

    private AlertDialog mWarnningDialog;

    /** Callable from any thread (the HTTP hook calls it); one warning at a time. */
    public void showWarnningDialog(String message, DialogInterface.OnClickListener listener) {
        runOnUiThread(() -> {
            if (mWarnningDialog != null && mWarnningDialog.isShowing()) {
                return;
            }
            mWarnningDialog = new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, listener)
                    .show();
        });
    }
}
