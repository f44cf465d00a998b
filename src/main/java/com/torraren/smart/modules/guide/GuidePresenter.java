package com.torraren.smart.modules.guide;

import com.torraren.smart.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.RealAdvertListBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommonRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.zhiyicx.common.mvp.BasePresenter;

import javax.inject.Inject;

public class GuidePresenter extends BasePresenter<GuideContract.View> implements GuideContract.Presenter {

    @Inject
    AuthRepository mIAuthRepository;
    @Inject
    SystemRepository mSystemRepository;
    @Inject
    AllAdvertListBeanGreenDaoImpl mAllAdvertLIstBeanGreendo;
    @Inject
    RealAdvertListBeanGreenDaoImpl mRealAdvertListBeanGreenDao;
    @Inject
    CommonRepository mCommonRepository;

    @Inject
    public GuidePresenter(GuideContract.View rootView) {
        super(rootView);
    }

    @Override
    public void checkLogin() {
        // Saves the site's page urls (terms, privacy, about, help) under "website" for the screens that open them.
        mSystemRepository.getAboutInfo().subscribe(website -> { }, error -> { });
        // getAuthBean() is what loads the saved login into AppApplication (token, user id).
        if (mIAuthRepository.getAuthBean() != null) {
            mRootView.goHome();
        } else {
            mRootView.goLogin();
        }
    }
}
