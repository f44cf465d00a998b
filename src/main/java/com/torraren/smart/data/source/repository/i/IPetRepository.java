package com.torraren.smart.data.source.repository.i;

import android.support.annotation.NonNull;

import com.torraren.smart.data.beans.PetBreedBean;
import com.torraren.smart.data.beans.PetFoodBean;
import com.torraren.smart.data.beans.PetFoodBrandBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.PetTagBean;
import com.torraren.smart.data.beans.SharePetManageBean;
import com.torraren.smart.net.BaseResponse;

import java.util.List;

import rx.Observable;

public interface IPetRepository {

    /**
     * 获取宠物品种列表
     *
     * @return
     */
    Observable<List<PetBreedBean>> getPetBreedList(int speciesId);

    /**
     * 获取宠物食物品牌列表
     *
     * @param speciesId 0-不限, 1-猫, 2-狗
     * @return
     */
    Observable<List<PetFoodBrandBean>> getPetFoodBrandList(int speciesId);

    /**
     * 获取宠物食物列表
     *
     * @param fbId foodbranId
     * @return
     */
    Observable<List<PetFoodBean>> getPetFoodListForBrandId(Long fbId);

    /**
     * 获取宠物信息列表
     *
     * @param userId
     * @param petId
     * @return
     */
    Observable<List<PetInfoBean>> getPetInfoList(Long userId, Long petId);

    /**
     * 添加宠物信息
     *
     * @param petInfoBean
     * @return
     */
    Observable<Object> addPetInfo(@NonNull PetInfoBean petInfoBean);

    /**
     * 更新宠物信息
     *
     * @return
     */
    Observable<BaseResponse<PetInfoBean>> updatePetInfo(@NonNull PetInfoBean petInfoBean);

    /**
     * 删除宠物信息
     *
     * @param petId
     * @return
     */
    Observable<Object> deletePetInfo(@NonNull Long petId);

    /**
     * 获取宠物信息
     *
     * @param petId
     * @return
     */
    Observable<PetInfoBean> getPetInfo(@NonNull Long petId);

    /**
     * 设置宠物的绑定tag
     *
     * @param petId
     * @param petTag
     * @param tel
     * @param email
     * @param money
     * @param wechat
     * @param remarks
     * @return
     */
    Observable<PetTagBean> bindPetTag(Long petId, String petTag, String tel, String email,
                                      String money, String wechat, String remarks);

    /**
     * 获取宠物的绑定tag
     *
     * @param ptPetId 宠物Id
     * @return
     */
    Observable<PetTagBean> getPetTag(Long ptPetId);

    /**
     * 共享宠物
     *
     * @param userId
     * @param petId
     * @return
     */
    Observable<Object> sharePet(@NonNull Long userId, @NonNull Long petId);


    /**
     * 取消共享宠物
     *
     * @param userId
     * @param petId
     * @return
     */
    Observable<Object> cancelSharePet(@NonNull Long userId, @NonNull Long petId);

    /**
     * limit is an Integer but offset is a Long. Both are unannotated, unlike petId, so callers
     * must not assume a non-null limit.
     */
    Observable<SharePetManageBean> getShareUserList(@NonNull Long petId, Integer limit, Long offset);
}
