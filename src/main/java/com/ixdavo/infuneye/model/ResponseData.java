package com.ixdavo.infuneye.model;

/**
 * The older server's reply: whether the call succeeded and its result as JSON text.
 */
public class ResponseData {
    private boolean success;
    private String result;

    /**
     * Returns false when the reply omits success, because a boolean defaults to false.
     */
    public boolean check() {
        return success;
    }

    public String getResult() {
        return result;
    }
}
