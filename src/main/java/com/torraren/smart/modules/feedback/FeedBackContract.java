/*
 * Groups the feedback screen's view, presenter and repository interfaces. FeedBackPresenter
 * implements submitFeedBack, and the Repository interface declares no methods.
 */
package com.torraren.smart.modules.feedback;

import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

/**
 * description：意见反馈
 */
public interface FeedBackContract {

    interface View extends IBaseView<Presenter> {
        /**
         * 提现规则
         */
        void showWithdrawalsInstructionsPop();

    }

    interface Presenter extends IBasePresenter {
        /***
         * 提交意见反馈
         * @param content
         * @param contact
         */
        void submitFeedBack(String content, String contact);
    }

    interface Repository {

    }
}
