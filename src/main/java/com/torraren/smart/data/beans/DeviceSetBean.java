package com.torraren.smart.data.beans;

/**
 * Last known settings of one device, keyed by its mac: jsonStr is the settings bean (leash or
 * feeder) as JSON. greenDAO entity (DeviceSetBeanDao); mac is NOT NULL and unique.
 */
public class DeviceSetBean {

    private Long id;
    private String mac;
    private String jsonStr;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }
}
