// Stand-in for the zhiyicx framework's presenter contract (not served by any registry).
package com.zhiyicx.common.mvp.i;

public interface IBasePresenter {
    void onStart();

    void onDestroy();
}
