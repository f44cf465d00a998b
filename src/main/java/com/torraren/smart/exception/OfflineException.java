/*
 * Checked exception that carries only the message its caller passes in.
 */
package com.torraren.smart.exception;

public class OfflineException extends Exception {

    private static final long serialVersionUID = 0;

    public OfflineException(String panel) {
        super(panel);
    }

}
