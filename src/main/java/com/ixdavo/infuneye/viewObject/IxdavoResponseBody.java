/*
 * Generic response wrapper with a header part and a typed check part, giving direct access to the
 * payload as T.
 */
package com.ixdavo.infuneye.viewObject;

/**
 * 应范眼App后台数据格式
 * @param <T> data数据实体
 */
public class IxdavoResponseBody<T> {


    private YfyHeaderBean yfy_header;

    private YfyCheckBean<T> yfy_check;

    public YfyHeaderBean getYfy_header() {
        return yfy_header;
    }

    public void setYfy_header(YfyHeaderBean yfy_header) {
        this.yfy_header = yfy_header;
    }

    public YfyCheckBean getYfy_check() {
        return yfy_check;
    }

    public void setYfy_check(YfyCheckBean<T> yfy_check) {
        this.yfy_check = yfy_check;
    }

    /**
     * Returns the data field as stored, with no Gson round trip, so its runtime type is whatever
     * the deserializer put there; a null check part throws.
     */
    public T getRealResponseData(){
       T t= this.yfy_check.data;
        return t;
    }

    @Override
    public String toString() {
        // Handles only a null header; a null check part throws NullPointerException.
        if (yfy_header == null){
            return "IxdavoResponseBody{" +
                    "yfy_header=" + null +
                    ", yfy_check=" + yfy_check.toString() +
                    '}';
        }
        return "IxdavoResponseBody{" +
                "yfy_header=" + yfy_header.toString() +
                ", yfy_check=" + yfy_check.toString() +
                '}';
    }
}
