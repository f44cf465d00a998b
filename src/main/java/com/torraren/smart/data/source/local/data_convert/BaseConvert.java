package com.torraren.smart.data.source.local.data_convert;

import com.zhiyicx.common.utils.ConvertUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * greenDAO converter that stores any Serializable value as the Base64 text of its Java
 * serialization (ConvertUtils.object2Base64Str) and reads it back with base64Str2Object. Null
 * stays null in both directions. Subclasses only fix the type, e.g. extends BaseConvert<PetTagBean>.
 */
public class BaseConvert<T> implements PropertyConverter<T, String> {

    @SuppressWarnings("unchecked")
    @Override
    public T convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return (T) ConvertUtils.base64Str2Object(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(T entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return ConvertUtils.object2Base64Str(entityProperty);
    }
}
