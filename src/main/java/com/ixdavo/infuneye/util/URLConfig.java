/*
 * Server base URL and endpoint paths relative to it. A full request URL is SERVER_HOST joined with
 * one ACTION_ constant; for example, SERVER_HOST + ACTION_LOGIN ends in other/login.remote. The
 * private constructor keeps the class a holder of constants.
 */
package com.ixdavo.infuneye.util;

public class URLConfig {

    private URLConfig() {

    }

    /**
     * Ends with a slash, so the action paths below carry no leading slash and are appended
     * directly.
     */
    public static final String SERVER_HOST = "http://app-server.example/appinterface/";

    /**
     * Suffixes differ per endpoint (.json, .remote, .html), so each constant is used whole rather
     * than built from parts.
     */
    public static final String ACTION_COMPARE_VERSION = "version/compareVersion.json";

    public static final String ACTION_SEARCH_ACT_CATEGORY = "merchandise/searchActCategoryAjax.json";

    public static final String ACTION_SEARCH_BRAND = "merchandise/searchBrandAjax.json";

    public static final String ACTION_SEARCH_CATEGORY = "merchandise/searchCategoryAjax.json";

    public static final String ACTION_ADD_GOODS = "merchandise/addGoods.json";

    public static final String ACTION_UPLOAD_PIC = "merchandise/uploadPic.json";

    public static final String ACTION_UPLOAD_VID = "merchandise/uploadVid.json";

    public static final String ACTION_LOGIN = "other/login.remote";

    public static final String ACTION_INSERT_REGISTRATION_ID = "other/insertRegistrationId.json";

    public static final String ACTION_ADD_MY_GROUP = "homepage/addMyGroup.html";

    public static final String ACTION_GET_GOODS_DETAIL = "homepage/getGoodsDetail.html";

    public static final String ACTION_SEARCH_USER_BY_ID = "other/searchUserById.json";

    public static final String ACTION_SEARCH_GROUP_BY_ID = "other/searchGroupById.json";

}
