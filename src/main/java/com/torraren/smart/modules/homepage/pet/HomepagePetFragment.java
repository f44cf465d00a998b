/*
 * List screen showing the pets of the user passed in the fragment arguments. onCreate injects the
 * presenter through a Dagger component and passes the fragment in as the view. initData reads the
 * user before the base class starts loading. requestNetData forwards that user's id and the paging
 * offset to the presenter. The rows are drawn by HomepagePetAdapter over the base class's
 * mListDatas.
 */
package com.torraren.smart.modules.homepage.pet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.baseproject.base.TSListFragment;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Completable;
import rx.schedulers.Schedulers;

public class HomepagePetFragment extends TSListFragment<HomepagePetContract.Presenter, PetInfoBean>
        implements HomepagePetContract.View {

    /**
     * Filled by inject() during onCreate; the data calls below go through the base class's
     * mPresenter field instead.
     */
    @Inject
    HomepagePetPresenter mPetPresenter;
    private UserInfoBean mUserInfoBean;

    public static HomepagePetFragment newInstance(Bundle bundle){
        HomepagePetFragment fragment = new HomepagePetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs on this thread, so the presenter is set when onCreate returns. Any
        // exception is only printed.
        Completable.create(subscriber -> {
            DaggerHomepagePetComponent.builder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .homepagePetPresenterModule(new HomepagePetPresenterModule(this))
                    .build()
                    .inject(this);
            subscriber.onCompleted();
        })
                .subscribe(() -> {
                }, Throwable::printStackTrace);
    }


    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter shares mListDatas with the base class, so any change the base class makes to
        // that list shows up in the adapter.
        return new HomepagePetAdapter(getContext(),R.layout.item_homepage_pet,mListDatas);
    }


    @Override
    protected void initData() {

        // Requires arguments carrying a UserInfoBean under IntentExtra.DATA. With no bundle this
        // line throws; with no entry mUserInfoBean stays null and requestNetData later
        // dereferences it. It is set before super.initData() so the user is already in place.
        mUserInfoBean = (UserInfoBean) getArguments().getSerializable(IntentExtra.DATA);
        super.initData();

    }

    @Override
    protected void requestNetData(Long maxId, boolean isLoadMore) {
        // While mPresenter is null the request is silently dropped.
        if (mPresenter != null){
            mPresenter.requestNetData(mUserInfoBean.getUser_id(),maxId,isLoadMore);
        }

    }

    @NotNull
    @Override
    protected Long getMaxId(@NotNull List<PetInfoBean> data) {
        // Uses the number of items already loaded as the next offset and ignores the data
        // argument; for example, with 20 pets loaded it returns 20.
        return Long.valueOf(mListDatas.size());
    }

    @Override
    protected boolean isNeedRefreshAnimation() {
        return false;
    }

    @Override
    protected boolean needMusicWindowView() {
        return false;
    }

    @Override
    protected int setToolBarBackgroud() {
        return R.color.themeColor;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected float getItemDecorationSpacing() {
        return 10;
    }
}
