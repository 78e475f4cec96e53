/*
 * Carries an item id and a collect flag for one request, both kept as unchecked strings.
 */
package com.ixdavo.infuneye.dto;

/**
 * Collects an item (isFocus "1") or stops collecting it ("0").
 */
public class CollectionBody {
    private String goodsId;
    /**
     * Text rather than a boolean, so the flag is the string "1" or "0", and it stays null when
     * unset.
     */
    private String isFocus;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }
}
