/*
 * Retrofit service for registration, login, logout, password reset and change, profile updates,
 * the personal center, point exchange and history, ranking, hot and keyword team searches, team
 * invitations, activity lists and details, and follow and fan lists. Each method POSTs its map as
 * query parameters. All but one return an RxJava Observable of ApiResponseBody.
 * fetchPersonalCenterLiveData instead returns LiveData of ApiResponse, which the
 * LiveDataCallAdapterFactory registered in ApiManager produces and which matches what
 * NetworkBoundResource.createCall expects. The personalCenter path is therefore declared twice,
 * once for each return style. exchange, exchangeScorePage, loginOut and updatePsd use the raw
 * ApiResponseBody type, so callers get no typed payload. invitedTeamMember's payload is a plain
 * String.
 */
package com.ixdavo.infuneye.network;

import android.arch.lifecycle.LiveData;

import com.ixdavo.infuneye.dto.ActDetaliDto;
import com.ixdavo.infuneye.dto.FansDto;
import com.ixdavo.infuneye.dto.HtoTeamResultDto;
import com.ixdavo.infuneye.dto.IntegralHistoryDto;
import com.ixdavo.infuneye.dto.PersonalRankResult;
import com.ixdavo.infuneye.dto.UpdateInfo;
import com.ixdavo.infuneye.entity.ActEntity;
import com.ixdavo.infuneye.entity.InviteFriendResultDto;
import com.ixdavo.infuneye.entity.PersonalInfoResult;
import com.ixdavo.infuneye.entity.UserInfoDataResult;
import com.ixdavo.infuneye.network.vo.ApiResponse;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.ixdavo.infuneye.viewObject.IxdavoResponseBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Obtain instances from ApiManager.getLoginApi(). The Observable methods issue their request only
 * on subscription, and on the subscribing thread. Retrofit rejects a null parameter map, or a null
 * key or value inside one.
 */
public interface LoginApi {

    /**
     * 注册接口
     */
    @POST("platform-login/login/register")
    Observable<ApiResponseBody<UserInfoDataResult>> postRegister(@QueryMap Map<String, String> paramsMap);

    /**
     * 登陆接口
     */
    @POST("platform-login/login/check")
    Observable<ApiResponseBody<UserInfoDataResult>> postLogin(@QueryMap Map<String, String> paramsMap);

    /**
     * 修改用户信息
     */
    @POST("platform-user/user/updateUserByUserId")
    Observable<ApiResponseBody<UpdateInfo>> updateInfo(@QueryMap Map<String, String> paramsMap);

    /**
     * 忘记密码
     */
    @POST("platform-login/login/findPwd")
    Observable<ApiResponseBody<UserInfoDataResult>> postFindPwd(@QueryMap Map<String, String> paramsMap);

    /**
     * 个人中心(用于更新用户信息,以及获取用户积分)
     */
    @POST("platform-user/user/personalCenter")
    LiveData<ApiResponse<ApiResponseBody<PersonalInfoResult>>> fetchPersonalCenterLiveData(@QueryMap Map<String, String> paramsMap);

    /**
     * 个人中心
     */
    @POST("platform-user/user/personalCenter")
    Observable<ApiResponseBody<PersonalInfoResult>> fetchPersonalCenter(@QueryMap Map<String, String> paramsMap);

    /**
     * 我的邀请成功的好友
     */
    @POST("platform-user/team/invitedMember")
    Observable<ApiResponseBody<InviteFriendResultDto>> friendsList(@QueryMap Map<String, String> paramsMap);

    /**
     * 用户积分变现
     */
    @POST("platform-user/user/exchangeFaceScore")
    Observable<ApiResponseBody> exchange(@QueryMap Map<String, String> paramsMap);
    /**
     * 积分兑换界面
     */
    @POST("platform-user/user/exchangeScorePage")
    Observable<ApiResponseBody> exchangeScorePage(@QueryMap Map<String, String> paramsMap);

    /**
     * 退出登陆
     */
    @POST("platform-login/login/logout")
    Observable<ApiResponseBody> loginOut(@QueryMap Map<String, String> paramsMap);

    /**
     * 更新原始密码
     */
    @POST("platform-user/user/updatePassword")
    Observable<ApiResponseBody> updatePsd(@QueryMap Map<String, String> params);

    /**
     * 个人排名个人资料
     */
    @POST("platform-user/user/listUserTotalScore")
    Observable<ApiResponseBody<PersonalRankResult>> myRank(@QueryMap Map<String, String> paramsMap);

    /**
     * 热门团队
     */
    @POST("platform-user/team/searchHotTeams")
    Observable<ApiResponseBody<HtoTeamResultDto>> hotTeam(@QueryMap Map<String, String> paramsMap);
    /**
     * 按关键字查询自己团队
     */
    @POST("platform-user/team/searchMyTeamByKeyword")
    Observable<ApiResponseBody<HtoTeamResultDto>> searchMyTeamByKeyword(@QueryMap Map<String, String> paramsMap);
    /**
     * 按关键字查询所有团队
     */
    @POST("platform-user/team/searchTeamByKeyword")
    Observable<ApiResponseBody<HtoTeamResultDto>> searchTeamByKeyword(@QueryMap Map<String, String> paramsMap);
    /**
     * 查询自己创建的所有相关团队
     */
    @POST("platform-user/team/searchMyTeams")
    Observable<ApiResponseBody<HtoTeamResultDto>> searchMyTeams(@QueryMap Map<String, String> paramsMap);
    /**
     * 邀请人入队
     */
    @POST("platform-user/team/invitedTeamMember")
    Observable<ApiResponseBody<String>> invitedTeamMember(@QueryMap Map<String, String> paramsMap);
    /**
     * 团队模块之我的活动比赛
     */
    @POST("platform-activity/activity/loadActivityById")
    Observable<ApiResponseBody<ActDetaliDto>> activityDetail(@QueryMap Map<String, String> paramsMap);

    /**
     * 团队模块活动比赛
     */
    @POST("platform-activity/activity/activityList")
    Observable<ApiResponseBody<List<ActEntity>>> activity(@QueryMap Map<String, String> paramsMap);
    /**
     * 团队模块我的活动比赛
     */
    @POST("platform-activity/activity/loadMyActivityList")
    Observable<ApiResponseBody<List<ActEntity>>> myActivity(@QueryMap Map<String, String> paramsMap);
    /**
     * 积分获取历史
     */
    @POST("platform-score/score/getScoreRecord")
    Observable<ApiResponseBody<List<IntegralHistoryDto>>> getScoreRecord(@QueryMap Map<String, String> paramsMap);
    /**
     * 我的关注
     */
    @POST("platform-goods/attention/searchMyAttention")
    Observable<ApiResponseBody<List<FansDto>>> focus(@QueryMap Map<String, String> paramsMap);
    /**
     * 我的粉丝
     */
    @POST("platform-goods/attention/searchMyFans")
    Observable<ApiResponseBody<List<FansDto>>> fans(@QueryMap Map<String, String> paramsMap);

}
