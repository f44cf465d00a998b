/*
 * Base activity that binds optional title and back-button views, routes setTitle into the layout's
 * title TextView, and owns a lazily created centred loading dialog. Binding happens in
 * onPostCreate, so these views are still null while onCreate runs. The back button, when present,
 * triggers onBackPressedSupport.
 */
package com.torraren.smart.modules.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.widget.dialog.LoadingDialog;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * describe :见{@link BaseMVPActivity}
 */
public abstract class BaseActivity extends SupportActivity {

    /**
     * Both views are optional: a layout without tv_title or btn_back leaves them null, and every
     * use here checks for that.
     */
    @Nullable
    @BindView(R.id.tv_title)
    TextView mTitleText;

    @Nullable
    @BindView(R.id.btn_back)
    ImageButton mBackBtn;

    /**
     * loading dialog dialog
     */
    private LoadingDialog mCenterLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so views set up during onCreate are already there. The
        // setTitle(getTitle()) call that follows copies the current title into the newly bound
        // TextView.
        ButterKnife.bind(this);
        if (mBackBtn != null) {
            mBackBtn.setOnClickListener(view -> onBackPressedSupport());
        }
        setTitle(getTitle());
    }

    /**
     * 此处接管{@link #setTitle(CharSequence)},只要是通过这个方法设置附标题中的标题,均会显示在布局文件中显示标题的{@link TextView}中
     *
     * @param title 标题
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitleText != null) {
            mTitleText.setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCenterLoadingDialog != null) {
            mCenterLoadingDialog.onDestroy();
        }
    }

    /**
     * The dialog is created on the first call and reused afterwards.
     */
    public void showCenterLoading(String message) {
        if (mCenterLoadingDialog == null) {
            mCenterLoadingDialog = new LoadingDialog(this);
        }
        mCenterLoadingDialog.showStateIng(message);
    }

    /**
     * Calls the dialog's onDestroy but keeps the reference, so a later showCenterLoading calls
     * showStateIng on the same instance.
     */
    public void dismissCenterLoading() {
        if (mCenterLoadingDialog != null) {
            mCenterLoadingDialog.onDestroy();
        }
    }
}
