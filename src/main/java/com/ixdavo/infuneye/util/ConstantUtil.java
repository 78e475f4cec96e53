/*
 * App-wide media limits (10 items, 10 × 1024 × 1024 = 10,485,760 bytes) and a key name.
 */
package com.ixdavo.infuneye.util;

public class ConstantUtil {

    public static final int MAX_MEDIA_AMOUNT = 10;

    public static final long MAX_MEDIA_SIZE = 10 * 1024 * 1024;

    private ConstantUtil() {

    }

    public static final String USER_ID = "userId";
}
