package com.torraren.smart.modules.base;

import android.support.annotation.NonNull;

/**
 * describe :View 需要对 Presenter 有一个引用
 */
public interface IView<P> {
    /**
     * Called by BasePresenter.setupListeners during injection.
     */
    void setPresenter(@NonNull P presenter);
}
