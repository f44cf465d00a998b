/*
 * Drives the scan screen. createUserCodePic fetches the current user's QR content from the
 * repository, encodes it as a black bitmap and shows it. decodeQRCode reads a QR code from an
 * image file on an io thread. Both pipelines are registered through addSubscrebe and deliver to
 * the view on the main thread.
 */
package com.torraren.smart.modules.home.mine.scan;

import android.graphics.Bitmap;
import android.graphics.Color;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import javax.inject.Inject;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>一个拥有Dagger2的Presenter</p>
 */
@FragmentScoped
public class ScanCodePresenter extends AppBasePresenter<ScanCodeContract.View>
        implements ScanCodeContract.Presenter {
    @Inject
    public UserInfoRepository mUserInfoRepository;

    /**
     * The repository field is filled by injection after this constructor returns, so it cannot be
     * used inside the constructor.
     */
    @Inject
    public ScanCodePresenter(ScanCodeContract.View rootView) {
        super(rootView);
    }

    @Override
    public void createUserCodePic() {
        UserInfoBean userInfoBean = mUserInfoBeanGreenDao.getSingleDataFromCache(AppApplication.getMyUserIdWithdefault());
        // The current user id, or its default, selects whose code is fetched. The bitmap size is
        // 150 dp converted to pixels for this context, so it varies with screen density. observeOn
        // comes after encoding, so only the view call runs on the main thread.
        addSubscrebe(mUserInfoRepository.getUserQRCode(600, AppApplication.getMyUserIdWithdefault())
                .map(url -> QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(mContext, 150), Color.parseColor("#000000")))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Bitmap>() {
                    @Override
                    protected void onSuccess(Bitmap data) {
                        mRootView.setCodeUrl(data);
                    }

                    // Failures are left to the base subscriber, and the view gets no bitmap.
                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                    }
                }));
    }

    @Override
    public void decodeQRCode(String imagePath) {
        // The decoder runs synchronously inside the Single, and whatever string it returns is
        // passed to the view.
        addSubscrebe(Single.create((Single.OnSubscribe<String>) singleSubscriber
                -> singleSubscriber.onSuccess(QRCodeDecoder.syncDecodeQRCode(imagePath)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<String>() {
                    @Override
                    public void onSuccess(String value) {
                        mRootView.decode(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // decoding failures are reported as no result
                        mRootView.decode(null);
                    }
                }));

    }
}
