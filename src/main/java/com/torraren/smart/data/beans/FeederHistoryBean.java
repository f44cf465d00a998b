/*
 * Holds one feeder log record parsed from JSON, with Gson mapping keys such as "Timestamp",
 * "Total" and "Plans" onto the fields. FeederPlanConvert stores the plans list in a single text
 * column, and FeederHistoryBeanDao calls it when binding and reading rows. getYearMonthDay turns
 * the stored timestamp into a date string.
 */
package com.torraren.smart.data.beans;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.annotations.SerializedName;
import com.zhiyicx.common.utils.ConvertUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * @describe 喂食机日志bean
 */
public class FeederHistoryBean implements Serializable {

    private static final long serialVersionUID = 0L;

    /**
     * Has no SerializedName, so Gson reads and writes it under the key "deviceMac".
     */
    private String deviceMac;
    /**
     * Treated as seconds by getYearMonthDay, which multiplies it by 1000 before formatting.
     */
    @SerializedName("Timestamp")
    private long time;
    @SerializedName("Total")
    private int total;
    @SerializedName("Count")
    private int count;
    @SerializedName("PlanCount")
    private int planCount ;
    @SerializedName("Executed")
    private int executedCount;
    @SerializedName("Free")
    private int free;
    @SerializedName("AddCount")
    private int extraCount;
    @SerializedName("Plans")
    private List<FeederPlanItemBean> plans;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPlanCount() {
        return planCount;
    }

    public void setPlanCount(int planCount) {
        this.planCount = planCount;
    }

    public int getExecutedCount() {
        return executedCount;
    }

    public void setExecutedCount(int executedCount) {
        this.executedCount = executedCount;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public int getExtraCount() {
        return extraCount;
    }

    public void setExtraCount(int extraCount) {
        this.extraCount = extraCount;
    }

    public List<FeederPlanItemBean> getPlans() {
        return plans;
    }

    public void setPlans(List<FeederPlanItemBean> plans) {
        this.plans = plans;
    }

    /**
     * A new SimpleDateFormat is built on each call and formats in the device's default time zone.
     * For example, time 0 becomes 0 ms and yields "1970-01-01" when that zone is UTC.
     */
    public String getYearMonthDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return TimeUtils.millis2String(time * 1000L, format) ;
    }

    /**
     * Converts the plans list to one string for the PLANS column and back. Null stays null in both
     * directions, so an absent list is stored as SQL NULL and read back as null.
     */
    public static class FeederPlanConvert implements PropertyConverter<List<FeederPlanItemBean>, String> {

        @Override
        public List<FeederPlanItemBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                // The cast is unchecked, so the stored string must have been produced by
                // convertToDatabaseValue from a list of FeederPlanItemBean.
                return (List<FeederPlanItemBean>) ConvertUtils.base64Str2Object(databaseValue);
            }
        }

        @Override
        public String convertToDatabaseValue(List<FeederPlanItemBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                return ConvertUtils.object2Base64Str(entityProperty);
            }
        }
    }


}
