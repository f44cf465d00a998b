/*
 * Completes the Single waiting in BaseLeashWalkFragment.writer when a reply's third byte equals
 * the sent command, and fails it on write errors.
 */
package com.torraren.smart.modules.device.leash.walk;

import android.util.Log;

import com.torraren.smart.ble.BleWriterCallback;
import com.torraren.smart.net.exception.ResultException;

import rx.SingleSubscriber;

class LeashWriterCallback implements BleWriterCallback {

    final BaseLeashWalkFragment fragment;
    final int cmd;
    final SingleSubscriber single;

    LeashWriterCallback(BaseLeashWalkFragment fragment, int cmd, SingleSubscriber single) {
        this.fragment = fragment;
        this.cmd = cmd;
        this.single = single;
    }

    @Override
    public void writeSuccess(byte[] data) {
        Log.e(fragment.TAG, "回调通知发送CMD:" + cmd + "\n回调CMD:" + data[2]);
        // The cast keeps only the command's low byte. Replies that do not match leave the Single
        // waiting.
        if ((byte) cmd == data[2]) {
            single.onSuccess(data);
        }
    }

    @Override
    public void writeError(int code) {
        single.onError(new ResultException(code, ""));
    }
}
