/*
 * Keeps login details, a tip-dialog day string, the first-launch and welcome-version flags, and a
 * comma-separated search history in one private SharedPreferences file named userinfo.xml.
 * getInstance returns a shared static instance, and init must run before any getter or setter,
 * because it opens the file and creates the editor that most setters reuse; until then sp and
 * editor are null. Setters commit synchronously. The search-history methods open a fresh editor on
 * each write instead of the shared one. Whether a user counts as logged in depends only on a
 * stored token.
 */
package com.ixdavo.infuneye.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixdavo.infuneye.entity.UserInfoDataResult;

import java.util.ArrayList;
import java.util.List;

public class UncacheSharedPreferencesManager {
    public static Context _context;

    private static final UncacheSharedPreferencesManager instance = new UncacheSharedPreferencesManager();

    public static UncacheSharedPreferencesManager getInstance() {
        return instance;
    }

    private static final String SHAREDPREFE_NAME_USERINFO = "userinfo.xml";

    public UncacheSharedPreferencesManager() {

    }


    private SharedPreferences sp = null;
    private SharedPreferences.Editor editor = null;
    /**
     * 用于控制每次安装后和登陆之前引导页只显示一次
     */
    private final String KEY_FIRSTINSTALL_AND_LOGIN = "KEY_FIRSTINSTALL_AND_LOGIN";
    /**
     * 记录已显示欢迎页的版本
     */
    private final String KEY_SHOW_VERSION = "KEY_SHOW_VERSION";
    public void init(final Context context) {
        _context = context;
        // MODE_PRIVATE limits the file to this app; the editor created next is kept and reused by
        // the setters, so init must precede them.
        sp = context.getSharedPreferences(SHAREDPREFE_NAME_USERINFO, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    ///登陆信息
    private final String KEY_USER_ACCOUNT = "user_account";       //账号
    private final String KEY_USER_TOKEN = "user_token";         // 用户token
    private final String KEY_USER_DATE = "user_date";         // 用户过期时间
    private final String KEY_USER_ID = "user_id";
    private final String TIP_TIME = "tip_time";//弹窗时间
    private final String KEY_UNREAD_MSG = "unread_msg";//未读消息
    private final String KEY_USER_HEAD_PORTRAIT = "user_head_portrait";    //用户头像

    /**
     * 存储登陆后用户信息
     */
    public void setLoginSuccessInfo(UserInfoDataResult userinfo) {
        editor.putString(KEY_USER_ID, userinfo.getId());
        editor.putString(KEY_USER_HEAD_PORTRAIT, userinfo.getHeadPortrait());
        editor.putString(KEY_USER_TOKEN, userinfo.getAccessToken());
        // The expiry is stored as text through String.valueOf, and getExpDate returns that text,
        // or null if it was never saved.
        editor.putString(KEY_USER_DATE, String.valueOf(userinfo.getExpireDate()));
        editor.putString(KEY_USER_ACCOUNT, userinfo.getAccount());
        // Unread count is stored as a string; if the value is null, putString removes the key, so
        // getUnReadMsgCount falls back to "0".
        editor.putString(KEY_UNREAD_MSG, userinfo.getUnreadMessage());
        editor.commit();
    }

    //保存弹窗时间
    public void saveTipTime(long tipTime) {
        // Stores the string from DateTimeUtil.getDays rather than the raw milliseconds, so
        // getTipTime returns that string, or empty if never saved.
        editor.putString(TIP_TIME, DateTimeUtil.getDays(tipTime));
        editor.commit();
    }

    //获取弹窗时间
    public String getTipTime() {
        return sp.getString(TIP_TIME, "");
    }

    //获取未读信息
    public int getUnReadMsgCount() {
        // A missing key gives 0 through the "0" default; stored text that is not an integer makes
        // parseInt throw NumberFormatException.
        return Integer.parseInt(sp.getString(KEY_UNREAD_MSG, "0"));
    }
    //获取用户Id
    public String getUserId() {
        return sp.getString(KEY_USER_ID, "");
    }

    //获取用户账号
    public String getUserAccount() {
        return sp.getString(KEY_USER_ACCOUNT, "");
    }

    public String getUserToken() {
        // Defaults to null rather than the empty string the other getters use, so callers must
        // handle null.
        return sp.getString(KEY_USER_TOKEN, null);
    }

    public String getExpDate() {
        return sp.getString(KEY_USER_DATE, null);
    }

    //读取头像
    public String get_head_portrait() {
        return sp.getString(KEY_USER_HEAD_PORTRAIT, "");
    }

    //保存头像
    public void set_head_portrait(String head_portrait_url) {
        editor.putString(KEY_USER_HEAD_PORTRAIT, head_portrait_url);
        editor.commit();
    }

    /**
     * True only when a token is stored and StringHelper.isEmpty reports it non-empty; nothing else
     * about the session is checked.
     */
    public boolean isLoginStatu() {
        String login_token = getUserToken();
        if (!StringHelper.isEmpty(login_token)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean getIsFirstinstallAndLogin() {
        // Reads true until setIsFirstinstallAndLogin stores false, and no method here sets it back
        // to true.
        return sp.getBoolean(KEY_FIRSTINSTALL_AND_LOGIN, true);
    }

    public void setIsFirstinstallAndLogin() {
        editor.putBoolean(KEY_FIRSTINSTALL_AND_LOGIN, false);
        editor.commit();
    }


    public String getShowWelcomeVersion() {
        return sp.getString(KEY_SHOW_VERSION, "");
    }

    public void setShowWelcomeVersion(String version) {
        editor.putString(KEY_SHOW_VERSION, version);
        editor.commit();
    }

    /**
     * 存放搜索历史 通过，分隔
     */
    private final String SEARCH_HISTORY = "search_history";

    /**
     * New terms are appended at the end, so reading the array backwards gives newest first: stored
     * "a,b,c" yields [c, b, a]. Returns null, not an empty list, when nothing is stored. split
     * drops trailing empty strings, so "a," yields [a].
     */
    public List<String> getSearchList() {
        String seekPask = getSeekPask();
        if (StringHelper.isEmpty(seekPask)) {
            return null;
        }
        String[] s = seekPask.split(",");
        List<String> list = new ArrayList<String>();
        for (int i = s.length; i > 0; i--) {
            list.add(s[i - 1]);
        }
        return list;
    }

    public String getSeekPask() {
        return sp.getString(SEARCH_HISTORY, null);
    }

    //存入历史
    public void setSeekPask(String seekPask) {
        // Empty input is ignored; a null argument throws NullPointerException at isEmpty.
        if (seekPask.isEmpty() || seekPask.equals("")) return;
        String s = getSeekPask();
        if (s == null) {
            // The first term is saved with a trailing comma, e.g. "a,"; the next append makes
            // "a,,b", which the replace on the append path collapses to "a,b".
            s = seekPask + ",";
            sp.edit().putString(SEARCH_HISTORY, s).commit();
        } else {
            //查询已有历史是否重复
            String oldSeek[] = s.split(",");
            boolean isRepeat = false;
            // Compares whole entries, so "ab" is not treated as a duplicate of "a"; a duplicate
            // leaves the history unchanged instead of moving it to newest.
            for (int i = 0; i < oldSeek.length; i++) {
                if (oldSeek[i].equals(seekPask)) {
                    isRepeat = true;
                }
            }
            if (!isRepeat) {
                s = (s + "," + seekPask).replace(",,", ",");
                sp.edit().putString(SEARCH_HISTORY, s).commit();
            }
        }

    }

    public void delSeekPask() {
        // Writing null removes the key, so getSeekPask returns null again and getSearchList
        // returns null.
        sp.edit().putString(SEARCH_HISTORY, null).commit();
    }

}
