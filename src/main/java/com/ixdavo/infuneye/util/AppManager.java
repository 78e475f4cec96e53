package com.ixdavo.infuneye.util;

import android.content.Context;

import com.ixdavo.infuneye.App;

/**
 * Keeps the older version's signed-in user.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    /** Saves the user info the login returned, under ConstantUtil.USER_ID. */
    public void saveUserInfo(String userInfo) {
        // Stored in the private "user_info" preferences. apply writes in the background and
        // replaces any earlier value under that key.
        App.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString(ConstantUtil.USER_ID, userInfo).apply();
    }
}
