/*
 * A horizontal pet summary card that inflates its row layout into itself and fills it from a
 * PetInfoBean. setShow only stores which rows to show, and setData applies those flags before it
 * writes the name, sex, breed, weight, shared count and age, so setShow has to be called first.
 * Some rows are hidden regardless of their flags: a missing breed, a birthday that fails to parse
 * and an empty pet tag each hide their row. dayComparePrecise turns the birthday into a localized
 * years-and-months string.
 */
package com.torraren.smart.widget.pet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.PetBreedBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.PetTagBean;
import com.torraren.smart.utils.DataFormatUtils;

import java.util.Calendar;
import java.util.Date;

public class PetInfoView extends LinearLayout {

    private TextView mNameText;
    private TextView mSexText;
    private TextView mBreedText;
    private TextView mAgeText;
    private TextView mWeightText;
    private TextView mSharedCountText;
    private TextView mSmartPetTags;
    private ImageView mEditImg;
    private Context mContext;

    /**
     * Every row is shown by default; these flags are read only in setData, so a change takes
     * effect at the next setData call.
     */
    private boolean isSex = true;
    private boolean isAge = true;
    private boolean isBreed = true;
    private boolean isWeight = true;
    private boolean isShared = true;
    private boolean isTags = true;
    private boolean isEdit = true;

    public PetInfoView(Context context) {
        super(context);
        init(context, null);
    }

    public PetInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PetInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // Kept for the string lookups in dayComparePrecise.
        mContext = context;
        LayoutInflater
                .from(context)
                .inflate(R.layout.view_pet_info_show, this);

        mNameText = findViewById(R.id.tv_pet_name);
        mSexText = findViewById(R.id.tv_pet_sex);
        mBreedText = findViewById(R.id.tv_pet_breed);
        mAgeText = findViewById(R.id.tv_pet_age);
        mWeightText = findViewById(R.id.tv_pet_weight);
        mSharedCountText = findViewById(R.id.tv_shared_count);
        mSmartPetTags = findViewById(R.id.tv_smart_pet_tags);
        mEditImg = findViewById(R.id.iv_edit);
        setOrientation(HORIZONTAL);
    }

    @SuppressLint("StringFormatMatches")
    public void setData(@NonNull PetInfoBean data) {

        // The flags are applied first; the breed, age and tag checks below can still hide those
        // rows.
        mSexText.setVisibility(isSex?VISIBLE:GONE);
        mBreedText.setVisibility(isBreed? VISIBLE:GONE);
        mWeightText.setVisibility(isWeight? VISIBLE:GONE);
        mSharedCountText.setVisibility(isShared?VISIBLE:GONE);
        mSmartPetTags.setVisibility(isTags?VISIBLE:GONE);
        mEditImg.setVisibility(isEdit?VISIBLE:GONE);

        mNameText.setText(data.getName());
        mSexText.setText(data.getSexString());
        PetBreedBean breedBean = data.getPetBreed();
        // With no breed, or a breed with an empty name, the row is hidden even when isBreed is
        // true.
        if (breedBean!=null&&!breedBean.getName().isEmpty()){
            mBreedText.setText(breedBean.getName());
        }else {
            mBreedText.setVisibility(GONE);
        }
        mWeightText.setText(getResources().getString(R.string.unit_kilogram, data.getWeight()));
        mSharedCountText.setText(getResources().getString(R.string.pet_shared_count, data.getSharedCount()));
        // Any exception from parsing the birthday or from the age calculation hides the age row
        // instead of reaching the caller.
        try {
            mAgeText.setVisibility(isAge?VISIBLE:GONE);
            mAgeText.setText(dayComparePrecise(DataFormatUtils.parse(data.getBirthday())));
        }catch (Exception e){
            mAgeText.setVisibility(GONE);
        }

        PetTagBean petTagBean = data.getPetTag();
        // Tags show only when isTags is true and the pet tag text exists and is not empty.
        mSmartPetTags.setVisibility(!isTags||petTagBean==null||petTagBean.getPetTag()==null||data.getPetTag().getPetTag().isEmpty()? GONE : VISIBLE);

    }

    /**@param isSex 性别行是否展示
     *@param isBreed 品种行是否展示
     *@param isAge 年龄行是否展示
     *@param isWeight 体重行是否展示
     *@param isShared 已共享行是否展示
     *@param isTags 宠物标签是否展示
     *@param isEdit 编辑宠物信息图标是否展示
     ***/
    public PetInfoView setShow(boolean isSex,boolean isBreed,boolean isAge,boolean isWeight,boolean isShared,boolean isTags,boolean isEdit){
        // Returns this so the call can be chained before setData.
        this.isSex = isSex;
        this.isBreed = isBreed;
        this.isAge = isAge;
        this.isWeight = isWeight;
        this.isShared = isShared;
        this.isTags = isTags;
        this.isEdit = isEdit;
        return this;
    }


    /**
     * Counts whole calendar months between the birth date and now, using only the year and month
     * fields and never the day, then splits them into years and months.
     */
    public String dayComparePrecise(Date fromDate) {
        Calendar ageCalendar = Calendar.getInstance();
        ageCalendar.setTime(fromDate);
        Date toDate = new Date(System.currentTimeMillis());
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(toDate);


        int fromYear = ageCalendar.get(Calendar.YEAR);
        int fromMonth = ageCalendar.get(Calendar.MONTH);
        int fromDay = ageCalendar.get(Calendar.DAY_OF_MONTH);


        int toYear = nowCalendar.get(Calendar.YEAR);
        int toMonth = nowCalendar.get(Calendar.MONTH);
        int toDay = nowCalendar.get(Calendar.DAY_OF_MONTH);

        // 按总月数换算年和月
        int allMonth = (toYear - fromYear) * 12 + (toMonth - fromMonth);
        // Born in month index 2 and now month index 0 two years later: 24 - 2 = 22 months, so y =
        // 1 and mm = 10.
        int y = allMonth / 12;
        // For a future date the total is negative; -5 gives y = 0 and mm = 5, so it is shown as 5
        // months.
        int mm = Math.abs(allMonth % 12);
        int d = Math.abs(toDay - fromDay);

        // Whole years only when the months are 0; under a year, months only, so an age below one
        // month shows as 0 months.
        if (y>0){
            if (mm!=0){
                return mContext.getString(R.string.ages_and_month,String.valueOf(y),String.valueOf(mm));
            }else {
                return mContext.getString(R.string.ages,String.valueOf(y));
            }
        }else {
            return mContext.getString(R.string.ages_month,String.valueOf(mm));
        }

    }

}
