// Stand-in for the zhiyicx framework's view contract (not served by any registry): what presenters call on their view.
package com.zhiyicx.common.mvp.i;

public interface IBaseView<P> {
    void setPresenter(P presenter);

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showSnackSuccessMessage(String message);

    void showSnackErrorMessage(String message);

    void showSnackLoadingMessage(String message);

    void showCenterLoading(String message);

    void hideCenterLoading();

    /** A guest tried something that needs a login. */
    default void showLoginPop() {
    }
}
