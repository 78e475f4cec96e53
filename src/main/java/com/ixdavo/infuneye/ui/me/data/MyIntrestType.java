/*
 * Holds the string status codes for a user's own items, sent as goodsAreaType by the list
 * fragment. A source-retained StringDef lets lint check that annotated values are one of these
 * five codes.
 */
package com.ixdavo.infuneye.ui.me.data;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MyIntrestType {
    @StringDef({TYPE_TO_BE_COLLECTION,TYPE_COLLECTIONED,TYPE_FAILED,TYPE_To_BE_AUDITED,TYPE_AUDITED_FAILED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeMyIntrestAnnotation {
    }
    //0-待收录 1-已收录 2-已失效 3-待审核 4-审核未通过
    public static final String TYPE_TO_BE_COLLECTION   = "0";
    public static final String TYPE_COLLECTIONED = "1";
    public static final String TYPE_FAILED = "2";
    public static final String TYPE_To_BE_AUDITED = "3";
    public static final String TYPE_AUDITED_FAILED = "4";

}
