/*
 * Shows a small popup with three video quality choices, and tapping one reports its mode constant
 * to the registered listener and closes the popup. Butter Knife binds the three text views and
 * routes their clicks to the handlers here, so a choice does nothing until a listener is set.
 */
package com.torraren.smart.widget.popwindow;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torraren.smart.R;

public class VideoModePopupWindow extends PopupWindow {

    public static final int VIDEO_MODE_SD = 0;
    public static final int VIDEO_MODE_HD = 1;
    public static final int VIDEO_MODE_LD = 2;

    @BindView(R.id.text_hd)
    TextView mHDText;
    @BindView(R.id.text_ld)
    TextView mLDText;
    @BindView(R.id.text_sd)
    TextView mSDText;
    private OnClickListener listener;

    public VideoModePopupWindow(Context context) {
        super(context);
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A background drawable, here a transparent color, is set so that touches outside the
        // popup can dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        View view = LayoutInflater.from(context).inflate(R.layout.popup_video_mode, (ViewGroup) null);
        // Measuring with zero (unspecified) specs gives the content view real measured sizes
        // before the popup is first shown.
        view.measure(0, 0);
        setContentView(view);
        // Binding has to follow inflation, because it finds the text views inside the inflated
        // view and attaches the click handlers below.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.text_hd)
    void onHDModeClick() {
        // With no listener the click is ignored and the popup stays open.
        if (listener != null) {
            listener.setVideoMode(VIDEO_MODE_HD);
            dismiss();
        }
    }

    @OnClick(R.id.text_sd)
    void onSDModeClick() {
        if (listener != null) {
            listener.setVideoMode(VIDEO_MODE_SD);
            dismiss();
        }
    }

    @OnClick(R.id.text_ld)
    void onLDModeClick() {
        if (listener != null) {
            listener.setVideoMode(VIDEO_MODE_LD);
            dismiss();
        }
    }

    public interface OnClickListener {

        void setVideoMode(int mode);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
