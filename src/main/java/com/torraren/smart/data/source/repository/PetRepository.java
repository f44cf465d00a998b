/*
 * Wraps the pet HTTP service behind IPetRepository as RxJava 1 Observables and keeps a local
 * GreenDao cache of pet info in step with successful writes. The service client comes from the
 * constructor, while the two GreenDao access objects are field-injected afterwards. This means the
 * cache-touching methods depend on injection having run first. Most calls subscribe on io and
 * deliver on the main thread; the sharing calls deliver on io. A static helper compares dotted
 * version strings.
 */
package com.torraren.smart.data.source.repository;

import android.support.annotation.NonNull;

import com.torraren.smart.data.beans.PetBreedBean;
import com.torraren.smart.data.beans.PetFoodBean;
import com.torraren.smart.data.beans.PetFoodBrandBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.PetTagBean;
import com.torraren.smart.data.beans.SharePetManageBean;
import com.torraren.smart.data.source.local.PetBreedBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.i.IPetRepository;
import com.torraren.smart.net.BaseResponse;
import com.torraren.smart.net.PetService;
import com.zhiyicx.baseproject.base.TSListFragment;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PetRepository implements IPetRepository {
    private PetService mPetService;

    /**
     * Field-injected after construction; addPetInfo, updatePetInfo and deletePetInfo use it inside
     * their map steps, so it must be set before those Observables are subscribed.
     */
    @Inject
    PetInfoBeanGreenDaoImpl mPetInfoBeanGreenDaoImpl;

    @Inject
    PetBreedBeanGreenDaoImpl mPetBreedBeanGreenDao;

    @Inject
    public PetRepository(ServiceManager serviceManager) {
        mPetService = serviceManager.getPetService();
    }

    @Override
    public Observable<Object> addPetInfo(@NonNull PetInfoBean petInfoBean) {
        // Sends the bean's fields as separate parameters; the order here must match the parameter
        // order of PetService.addPet.
        return mPetService.addPet(
                petInfoBean.getCategory(),
                petInfoBean.getName(),
                petInfoBean.getSex(),
                petInfoBean.getSterilization(),
                petInfoBean.getBirthday(),
                petInfoBean.getWeight(),
                petInfoBean.getBreed_id(),
                petInfoBean.getFoodType(),
                petInfoBean.getFood_id(),
                petInfoBean.getAvatar(),
                petInfoBean.getColor()
        )
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .map(data -> {
                    // Caches the bean locally only when it already carries an id; a bean without
                    // an id is sent to the server but not cached here.
                    if (petInfoBean.getId() != null) mPetInfoBeanGreenDaoImpl.insertOrReplace(petInfoBean);
                    return data;
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PetInfoBean> getPetInfo(@NonNull Long petId) {
        return mPetService.getPetInfo(petId)
                .map(BaseResponse::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<PetInfoBean>> getPetInfoList(Long userId, Long page) {
        // The page size is always TSListFragment.DEFAULT_PAGE_SIZE, and the Long page is converted
        // with intValue, so a null page throws before any request is made.
        return mPetService.getPetInfoList(userId, TSListFragment.DEFAULT_PAGE_SIZE, page.intValue())
                .map(BaseResponse::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResponse<PetInfoBean>> updatePetInfo(@NonNull PetInfoBean petInfoBean) {
        return mPetService.updatePetInfo(
                petInfoBean.getId(),
                petInfoBean.getCategory(),
                petInfoBean.getName(),
                petInfoBean.getSex(),
                petInfoBean.getSterilization(),
                petInfoBean.getBirthday(),
                petInfoBean.getWeight(),
                petInfoBean.getBreed_id(),
                android.text.TextUtils.isEmpty(petInfoBean.getFoodType()) ? null : petInfoBean.getFoodType(),
                petInfoBean.getFood_id(),
                petInfoBean.getAvatar(),
                petInfoBean.getColor()
        )
                .subscribeOn(Schedulers.io())
                .map(petInfoBeanBaseResponse -> {
                    mPetInfoBeanGreenDaoImpl.insertOrReplace(petInfoBean);
                    return petInfoBeanBaseResponse;
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Object> deletePetInfo(@NonNull Long petId) {
        return mPetService.deletePetInfo(petId)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .map(data -> {
                    // Removes the pet from the local cache only after the server call has
                    // succeeded, because an error skips this map step.
                    mPetInfoBeanGreenDaoImpl.deleteSingleCache(petId);
                    return data;
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SharePetManageBean> getShareUserList(@NonNull Long petId, Integer limit, Long offset) {
        // Unlike the other calls, the sharing methods have no observeOn, so subscribers receive
        // results on the io thread and must switch threads themselves before touching views.
        return mPetService.getShareUserList(petId, limit, offset)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData);
    }

    @Override
    public Observable<Object> sharePet(@NonNull Long userId, @NonNull Long petId) {
        return mPetService.sharePet(userId, petId)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData);
    }

    @Override
    public Observable<Object> cancelSharePet(@NonNull Long userId, @NonNull Long petId) {
        return mPetService.cancelSharePet(userId, petId)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData);
    }

    @Override
    public Observable<List<PetBreedBean>> getPetBreedList(int categoryId) {
        return mPetService.getPetBreedList(categoryId)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<PetFoodBrandBean>> getPetFoodBrandList(int categoryId) {
        return mPetService.getPetFoodBrandList(categoryId)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<PetFoodBean>> getPetFoodListForBrandId(Long foodBrandId) {
        return mPetService.getPetFoodListForBrandId(foodBrandId)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PetTagBean> getPetTag(Long petId) {
        return mPetService.getPetTag(petId)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PetTagBean> bindPetTag(Long petId, String petTag, String tel, String email, String money, String wechat, String remarks) {
        return mPetService.bindPetTag(petId, petTag, tel, email, money, wechat, remarks)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Synchronous read from the local breed cache; it makes no network call.
     */
    public PetBreedBean getPetBreedBeanFromDB(@NonNull Long breedId) {
        return mPetBreedBeanGreenDao.getSingleDataFromCache(breedId);
    }


    /**
     * Returns true only when version1 is strictly newer than version2. Segments split on dots are
     * compared first by string length and then lexicographically, so "1.10" beats "1.9" because
     * segment "10" is longer than "9". When all shared segments are equal, the version with more
     * segments wins: "1.2.1" against "1.2" gives 3 - 2 = 1, so the result is true. Equal versions
     * give false.
     */
    public static boolean compareVersion(@NonNull String version1, @NonNull String version2) {

        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");

        // 比较
        int i = 0;
        int diff = 0;
        int minLen = Math.min(version1Array.length, version2Array.length);
        for (; i < minLen; ++i) {
            diff = version1Array[i].length() - version2Array[i].length();
            if (diff == 0) {
                diff = version1Array[i].compareTo(version2Array[i]);
            }
            if (diff != 0){
                break;
            }
        }
        // 求diff
        diff = (diff != 0) ? diff : (version1Array.length - version2Array.length);
        return diff > 0;
    }
}
