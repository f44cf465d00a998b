/*
 * Loads the breed list of one category from the local cache and from the server, and filters it
 * for search. Both loads store what they got in mBreedList, so a search filters whichever list
 * arrived last. The server load also tags each breed with the category and writes the list to the
 * local store. search cancels the previous filter, matches names on the computation scheduler and
 * hands the result to the view.
 */
package com.torraren.smart.modules.pet.petbreed;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.PetBreedBean;
import com.torraren.smart.data.source.local.PetBreedBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.PetRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Breed list of one category: the local cache first, then the server, whose list is stored and
 * kept as the source of the local search.
 */
@FragmentScoped
public class PetBreedSelectorPresenter extends AppBasePresenter<PetBreedSelectorContract.View>
        implements PetBreedSelectorContract.Presenter {

    @Inject
    PetRepository mPetRepository;
    @Inject
    PetBreedBeanGreenDaoImpl mPetBreedBeanGreenDao;

    /**
     * Search source: the last list shown from the cache or the server; null before any data.
     */
    private List<PetBreedBean> mBreedList;
    /**
     * The filter in progress. A new search cancels it, so an older result can't arrive after a
     * newer one.
     */
    private Subscription mSearchSubscribe;

    @Inject
    public PetBreedSelectorPresenter(PetBreedSelectorContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestCacheData(int category) {
        // The cache read runs on io, and the result is delivered on the main thread.
        addSubscrebe(Observable.fromCallable(() -> mPetBreedBeanGreenDao.getDataFromCacheByCategory(category))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mBreedList = data;
                    // On a read error the view gets an empty list instead, and mBreedList keeps
                    // its old value.
                    mRootView.onCacheResponseSuccess(data);
                }, throwable -> mRootView.onCacheResponseSuccess(new ArrayList<>())));
    }

    @Override
    public void requestNetData(int category) {
        // observeOn(io) moves the tagging and saving below off the main thread.
        addSubscrebe(mPetRepository.getPetBreedList(category)
                .observeOn(Schedulers.io())
                .map(data -> {
                    // The category is set on each bean, so the by-category cache query and the
                    // breed avatar lookup of a new pet find them.
                    for (PetBreedBean bean : data) {
                        bean.setCategory(category);
                    }
                    // Saved before the view sees the data, so the store already holds it when
                    // onNetResponseSuccess runs.
                    mPetBreedBeanGreenDao.saveMultiData(data);
                    return data;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<List<PetBreedBean>>() {
                    @Override
                    protected void onSuccess(List<PetBreedBean> data) {
                        // The server list replaces the cache list as the search source.
                        mBreedList = data;
                        mRootView.onNetResponseSuccess(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Only the message is shown; the list already on screen and mBreedList
                        // stay as they were.
                        mRootView.showMessage(message);
                    }
                }));
    }

    @Override
    public void search(String keyWord) {
        // Stops the filter for an earlier keyword, so its result can't overwrite this one.
        if (mSearchSubscribe != null && !mSearchSubscribe.isUnsubscribed()) {
            mSearchSubscribe.unsubscribe();
        }
        // Nothing has loaded yet, so there is nothing to filter and the view is not called.
        if (mBreedList == null) {
            return;
        }
        // The reference is taken now, so the filter keeps using this list even if a load replaces
        // mBreedList while it runs.
        List<PetBreedBean> source = mBreedList;
        mSearchSubscribe = Single.fromCallable(() -> {
            // A null or empty keyword returns the whole list unchanged.
            if (TextUtils.isEmpty(keyWord)) {
                return source;
            }
            List<PetBreedBean> results = new ArrayList<>();
            // Both the key and the name are upper-cased, so a plain name match ignores case.
            String key = keyWord.toUpperCase();
            for (PetBreedBean breed : source) {
                String name = breed.getName() == null ? "" : breed.getName().toUpperCase();
                // A breed matches on its name or on the name's pinyin joined with no separator, so
                // a Latin keyword can find a name written in Chinese characters.
                if (name.contains(key) || Pinyin.toPinyin(name, "").contains(key)) {
                    results.add(breed);
                }
            }
            return results;
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> mRootView.onNetResponseSuccess(data), Throwable::printStackTrace);
        // Also added to the presenter's subscriptions. The field holds it separately so the next
        // search can cancel just this one.
        addSubscrebe(mSearchSubscribe);
    }
}
