package com.torraren.smart.data.beans.mqtt;

import com.google.gson.annotations.SerializedName;
import com.torraren.smart.data.beans.FeederPlanItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A feeder's whole feeding plan: read with Cmd 82, written back (whole list) with Cmd 90.
 */
public class FeederPlanBean implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    @SerializedName("Cmd")
    private int cmd;
    @SerializedName("Topic")
    private String topic;
    @SerializedName("Count")
    private int count;
    @SerializedName("Plans")
    private List<FeederPlanItemBean> plans;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<FeederPlanItemBean> getPlans() {
        return plans;
    }

    public void setPlans(List<FeederPlanItemBean> plans) {
        this.plans = plans;
    }

    /**
     * Copy whose plan list is a new mutable list (empty when there was none), so items can be
     * added to or removed from the copy without touching this bean. The items are shared.
     */
    @Override
    public FeederPlanBean clone() {
        FeederPlanBean bean;
        try {
            bean = (FeederPlanBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        bean.plans = plans == null ? new ArrayList<>() : new ArrayList<>(plans);
        return bean;
    }
}
