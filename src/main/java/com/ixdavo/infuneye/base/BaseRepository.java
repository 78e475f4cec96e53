/*
 * Builds the request header that authenticated calls send: device details from SysInfo plus a
 * token block taken from the saved preferences.
 */
package com.ixdavo.infuneye.base;

import com.ixdavo.infuneye.entity.HeadEntity;
import com.ixdavo.infuneye.entity.TokenEntity;
import com.ixdavo.infuneye.util.Md5Util;
import com.ixdavo.infuneye.util.SysInfo;
import com.ixdavo.infuneye.util.UncacheSharedPreferencesManager;

/**
 * Base of the repositories: builds the request header with the logged-in user's token.
 */
public class BaseRepository {

    protected HeadEntity getHeadEntity() {
        // Preferences are read on each call, so a header built after a log-in or log-out reflects
        // the current user.
        UncacheSharedPreferencesManager setting = UncacheSharedPreferencesManager.getInstance();
        HeadEntity headEntity = new HeadEntity();
        headEntity.setApp_version(SysInfo.getInstance().getVersionName());
        headEntity.setDevice_name(SysInfo.getInstance().getPhoneModel());
        // The device id sent is the MD5 string of the IMEI, not the IMEI itself.
        headEntity.setDevice_id(Md5Util.getMD5Str(SysInfo.getInstance().getImei()));
        headEntity.setDevice_type(SysInfo.getInstance().getOsPlatform());
        headEntity.setSystem_version(SysInfo.getInstance().getOsVersion());
        TokenEntity tokenEntity = new TokenEntity();
        tokenEntity.setUserId(setting.getUserId());
        tokenEntity.setAccessToken(setting.getUserToken());
        tokenEntity.setAccount(setting.getUserAccount());
        // Expires is always the constant "-1", while the expiry date sent comes from the saved
        // preferences.
        tokenEntity.setExpires("-1");
        tokenEntity.setExpireDate(setting.getExpDate());
        headEntity.setToken(tokenEntity);
        return headEntity;
    }
}
