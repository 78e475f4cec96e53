/*
 * Result of adding goods, holding the goods id and group id returned for it; check() tells whether
 * both were filled in.
 */
package com.ixdavo.infuneye.model;

import android.text.TextUtils;

public class AddGoodsResult {
    private String goodsId;
    private String groupId;

    /**
     * Null and empty strings both fail, so a result missing either id is rejected.
     */
    public boolean check() {
        return !TextUtils.isEmpty(goodsId) && !TextUtils.isEmpty(groupId);
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    public String toString() {
        return "AddGoodsResult{" +
                "goodsId='" + goodsId + '\'' +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
