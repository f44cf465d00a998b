package com.torraren.smart.net;

import com.torraren.smart.data.beans.PetBreedBean;
import com.torraren.smart.data.beans.PetFoodBean;
import com.torraren.smart.data.beans.PetFoodBrandBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.PetTagBean;
import com.torraren.smart.data.beans.SharePetManageBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit endpoints for pets, each returning an rx Observable, so no request is sent until
 * something subscribes. Most calls, including ones that add, delete or share, are GETs whose
 * arguments travel in the query string. Only updatePetInfo posts a form body, though it takes the
 * same fields as addPet. Retrofit leaves out a query or field whose value is null, so boxed
 * arguments such as sterilization, breed_id and food_id can be omitted. The primitive category_id
 * and sex are always sent. Codes: category_id 1 is dog and 2 is cat, sex -1 is male and 1 is
 * female, and sterilization 1 means done and -1 means not. limit and offset page through lists;
 * getShareUserList takes its offset as a Long, the other list calls as an Integer.
 */
public interface PetService {

    /**
     * 新增宠物
     * @param category_id：1狗，2猫
     * @param name：宠物名
     * @param sex：性别，-1公，1母
     * @param sterilization：是否绝育，1已绝育 -1未绝育
     * @param birthday：生日
     * @param weight：重量
     * @param breed_id：品种id
     * @param food_type：宠粮类型 dry:干食 wet:湿食 hybrid:混合湿食
     * @param food_id：宠粮id
     * @param avatar：头像url
     * @param color：颜色 (white，black)
     */
    @GET("api/1/pet/add_pet")
    Observable<BaseResponse<Object>> addPet(@Query("category_id") int category_id, @Query("name") String name,
                                            @Query("sex") int sex, @Query("sterilization") Integer sterilization,
                                            @Query("birthday") String birthday, @Query("weight") String weight,
                                            @Query("breed_id") Long breed_id, @Query("food_type") String food_type,
                                            @Query("food_id") Long food_id, @Query("avatar") String avatar, @Query("color") String color);

    /**
     * 编辑宠物
     * @param pet_id：宠物ID
     * @param category_id：1狗，2猫
     * @param name：宠物名
     * @param sex：性别，-1公，1母
     * @param sterilization：是否绝育，1已绝育 -1未绝育
     * @param birthday：生日
     * @param weight：重量
     * @param breed_id：品种id
     * @param food_type：宠粮类型 dry:干食 wet:湿食 hybrid:混合湿食
     * @param food_id：宠粮id
     * @param avatar：头像url
     * @param color：颜色 (white，black)
     */
    @FormUrlEncoded
    @POST("api/1/pet/update_pet_info")
    Observable<BaseResponse<PetInfoBean>> updatePetInfo(@Field("pet_id") Long pet_id, @Field("category_id") int category_id, @Field("name") String name,
                                                        @Field("sex") int sex, @Field("sterilization") Integer sterilization,
                                                        @Field("birthday") String birthday, @Field("weight") String weight,
                                                        @Field("breed_id") Long breed_id, @Field("food_type") String food_type,
                                                        @Field("food_id") Long food_id, @Field("avatar") String avatar, @Field("color") String color);

    /**
     * 删除宠物
     * @param pet_id：宠物ID
     */
    @GET("api/1/pet/delete_pet")
    Observable<BaseResponse<Object>> deletePetInfo(@Query("pet_id") Long pet_id);

    /**
     * 获取宠物信息
     * @param pet_id：宠物ID
     */
    @GET("api/1/pet/get_pet_info")
    Observable<BaseResponse<PetInfoBean>> getPetInfo(@Query("pet_id") Long pet_id);

    /**
     * 获取用户所有宠物信息
     * @param uid：用户id
     * @param limit：每页的数量
     * @param offset：偏移量
     */
    @GET("api/1/pet/get_user_pet_list")
    Observable<BaseResponse<List<PetInfoBean>>> getPetInfoList(@Query("uid") Long uid, @Query("limit") Integer limit, @Query("offset") Integer offset);

    /**
     * 获取宠物品种
     *
     * @param category_id 1=狗,2=猫
     */
    @GET("api/1/pet/get_pet_breeds")
    Observable<BaseResponse<List<PetBreedBean>>> getPetBreedList(@Query("category_id") int category_id);

    /**
     * 获取宠物粮品牌
     *
     * @param category_id 1=狗,2=猫
     */
    @GET("api/1/pet/get_pet_food_brands")
    Observable<BaseResponse<List<PetFoodBrandBean>>> getPetFoodBrandList(@Query("category_id") int category_id);

    /**
     * 根据某个宠物粮品牌id获取对应宠物粮列表
     */
    @GET("api/1/pet/get_pet_food_list")
    Observable<BaseResponse<List<PetFoodBean>>> getPetFoodListForBrandId(@Query("pet_food_brands_id") Long pet_food_brands_id);

    /**
     * 获取宠物标签
     */
    @GET("api/1/pet/get_pet_tag")
    Observable<BaseResponse<PetTagBean>> getPetTag(@Query("pet_id") Long pet_id);

    /**
     * 绑定宠物标签
     */
    @GET("api/1/pet/add_pet_tag")
    Observable<BaseResponse<PetTagBean>> bindPetTag(@Query("pet_id") Long pet_id,@Query("pet_tag") String pet_tag,
                                         @Query("tel" ) String tel, @Query("email") String email,
                                         @Query("money") String money, @Query("wechat") String wechat,
                                         @Query("remarks") String remarks);

    /**
     * 分享宠物
     *
     * @param uid             分享给的用户id
     * @param pet_id          宠物id
     */
    @GET("api/1/pet/share_pet")
    Observable<BaseResponse<List<PetFoodBean>>> sharePet(@Query("uid") Long uid, @Query("pet_id") Long pet_id);

    /**
     * 获取共享宠物的用户列表
     *
     * @param pet_id          宠物id
     * @param limit          每页的数量
     * @param offset         偏移量
     */
    @GET("api/1/pet/get_user_list")
    Observable<BaseResponse<SharePetManageBean>> getShareUserList(@Query("pet_id") Long pet_id, @Query("limit") Integer limit, @Query("offset") Long offset);

    /**
     * 取消共享宠物
     * @param uid             用户id
     * @param pet_id          宠物id
     */
    @GET("api/1/pet/delete_share_pet")
    Observable<BaseResponse<List<PetFoodBean>>> cancelSharePet(@Query("uid") Long uid, @Query("pet_id") Long pet_id);
}
