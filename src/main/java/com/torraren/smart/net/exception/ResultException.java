/*
 * Runtime exception that carries an integer result code beside its message and, when built with
 * the three-argument constructor, a response string; ThrowableTool turns the result code into
 * display text.
 */
package com.torraren.smart.net.exception;

public class ResultException extends RuntimeException {
    private static final long serialVersionUID = -1106426926451068810L;

    private int result;

    /**
     * error内容
     */
    private String response;

    /**
     * Leaves response unset, so getResponse returns null for exceptions built this way.
     */
    public ResultException(int result, String msg) {
        super(msg);
        this.result = result;
    }

    public ResultException(int result, String msg, String responseContent) {
        super(msg);
        this.result = result;
        response = responseContent;
    }

    public int getResult() {
        return result;
    }

    public String getResponse() {
        return response;
    }

}
