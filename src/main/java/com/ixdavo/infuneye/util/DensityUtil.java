package com.ixdavo.infuneye.util;

import android.content.Context;

/**
 * The older version's screen measures, taken from SysInfo.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * context is not used; SysInfo does the conversion.
     */
    public static int dip2px(Context context, float dpValue) {
        return SysInfo.dip2px(dpValue);
    }

    public static int getWindowWidth() {
        return SysInfo.getInstance().getWidth();
    }
}
