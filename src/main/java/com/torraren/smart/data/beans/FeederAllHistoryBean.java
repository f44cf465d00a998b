package com.torraren.smart.data.beans;

import com.google.gson.annotations.SerializedName;
import com.zhiyicx.common.utils.ConvertUtils;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * A feeder's daily feeding history (reply to MQTT Cmd 80), one entity per device mac.
 * greenDAO entity without a key (FeederAllHistoryBeanDao); the list is stored as Base64 text.
 */
public class FeederAllHistoryBean {

    private String deviceMac;
    @SerializedName("List")
    private List<FeederHistoryBean> list;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public List<FeederHistoryBean> getList() {
        return list;
    }

    public void setList(List<FeederHistoryBean> list) {
        this.list = list;
    }

    /**
     * Stores the history list with ConvertUtils Base64 (Java serialization); null stays null.
     */
    public static class HistoryConvert implements PropertyConverter<List<FeederHistoryBean>, String> {

        @SuppressWarnings("unchecked")
        @Override
        public List<FeederHistoryBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return (List<FeederHistoryBean>) ConvertUtils.base64Str2Object(databaseValue);
        }

        @Override
        public String convertToDatabaseValue(List<FeederHistoryBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            return ConvertUtils.object2Base64Str(entityProperty);
        }
    }
}
