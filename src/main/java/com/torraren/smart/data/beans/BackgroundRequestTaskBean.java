package com.torraren.smart.data.beans;

import com.torraren.smart.config.BackgroundTaskRequestMethodConfig;
import com.torraren.smart.data.source.local.data_convert.BaseConvert;

import java.util.HashMap;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * A request or job queued for BackgroundTaskManager: methodType says what to do, path and params
 * what to request (params values must be Serializable). user_id is the user it was queued for.
 * greenDAO entity (BackgroundRequestTaskBeanDao), so queued tasks survive a restart.
 */
public class BackgroundRequestTaskBean {

    private Long id;
    private long user_id;
    private BackgroundTaskRequestMethodConfig methodType;
    private String path;
    private HashMap<String, Object> params;

    public BackgroundRequestTaskBean() {
    }

    public BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig methodType, HashMap<String, Object> params) {
        this.methodType = methodType;
        this.params = params;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public BackgroundTaskRequestMethodConfig getMethodType() {
        return methodType;
    }

    public void setMethodType(BackgroundTaskRequestMethodConfig methodType) {
        this.methodType = methodType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    /**
     * Stores the method type by its name.
     */
    public static class MethodTypeConvert implements PropertyConverter<BackgroundTaskRequestMethodConfig, String> {

        @Override
        public BackgroundTaskRequestMethodConfig convertToEntityProperty(String databaseValue) {
            return databaseValue == null ? null : BackgroundTaskRequestMethodConfig.valueOf(databaseValue);
        }

        @Override
        public String convertToDatabaseValue(BackgroundTaskRequestMethodConfig entityProperty) {
            return entityProperty == null ? null : entityProperty.name();
        }
    }

    /**
     * Stores the params map as Base64 text (BaseConvert), keeping the value types.
     */
    public static class ParamsConvert extends BaseConvert<HashMap<String, Object>> {
    }
}
