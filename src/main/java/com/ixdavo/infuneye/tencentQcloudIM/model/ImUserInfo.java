package com.ixdavo.infuneye.tencentQcloudIM.model;

import com.ixdavo.infuneye.util.UncacheSharedPreferencesManager;

/**
 * The logged-in IM user: the app's user id is the IM identifier.
 */
public class ImUserInfo {
    /**
     * One shared instance. The id is read from preferences on every call and never kept here.
     */
    private static final ImUserInfo instance = new ImUserInfo();

    public static ImUserInfo getInstance() {
        return instance;
    }

    public String getId() {
        return UncacheSharedPreferencesManager.getInstance().getUserId();
    }
}
