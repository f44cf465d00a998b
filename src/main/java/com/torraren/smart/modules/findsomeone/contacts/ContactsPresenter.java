/*
 * Finds registered users among the phone's contacts. readPhones runs off the main thread through
 * fromCallable on the io scheduler, its list feeds getUsersByPhone, and ListPageSubscriber hands
 * the users to the view. Follow and unfollow both go through handleFollow on the repository, after
 * which the row at that position is redrawn. Nothing is cached or stored.
 */
package com.torraren.smart.modules.findsomeone.contacts;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.base.ListPageSubscriber;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

@FragmentScoped
public class ContactsPresenter extends AppBasePresenter<ContactsContract.View> implements ContactsContract.Presenter {

    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public ContactsPresenter(ContactsContract.View rootView) {
        super(rootView);
    }

    /**
     * Reads the contacts' phone numbers (digits only) and asks which of them belong to users.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId is ignored, because the whole match list is one page.
        addSubscrebe(Observable.fromCallable(this::readPhones)
                .subscribeOn(Schedulers.io())
                .flatMap(phones -> mUserInfoRepository.getUsersByPhone(phones))
                .subscribe(new ListPageSubscriber<>(mRootView, isLoadMore)));
    }

    private ArrayList<String> readPhones() {
        ArrayList<String> phones = new ArrayList<>();
        // The projection has the single NUMBER column, which is why the loop reads column 0.
        Cursor cursor = mContext.getContentResolver().query(Phone.CONTENT_URI, new String[]{Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Keeps digits only, so "+1 (555) 010-2" becomes "15550102"; a null number becomes
                // "" and is skipped below.
                String phone = cursor.getString(0) == null ? "" : cursor.getString(0).replaceAll("[^0-9]", "");
                // The contains check drops repeats, so a number saved under two contacts is sent
                // once; it costs a linear scan per row.
                if (!phone.isEmpty() && !phones.contains(phone)) {
                    phones.add(phone);
                }
            }
            cursor.close();
        }
        // With no cursor or no numbers the list is empty, and it is still passed to
        // getUsersByPhone.
        return phones;
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void followUser(int position, UserInfoBean userInfoBean) {
        mUserInfoRepository.handleFollow(userInfoBean);
        mRootView.refreshData(position);
    }

    @Override
    public void cancleFollowUser(int position, UserInfoBean userInfoBean) {
        followUser(position, userInfoBean);
    }
}
