package com.ixdavo.infuneye.dto;

/**
 * A list row: the adapter's view type and what the row shows.
 */
public class MultipleTypeData {
    private int type;
    /**
     * Untyped. Callers cast it according to type, and a mismatch fails only at that cast.
     */
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
