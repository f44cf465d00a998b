package com.torraren.smart.data.beans.report;

import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.report.ReportType;

import java.io.Serializable;

/**
 * What is being reported (a user, a dynamic, a comment …) and how to show it on the report
 * screen: its owner, id, title, image and description. desCanlook is false when the description
 * must not be shown (unpaid content).
 */
public class ReportResourceBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private UserInfoBean user;
    private String id;
    private String title;
    private String img;
    private String des;
    private ReportType type;
    private boolean desCanlook = true;

    public ReportResourceBean(UserInfoBean user, String id, String title, String img, String des, ReportType type) {
        this.user = user;
        this.id = id;
        this.title = title;
        this.img = img;
        this.des = des;
        this.type = type;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getDes() {
        return des;
    }

    public ReportType getType() {
        return type;
    }

    public boolean isDesCanlook() {
        return desCanlook;
    }

    public void setDesCanlook(boolean desCanlook) {
        this.desCanlook = desCanlook;
    }
}
