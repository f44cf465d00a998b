// Stand-in for the zhiyicx framework's AndroidProcess (not served by any registry): the name of a process by pid.
package com.zhiyicx.common.utils.appprocess;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.List;

public class AndroidProcess {

    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) return info.processName;
                }
            }
        }
        if (Build.VERSION.SDK_INT >= 28 && pid == android.os.Process.myPid()) {
            return Application.getProcessName();
        }
        return null;
    }
}
