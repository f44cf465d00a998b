/*
 * Sends the user's feedback to the server through the inherited mSystemRepository, together with
 * an id string built from the user id and the current time. The view shows a loading message on
 * subscription, then a success message or an error message.
 */
package com.torraren.smart.modules.feedback;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;

import javax.inject.Inject;

public class FeedBackPresenter extends AppBasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter {


    @Inject
    public FeedBackPresenter(FeedBackContract.View rootView) {
        super(rootView);
    }

    @Override
    public void submitFeedBack(String content, String contact) {
        // The leading "" turns + into string concatenation, so the digits are joined, not added.
        // For example, user 7 at 1000 ms gives "71000"; the digits are sent as they are, as they can
        // exceed a long.
        String idAndTime = "" + AppApplication.getMyUserIdWithdefault() + System.currentTimeMillis();
        addSubscrebe(mSystemRepository.systemFeedback(android.text.TextUtils.isEmpty(contact) ? content : content + "\n" + contact, idAndTime)
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(R.string.feed_back_ing)))
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.feed_back_success));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The base failure handling runs first, then the server's message is shown
                        // as it is.
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable e) {
                        // For exceptions, a fixed localized failure text is shown rather than the
                        // exception's own message.
                        super.onException(e);
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.feed_back_failed));
                    }
                }));
    }
}
