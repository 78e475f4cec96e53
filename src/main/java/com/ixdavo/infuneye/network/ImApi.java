/*
 * Retrofit service for sending SMS, adding a member to a group, listing a user's messages,
 * fetching the latest app version and loading help-center entries. Every method POSTs its map as
 * query parameters and returns an Observable of ApiResponseBody.
 */
package com.ixdavo.infuneye.network;

import com.ixdavo.infuneye.dto.HelpCenterDto;
import com.ixdavo.infuneye.dto.MessageDto;
import com.ixdavo.infuneye.entity.AppUpdateData;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Obtain instances from ApiManager.getImApi(). fetchAppVersion targets a platform-admin path,
 * while the other methods use platform-im paths. All of them share the one base URL.
 */
public interface ImApi {

    /**
     * 发送短信
     */
    @POST("platform-im/im/send")
    Observable<ApiResponseBody<CodeResult>> fetchSms(@QueryMap Map<String, String> paramsMap);

    /**
     * 将新人添加进群组
     */
    @POST("platform-im/tencent/addGroupMember")
    Observable<ApiResponseBody<CodeResult>> addGroupMember(@QueryMap Map<String, String> paramsMap);

    /**
     * 根据用户获取消息列表
     */
    @POST("platform-im/im/getAllMessage")
    Observable<ApiResponseBody<List<MessageDto>>> messageList(@QueryMap Map<String, String> paramsMap);

    /**
     * 获取最新版本
     */
    @POST("platform-admin/admin/configuration/version")
    Observable<ApiResponseBody<AppUpdateData>> fetchAppVersion(@QueryMap Map<String, String> paramsMap);
    /**
     * 帮助中心
     */
    @POST("platform-im/im/help")
    Observable<ApiResponseBody<List<HelpCenterDto>>> helpCenter(@QueryMap Map<String, String> paramsMap);

}
