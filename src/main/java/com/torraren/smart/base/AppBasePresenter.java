package com.torraren.smart.base;

import android.content.Intent;

import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.modules.login.LoginActivity;
import com.zhiyicx.baseproject.base.SystemConfigBean;
import com.zhiyicx.common.mvp.BasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * Base of the app's presenters: the repositories every screen may need (set by
 * AppBasePresenter_MembersInjector) and the login / tourist checks of IBaseTouristPresenter.
 */
public abstract class AppBasePresenter<V extends IBaseView> extends BasePresenter<V> {
    protected final String TAG = getClass().getSimpleName();

    @Inject
    protected AuthRepository mAuthRepository;
    @Inject
    protected SystemRepository mSystemRepository;
    @Inject
    protected CommentRepository mCommentRepository;
    @Inject
    protected UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;

    public AppBasePresenter(V rootView) {
        super(rootView);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * @return true for a presenter with @Subscriber methods: it is registered with the EventBus
     * while it lives
     */
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean isLogin() {
        return mAuthRepository.isLogin();
    }

    public boolean isTourist() {
        return mAuthRepository.isTourist();
    }

    public SystemConfigBean getSystemConfigBean() {
        return mSystemRepository.getBootstrappersInfoFromLocal();
    }

    /**
     * @return true when the user is a tourist (not logged in); the login screen is opened then and
     * the caller should stop.
     */
    public boolean handleTouristControl() {
        if (isLogin()) {
            return false;
        }
        mContext.startActivity(new Intent(mContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
