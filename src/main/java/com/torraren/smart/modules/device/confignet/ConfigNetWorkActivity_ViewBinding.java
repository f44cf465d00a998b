/*
 * Attaches ConfigNetWorkActivity's views and callbacks to its layout and detaches them on unbind.
 * The constructor finds each required view, stores it in the activity's field and hooks up a text
 * watcher or click listener that calls the matching activity method. It also keeps the view and
 * listener references so that unbind can remove exactly those listeners and clear the fields.
 */
package com.torraren.smart.modules.device.confignet;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.torraren.smart.modules.base.BaseActivity_ViewBinding;

public class ConfigNetWorkActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; this is what makes a second unbind fail.
     */
    private ConfigNetWorkActivity target;

    private View wifiEditView;
    private TextWatcher wifiEditTextWatcher;
    private View passwordEditView;
    private TextWatcher passwordEditTextWatcher;
    private View nextButtonView;

    /**
     * Uses the window's decor view as the root to search for the bound views.
     */
    @UiThread
    public ConfigNetWorkActivity_ViewBinding(ConfigNetWorkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfigNetWorkActivity_ViewBinding(final ConfigNetWorkActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, so a renamed view fails here at
        // bind time.
        view = Utils.findRequiredView(source, R.id.edit_wifi, "field 'mWifiEdit' and method 'onWiFiTextChanged'");
        target.mWifiEdit = Utils.castView(view, R.id.edit_wifi, "field 'mWifiEdit'", EditText.class);
        wifiEditView = view;
        // Only onTextChanged forwards to the activity; the before and after callbacks do nothing.
        wifiEditTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                target.onWiFiTextChanged(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) view).addTextChangedListener(wifiEditTextWatcher);
        view = Utils.findRequiredView(source, R.id.edit_password, "field 'mPwdEdit' and method 'onPsdTextChanged'");
        target.mPwdEdit = Utils.castView(view, R.id.edit_password, "field 'mPwdEdit'", EditText.class);
        passwordEditView = view;
        passwordEditTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                target.onPsdTextChanged(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) view).addTextChangedListener(passwordEditTextWatcher);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mNextBtn' and method 'onNextClick'");
        target.mNextBtn = Utils.castView(view, R.id.btn_next, "field 'mNextBtn'", Button.class);
        nextButtonView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start
        // BindFeederActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNextClick();
            }
        });
    }

    /**
     * Fields are cleared and listeners removed before super.unbind, so the views stop calling into
     * the activity once this returns.
     */
    @Override
    public void unbind() {
        ConfigNetWorkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWifiEdit = null;
        target.mPwdEdit = null;
        target.mNextBtn = null;

        ((TextView) wifiEditView).removeTextChangedListener(wifiEditTextWatcher);
        wifiEditTextWatcher = null;
        wifiEditView = null;

        ((TextView) passwordEditView).removeTextChangedListener(passwordEditTextWatcher);
        passwordEditTextWatcher = null;
        passwordEditView = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;

        super.unbind();
    }
}
