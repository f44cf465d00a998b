/*
 * Builds the community tab of the home screen: three feed pages (latest, hot, followed) in a view
 * pager, plus buttons for posting, search and finding people. The comment listener given to
 * newInstance is kept in a field and passed to every feed page. The repositories are injected from
 * the app component in initView, before the base setup runs.
 */
package com.torraren.smart.modules.home.dynamic;

import android.support.v4.app.Fragment;
import android.view.View;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.SendDynamicDataBean;
import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.modules.dynamic.list.DynamicFragment;
import com.torraren.smart.modules.dynamic.list.DynamicPresenter;
import com.torraren.smart.modules.dynamic.send.SendDynamicActivity;
import com.torraren.smart.modules.findsomeone.contianer.FindSomeOneContainerActivity;
import com.torraren.smart.modules.search.container.SearchContainerFragment;
import com.torraren.smart.modules.login.LoginActivity;
import com.zhiyicx.baseproject.base.TSViewPagerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 社区 tab of home: the latest, hot and follow feeds, and the publish button.
 */
public class DynamicViewPagerFragment extends TSViewPagerFragment {
    @Inject
    AuthRepository mAuthRepository;
    @Inject
    DynamicBeanGreenDaoImpl mDynamicBeanGreenDao;
    private DynamicFragment.OnCommentClickListener mOnCommentClickListener;

    public static DynamicViewPagerFragment newInstance(DynamicFragment.OnCommentClickListener listener) {
        DynamicViewPagerFragment fragment = new DynamicViewPagerFragment();
        fragment.mOnCommentClickListener = listener;
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_dynamic_viewpager;
    }

    @Override
    protected void initView(View rootView) {
        // Injection comes first, so the fields are set before the base setup and the click
        // handlers below.
        AppApplication.AppComponentHolder.getAppComponent().inject(this);
        super.initView(rootView);
        mTsvToolbar.setLeftImg(0);
        rootView.findViewById(R.id.iv_send_dynamic).setOnClickListener(v -> {
            // A guest is sent to login instead of the editor.
            if (!mAuthRepository.isLogin()) {
                startActivity(new android.content.Intent(getContext(), LoginActivity.class));
                return;
            }
            // The editor gets a fresh bean with belong and type 0 and an empty, non-null photo
            // list.
            SendDynamicDataBean bean = new SendDynamicDataBean();
            bean.setDynamicBelong(0);
            bean.setDynamicType(0);
            bean.setDynamicPrePhotos(new ArrayList<>());
            SendDynamicActivity.startToSendDynamicActivity(getContext(), bean);
        });
        rootView.findViewById(R.id.tv_search).setOnClickListener(v -> SearchContainerFragment.start(getContext()));
        rootView.findViewById(R.id.tv_find_someone).setOnClickListener(v -> FindSomeOneContainerActivity.start(getContext()));
    }

    @Override
    protected List<String> initTitles() {
        // Titles are in the same order as initFragments: latest, hot, followed.
        return Arrays.asList(getString(R.string.dynamic_new), getString(R.string.dynamic_hot), getString(R.string.my_follow));
    }

    @Override
    protected List<Fragment> initFragments() {
        // Each page is told its feed by type. The hot page uses the literal "hot", and the other
        // two use constants from DynamicPresenter. The list is copied into an ArrayList, so unlike
        // the Arrays.asList view it can grow or shrink.
        return new ArrayList<>(Arrays.asList(
                DynamicFragment.newInstance(DynamicPresenter.TYPE_NEW, mOnCommentClickListener),
                DynamicFragment.newInstance("hot", mOnCommentClickListener),
                DynamicFragment.newInstance(DynamicPresenter.TYPE_FOLLOW, mOnCommentClickListener)));
    }
}
