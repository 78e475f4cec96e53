/*
 * Request envelope in three parts: a body, a header and a YfyCheckBean. Body and header are typed
 * Object, so any payload fits and readers must cast it to its real type.
 */
package com.ixdavo.infuneye.dto;

import com.ixdavo.infuneye.viewObject.YfyCheckBean;

import java.io.Serializable;

public class RequestDto<T> implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized forms compatible across recompiles; changing it
     * makes earlier serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -1945491395884152235L;

    private Object yfy_body;// 请求数据封装
    private Object yfy_header;
    private YfyCheckBean yfy_check;

    public Object getYfy_body() {
        return yfy_body;
    }

    public void setYfy_body(Object yfy_body) {
        this.yfy_body = yfy_body;
    }

    public Object getYfy_header() {
        return yfy_header;
    }

    public void setYfy_header(Object yfy_header) {
        this.yfy_header = yfy_header;
    }

    public YfyCheckBean getYfy_check() {
        return yfy_check;
    }

    public void setYfy_check(YfyCheckBean yfy_check) {
        this.yfy_check = yfy_check;
    }


}
