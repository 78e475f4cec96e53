/*
 * Generic response wrapper with a header part and a check part; the payload lives in the check
 * part's data and is converted through Gson into a requested class or a list Type.
 */
package com.ixdavo.infuneye.viewObject;

import java.lang.reflect.Type;

/**
 * 接口返回数据格式
 */
public class ApiResponseBody<T> {


    private YfyHeaderBean yfy_header;
    private YfyCheckBean yfy_check;

    public YfyHeaderBean getYfy_header() {
        return yfy_header;
    }

    public void setYfy_header(YfyHeaderBean yfy_header) {
        this.yfy_header = yfy_header;
    }

    public YfyCheckBean<T> getYfy_check() {
        return yfy_check;
    }

    public void setYfy_check(YfyCheckBean<T> yfy_check) {
        this.yfy_check = yfy_check;
    }

    /**
     * Delegates to YfyCheckBean.getData, which re-parses the payload into cls and returns null on
     * a parse error; a missing check part throws NullPointerException.
     */
    public T getResponseData(Class<T> cls) {
        return getYfy_check().getData(cls);
    }


    /**
     * Unchecked cast: type should describe T, typically a generic list type, and parse errors
     * propagate from getListData.
     */
    public T getResponseListData(Type type) {
        return (T) getYfy_check().getListData(type);
    }

    @Override
    public String toString() {
        // Only a missing header is handled; a missing check part makes toString throw.
        if (yfy_header == null) {
            return "ApiResponseBody{" +
                    "yfy_header=" + null +
                    ", yfy_check=" + yfy_check.toString() +
                    '}';
        }
        return "ApiResponseBody{" +
                "yfy_header=" + yfy_header.toString() +
                ", yfy_check=" + yfy_check.toString() +
                '}';
    }
}
