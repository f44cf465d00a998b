/*
 * Builds the signed-in user's QR code and shares it. createUserCode first fills the card from the
 * cached user and then refreshes it from the server. Alongside that, it fetches the code content,
 * encodes it into a black bitmap 200dp wide and posts the bitmap to the view on the main thread.
 * Both requests are registered through addSubscrebe. shareMyQrCode gets that bitmap back from the
 * view and hands it to the share policy for WeChat, titled with the cached user's name.
 */
package com.torraren.smart.modules.home.mine.mycode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.baseproject.share.Share;
import com.zhiyicx.baseproject.share.ShareContent;
import com.zhiyicx.baseproject.share.SharePolicy;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import javax.inject.Inject;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Builds my QR code from the content the server gives for me, and shares it.
 */
@FragmentScoped
public class MyCodePresenter extends AppBasePresenter<MyCodeContract.View> implements MyCodeContract.Presenter {
    @Inject
    SharePolicy mSharePolicy;
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public MyCodePresenter(MyCodeContract.View rootView) {
        super(rootView);
    }

    @Override
    public void createUserCode() {
        long myId = AppApplication.getMyUserIdWithdefault();
        // The cached user is shown at once so the card is not blank while the network answers; the
        // server result later replaces it through the same setUserInfo.
        UserInfoBean user = mUserInfoBeanGreenDao.getSingleDataFromCache(myId);
        if (user != null) {
            mRootView.setUserInfo(user);
        }
        // Unlike the code request below, this subscriber overrides only onSuccess, so a refresh
        // that does not succeed leaves the cached data on screen.
        addSubscrebe(mUserInfoRepository.getCurrentUserInfo(myId).subscribe(new BaseSubscribeForV2<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean data) {
                mRootView.setUserInfo(data);
            }
        }));
        // The encoding runs on the computation thread the repository answers on.
        addSubscrebe(mUserInfoRepository.getUserQRCode(600, myId)
                .map(content -> QRCodeEncoder.syncEncodeQRCode(content, BGAQRCodeUtil.dp2px(mContext, 200), Color.BLACK))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Bitmap>() {
                    @Override
                    protected void onSuccess(Bitmap data) {
                        // This is the only place the view receives the bitmap that it later passes
                        // to shareMyQrCode.
                        mRootView.setMyCode(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A failed fetch or encode shows a snackbar; setMyCode is never called, so
                        // the fragment's empty view stays visible.
                        mRootView.showSnackErrorMessage(message);
                    }
                }));
    }

    @Override
    public void shareMyQrCode(Bitmap bitmap) {
        ShareContent shareContent = new ShareContent();
        // The title is read from the cache, not from the refreshed server data; with no cached
        // user the title is an empty string.
        UserInfoBean user = mUserInfoBeanGreenDao.getSingleDataFromCache(AppApplication.getMyUserIdWithdefault());
        shareContent.setTitle(user == null ? "" : user.getName());
        shareContent.setBitmap(bitmap);
        mSharePolicy.setShareContent(shareContent);
        // The content is set before the share call, and the target is always WeChat here.
        mSharePolicy.shareForType(Share.WEIXIN);
    }
}
