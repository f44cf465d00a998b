package com.torraren.smart.data.beans;

import java.io.Serializable;

/**
 * Answer to a report: the server's message to show.
 */
public class ReportResultBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
