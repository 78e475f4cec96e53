/*
 * Pairs a drawable resource id with a hint string for an empty page; the constructor sets both
 * through the plain setters.
 */
package com.ixdavo.infuneye.entity;

import android.support.annotation.DrawableRes;

public class NullableData {
    private int nullIconRes;    // 空页的图标
    private String nullText;    // 空页的提示文本

    public NullableData(@DrawableRes int nullIconRes, String nullText) {
        setNullIconRes(nullIconRes);
        setNullText(nullText);
    }

    public int getNullIconRes() {
        return nullIconRes;
    }

    public void setNullIconRes(@DrawableRes int nullIconRes) {
        this.nullIconRes = nullIconRes;
    }

    public String getNullText() {
        return nullText;
    }

    public void setNullText(String nullText) {
        this.nullText = nullText;
    }
}
