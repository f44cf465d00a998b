// Stand-in for RxPermissions (the RxJava 1 version is not served by any registry): answers with each permission's
// real state on the host (ContextCompat.checkSelfPermission); no dialog is shown, so a request is granted iff the
// permission already is.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RxPermissions {
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits true once per upstream item iff every permission is granted. */
    public <T> Observable.Transformer<T, Boolean> ensure(final String... permissions) {
        return upstream -> upstream.map(o -> {
            for (String p : permissions) {
                if (!isGranted(p)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Emits one Permission per permission for each upstream item. */
    public <T> Observable.Transformer<T, Permission> ensureEach(final String... permissions) {
        return upstream -> upstream.concatMap(o -> Observable.from(states(permissions)));
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.just((Object) null).compose(this.<Object>ensure(permissions));
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.just((Object) null).compose(this.<Object>ensureEach(permissions));
    }

    private List<Permission> states(String... permissions) {
        List<Permission> list = new ArrayList<>();
        for (String p : permissions) {
            boolean granted = isGranted(p);
            list.add(new Permission(p, granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, p)));
        }
        return list;
    }
}
