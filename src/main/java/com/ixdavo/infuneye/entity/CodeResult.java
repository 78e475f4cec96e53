package com.ixdavo.infuneye.entity;

/**
 * A response that carries no data beyond its status.
 */
public class CodeResult {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // An unset code prints as code='null'.
        return "CodeResult{code='" + code + "'}";
    }
}
