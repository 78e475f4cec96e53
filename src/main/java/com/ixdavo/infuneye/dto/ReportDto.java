package com.ixdavo.infuneye.dto;

/**
 * A report reason; selected is the client's choice and is not sent.
 */
public class ReportDto {
    private String code;
    private String msg;
    /**
     * Being transient, selected is skipped by Gson both ways, so a parsed reason always starts
     * unselected.
     */
    private transient boolean selected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
