// Stand-in for the zhiyicx framework's IBaseTouristPresenter (not served by any registry): login/guest checks.
package com.zhiyicx.baseproject.base;

import com.zhiyicx.common.mvp.i.IBasePresenter;

public interface IBaseTouristPresenter extends IBasePresenter {
    boolean isLogin();

    boolean isTourist();

    /** True when the user is a guest and the action was stopped (e.g. a login prompt shown). */
    boolean handleTouristControl();

    SystemConfigBean getSystemConfigBean();
}
