/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose cloud can't be had here: the SDK's
 * entry point, which keeps whether it was started and who is logged in.
 */
package com.tencent.imsdk;

import android.content.Context;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private Context context;
    private String loginUser;

    public static TIMManager getInstance() {
        return instance;
    }

    public synchronized boolean init(Context context) {
        this.context = context.getApplicationContext();
        return true;
    }

    public synchronized boolean isInited() {
        return context != null;
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void logout(TIMCallBack callBack) {
        synchronized (this) {
            loginUser = null;
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
    }
}
