package com.ixdavo.infuneye.tencentQcloudIM.business;

import android.content.Context;

import com.tencent.imsdk.TIMManager;

/**
 * Starts the IM SDK.
 */
public class InitBusiness {

    private InitBusiness() {
    }

    public static void start(Context context) {
        TIMManager.getInstance().init(context);
    }
}
