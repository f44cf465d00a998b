/*
 * Keeps the last brand list received from the network and filters it for search. Filtering runs on
 * a computation thread and matches the key against each brand's name or index, directly or through
 * pinyin. Results go back on the main thread through the same view callback as network data, so
 * the view treats both the same way. A new search cancels the one still running. getFoodList
 * forwards one brand's foods to onFoodListFromNet.
 */
package com.torraren.smart.modules.pet.food;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.PetFoodBean;
import com.torraren.smart.data.beans.PetFoodBrandBean;
import com.torraren.smart.data.source.repository.PetRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@FragmentScoped
public class PetFoodBrandSelectorPresenter extends AppBasePresenter<PetFoodBrandSelectorContract.View>
        implements PetFoodBrandSelectorContract.Presenter {

    @Inject
    PetRepository mPetRepository;

    /**
     * The running search, cancelled at the start of each new search so only the newest query
     * delivers results.
     */
    private Subscription mSearchSubscribe;
    /**
     * Set only when a network request succeeds. Until then it is null, and search does nothing.
     */
    private List<PetFoodBrandBean> mPetFoodBrandBeanList;

    @Inject
    public PetFoodBrandSelectorPresenter(PetFoodBrandSelectorContract.View rootView) {
        super(rootView);
    }

    @Override
    public void search(String searchKey) {
        // Cancelling here stops a slower earlier query from overwriting the result of a newer one.
        if (mSearchSubscribe != null && !mSearchSubscribe.isUnsubscribed()) {
            mSearchSubscribe.unsubscribe();
            mSearchSubscribe = null;
        }
        if (mPetFoodBrandBeanList != null) {
            // observeOn moves the mapping step onto a computation thread, so scanning the list
            // does not block the caller.
            mSearchSubscribe = Single.just(mPetFoodBrandBeanList)
                    .observeOn(Schedulers.computation())
                    .map(new Func1<List<PetFoodBrandBean>, List<PetFoodBrandBean>>() {
                        @Override
                        public List<PetFoodBrandBean> call(List<PetFoodBrandBean> petFoodBrandBeans) {
                            List<PetFoodBrandBean> results = new ArrayList<>();
                            // An empty key returns the stored list itself, not a copy.
                            if (!searchKey.isEmpty()) {
                                for (PetFoodBrandBean food : petFoodBrandBeans) {
                                    // A brand is kept if either its name or its index matches. For
                                    // example, the key "can" keeps a brand named "Canidae".
                                    if (fuzzy(searchKey, food.getName()) || fuzzy(searchKey, food.getIndex())) {
                                        results.add(food);
                                    }
                                }
                            } else {
                                results = petFoodBrandBeans;
                            }
                            return results;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleSubscriber<List<PetFoodBrandBean>>() {
                        @Override
                        public void onSuccess(List<PetFoodBrandBean> value) {
                            // Filtered results reuse the full-list callback, so the view sorts
                            // them and replaces the list as usual.
                            mRootView.onCacheResponseSuccess(value);
                        }

                        @Override
                        public void onError(Throwable error) {

                        }
                    });
            addSubscrebe(mSearchSubscribe);
        }
    }

    @Override
    public void requestNetData(int type) {
        addSubscrebe(mPetRepository.getPetFoodBrandList(type)
                .subscribe(new BaseSubscribeForV2<List<PetFoodBrandBean>>() {

                    @Override
                    protected void onSuccess(List<PetFoodBrandBean> data) {
                        // The view receives the list before it is stored. The stored reference is
                        // the same list object the view was given.
                        mRootView.onCacheResponseSuccess(data);
                        mPetFoodBrandBeanList = data;
                    }
                })
        );
    }

    @Override
    public void getFoodList(Long brandId) {
        mPetRepository.getPetFoodListForBrandId(brandId)
                .subscribe(new BaseSubscribeForV2<List<PetFoodBean>>() {
                    @Override
                    protected void onSuccess(List<PetFoodBean> data) {
                        // The food list goes straight to the view callback.
                        mRootView.onFoodListFromNet(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Failures are left to the base subscriber's handling.
                        super.onFailure(message, code);
                    }
                });
    }

    @Override
    public void requestCacheData(int maxId) {

    }

    /**
     * 模糊搜索  query是否在target中
     *
     * @param query  搜索的关键字
     * @param target 被检测的目标
     * @return
     */
    private boolean fuzzy(@Nullable String query, @Nullable String target) {
        // An empty query matches every target. An empty target matches no non-empty query.
        if (TextUtils.isEmpty(query)) {
            return true;
        }
        if (TextUtils.isEmpty(target)) {
            return false;
        }

        // 查询大写
        query = query.toUpperCase();

        // 需要查询的结果大写
        target = target.toUpperCase();

        // 查询结果对应的正则
        Pattern pattern = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE);

        // 匹配目标字符串
        Matcher matcher = pattern.matcher(target);

        // 查询目标字符串中是否有满足条件的字符
        boolean b = matcher.find();

        // 满足条件为true，否则返回false
        if (b) {
            return true;
        }
        // 将目标字符串转为拼音
        String pinyin = Pinyin.toPinyin(target, "");

        // 拼音匹配正则
        Pattern pinPattern = Pattern.compile(Pattern.quote(query));

        // 进行匹配
        Matcher pinMatcher = pinPattern.matcher(pinyin);

        // 匹配结果
        b = pinMatcher.find();
        if (b) {
            return true;
        }
        return false;
    }
}
