/*
 * Checked exception whose no-argument constructor supplies a fixed repeat-binding message, while
 * the other constructor takes any message.
 */
package com.torraren.smart.exception;

public class RepeatBindDeviceException extends Exception {

    private static final long serialVersionUID = 0;

    public RepeatBindDeviceException() {
        super("Repeat binding device");
    }

    public RepeatBindDeviceException(String panel) {
        super(panel);
    }
}
