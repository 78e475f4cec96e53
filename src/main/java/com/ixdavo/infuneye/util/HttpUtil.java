package com.ixdavo.infuneye.util;

import com.ixdavo.infuneye.entity.HeadEntity;

/**
 * Request headers for the calls made before a user logs in.
 */
public class HttpUtil {

    /**
     * The device and app part of the header, with no token.
     */
    public static Object getHeaderWithoutToken() {
        SysInfo sysInfo = SysInfo.getInstance();
        HeadEntity headEntity = new HeadEntity();
        headEntity.setApp_version(sysInfo.getVersionName());
        headEntity.setDevice_name(sysInfo.getPhoneModel());
        // The header carries the MD5 of the IMEI, never the IMEI itself; a null IMEI hashes as the
        // empty string.
        headEntity.setDevice_id(Md5Util.getMD5Str(sysInfo.getImei()));
        headEntity.setDevice_type(sysInfo.getOsPlatform());
        headEntity.setSystem_version(sysInfo.getOsVersion());
        return headEntity;
    }
}
