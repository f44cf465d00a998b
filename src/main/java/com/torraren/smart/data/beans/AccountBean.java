package com.torraren.smart.data.beans;

/**
 * An account (phone or e-mail) that logged in on this device, offered again on the login screen.
 * greenDAO entity (AccountBeanDao); accountName is unique, so saving the same name again replaces
 * the old row.
 */
public class AccountBean {

    private Long id;
    private String accountName;

    public AccountBean() {
    }

    public AccountBean(String accountName) {
        this.accountName = accountName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
