/*
 * Holds the check part of a response: the payload data plus lastTime, errors, url, desc,
 * errorDetails and status. getData(Class) and getListData(Type) convert the payload by serializing
 * it back to JSON with a fresh Gson and parsing that JSON into the requested class or type. This
 * lets callers obtain a concrete type regardless of the object data currently holds, while
 * getData() returns it untouched.
 */
package com.ixdavo.infuneye.viewObject;

import com.google.gson.Gson;
import com.ixdavo.infuneye.util.DebugLog;

import java.lang.reflect.Type;

public class YfyCheckBean<E> {
    private String lastTime;
    public E data;
    private String errors;
    private String url;
    private String desc;
    private String errorDetails;
    private int status;

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * A payload that does not fit cls is logged and turns into null, so callers must check for
     * null rather than catch.
     */
    public <T> T getData(Class<T> cls) {
        Gson gson = new Gson();
        String json = gson.toJson(this.data);
        try {
            T result = gson.fromJson(json, cls);
            return result;
        } catch (Exception e) {
            DebugLog.i("YfyCheckBean->getData:Gson解析错误" + e.getMessage());
            return null;
        }
    }

    public E getData() {
        return this.data;
    }


    /**
     * Unlike getData(Class), there is no catch here, so a payload that does not match type throws
     * to the caller.
     */
    public <T> T getListData(Type type) {
        Gson gson = new Gson();
        String json = gson.toJson(this.data);
        return gson.fromJson(json, type);
    }

    public void setData(E data) {
        this.data = data;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getErrorDetails() {
        return errorDetails;
    }

    public void setErrorDetails(String errorDetails) {
        this.errorDetails = errorDetails;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Builds the text piecewise so a null payload prints as "null" while other payloads use
        // their own toString.
        String strData = "YfyCheckBean{" +
                "lastTime='" + lastTime + '\'' +
                ", data=";
        if (this.data == null) {
            strData += "null";
        } else {
            strData += this.data;
        }
        strData += ", errors='" + errors + '\'' +
                ", url='" + url + '\'' +
                ", desc='" + desc + '\'' +
                ", errorDetails='" + errorDetails + '\'' +
                ", status=" + status +
                '}';
        return strData;
    }
}
