/*
 * Lets the user pick how a picture is charged for and how much, and pre-fills the form from an
 * earlier choice passed in at creation. initView restores that choice. onViewClicked checks the
 * amount and returns it to the calling activity as RESULT_OK. Back returns RESULT_CANCELED, so the
 * caller keeps what it had.
 */
package com.torraren.smart.modules.dynamic.send.picture_toll;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.zhiyicx.baseproject.base.TSFragment;

import javax.inject.Inject;

/**
 * 图片收费 of a picture: the way (to view or to download) and the amount (1, 5, 10 or typed); answers the choice as the
 * Bundle "toll" ("toll_type" 1 view / 2 download, "toll_money").
 */
public class PictureTollFragment extends TSFragment {
    public static final String OLD_TOLL = "oldtoll";
    public static final String TOLL = "toll";
    public static final String TOLL_TYPE = "toll_type";
    public static final String TOLL_MONEY = "toll_money";

    TextView mTvChooseTipTollWays;
    RadioButton mRbWaysOne;
    RadioButton mRbWaysTwo;
    RadioGroup mRbDaysGroupTollWays;
    TextView mTvChooseTip;
    RadioButton mRbOne;
    RadioButton mRbTwo;
    RadioButton mRbThree;
    RadioGroup mRbDaysGroup;
    View mVLine;
    EditText mEtInput;
    TextView mBtTop;
    TextView mCustomMoney;

    @Inject
    SystemRepository mSystemRepository;

    /**
     * The earlier choice may be null; initView then leaves every control at its layout default.
     */
    public static PictureTollFragment newInstance(Bundle oldtoll) {
        PictureTollFragment fragment = new PictureTollFragment();
        Bundle args = new Bundle();
        args.putBundle(OLD_TOLL, oldtoll);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_picture_toll;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.picture_toll);
    }

    @Override
    protected void initView(View rootView) {
        DaggerPictureTollComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).build().inject(this);
        // Guards against both a missing arguments bundle and a missing earlier choice.
        Bundle old = getArguments() == null ? null : getArguments().getBundle(OLD_TOLL);
        if (old != null) {
            (old.getInt(TOLL_TYPE) == 2 ? mRbWaysTwo : mRbWaysOne).setChecked(true);
            // The old amount always goes into the typed field, even when it equals one of the
            // preset buttons.
            mEtInput.setText(String.valueOf(old.getInt(TOLL_MONEY)));
        }
    }

    void onViewClicked() {
        int money;
        // A checked preset wins over anything typed; the text field is read only when none of the
        // three presets is checked.
        if (mRbOne.isChecked()) money = 1;
        else if (mRbTwo.isChecked()) money = 5;
        else if (mRbThree.isChecked()) money = 10;
        else {
            try {
                money = Integer.parseInt(mEtInput.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Text that is empty or not a whole number, such as "" or "2.5", becomes 0 and
                // then fails the check below.
                money = 0;
            }
        }
        // Zero or negative amounts, for example a typed "-3", stop here with a hint, and no result
        // is set.
        if (money <= 0) {
            showSnackErrorMessage(getString(R.string.picture_toll_money_hint));
            return;
        }
        Bundle toll = new Bundle();
        // Download (2) is chosen only when the second way is checked; in every other case the way
        // is view (1).
        toll.putInt(TOLL_TYPE, mRbWaysTwo.isChecked() ? 2 : 1);
        toll.putInt(TOLL_MONEY, money);
        mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(TOLL, toll));
        mActivity.finish();
    }

    /** Back keeps the old choice. */
    @Override
    public void onBackPressed() {
        mActivity.setResult(Activity.RESULT_CANCELED);
        mActivity.finish();
    }
}
