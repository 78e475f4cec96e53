package com.ixdavo.infuneye.util;

import com.ixdavo.infuneye.dto.MultipleTypeData;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the rows of a list with several view types.
 */
public class MultipleTypeDataHelper {
    private final List<MultipleTypeData> datas = new ArrayList<>();

    /**
     * Rows keep the order they were added in.
     */
    public void add(int type, Object data) {
        MultipleTypeData multipleTypeData = new MultipleTypeData();
        multipleTypeData.setType(type);
        multipleTypeData.setData(data);
        datas.add(multipleTypeData);
    }

    /** The rows added since the last clear. */
    public List<MultipleTypeData> getDatas() {
        // A copy, so later add or clear calls don't change a list already handed out.
        return new ArrayList<>(datas);
    }

    public void clear() {
        datas.clear();
    }
}
