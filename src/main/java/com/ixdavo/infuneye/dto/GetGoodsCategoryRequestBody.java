package com.ixdavo.infuneye.dto;

/**
 * Request body with one int flag, tabOnly, which reads 0 when never set.
 */
public class GetGoodsCategoryRequestBody  {

    private int tabOnly;//0：集合，不用取 1:只取集合标签

    public int getTabOnly() {
        return tabOnly;
    }

    public void setTabOnly(int tabOnly) {
        this.tabOnly = tabOnly;
    }
}
