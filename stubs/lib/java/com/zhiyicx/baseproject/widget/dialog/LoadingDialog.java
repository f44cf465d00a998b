// Stand-in for the zhiyicx framework's LoadingDialog (not served by any registry): a centred spinner with a message.
package com.zhiyicx.baseproject.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog {
    private final Dialog mDialog;
    private final TextView mMessage;

    public LoadingDialog(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        mMessage = new TextView(context);
        layout.addView(mMessage);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(layout);
        mDialog.setCancelable(false);
    }

    public void showStateIng(String message) {
        mMessage.setText(message);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void onDestroy() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
