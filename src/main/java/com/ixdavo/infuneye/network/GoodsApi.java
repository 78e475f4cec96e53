/*
 * Retrofit service for goods, categories, likes, reports, comments and replies, and team create,
 * search, detail, disband and exit endpoints. Each method POSTs to a path relative to ApiManager's
 * base URL and returns an RxJava Observable of ApiResponseBody holding the Gson-parsed payload.
 * Most methods send their map as query parameters through @QueryMap. Only pushReleaseGoods,
 * pushUpdateGoods and comment are @FormUrlEncoded and send it as form fields through @FieldMap.
 * Two paths are declared twice with different payload types: searchTeamByName, for searchTeam and
 * searchTeamByName, and deleteReply, for deletComments and commentDelete. The method a caller
 * picks decides how the same response is decoded.
 */
package com.ixdavo.infuneye.network;

import com.ixdavo.infuneye.dto.ChildCommentResult;
import com.ixdavo.infuneye.dto.CommentResultDto;
import com.ixdavo.infuneye.dto.IntrestDetailDto;
import com.ixdavo.infuneye.dto.ReplyDto;
import com.ixdavo.infuneye.dto.ReportDto;
import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.dto.TeamRankDto;
import com.ixdavo.infuneye.entity.ActEntity;
import com.ixdavo.infuneye.entity.CatEntity;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.entity.IterEntity;
import com.ixdavo.infuneye.entity.TeamDescribeResponeBody;
import com.ixdavo.infuneye.entity.TeamDetailResposeBody;
import com.ixdavo.infuneye.entity.TeamMemberResposeBody;
import com.ixdavo.infuneye.entity.UpdateGoodsResult;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Obtain instances from ApiManager.getGoodsApi(), where Retrofit generates the implementation.
 * With RxJava2CallAdapterFactory.create(), a request runs only when the Observable is subscribed,
 * and it runs on the subscribing thread. Retrofit rejects a null map, or a null key or value
 * inside one, when it builds the request.
 */
public interface GoodsApi {


    /**
     * 所有分类
     */
    @POST("platform-goods/goods/getAllGoodsCategory")
    Observable<ApiResponseBody<List<CatEntity>>> fetchAllGoodsCategory(@QueryMap Map<String, String> paramsMap);

    /**
     * 分类列表
     */
    @POST("platform-goods/goods/getAllGoods")
    Observable<ApiResponseBody<List<IterEntity>>> fetchAllGoods(@QueryMap Map<String, String> paramsMap);

    /**
     * 团队资料
     */
    @POST("platform-user/team/teamDescribe")
    Observable<ApiResponseBody<TeamDescribeResponeBody>> fetchTeamDescribe(@QueryMap Map<String, String> paramsMap);

    /**
     * 团队集合
     */
    @POST("platform-user/team/findTeamList")
    Observable<ApiResponseBody<TeamRankDto>> actTeam(@QueryMap Map<String, String> paramsMap);

    /**
     * 团队信息
     */
    @POST("platform-user/team/teamDetail")
    Observable<ApiResponseBody<TeamDetailResposeBody>> fetchTeamDetail(@QueryMap Map<String, String> paramsMap);

    /**
     * 新建团队
     */
    @POST("platform-user/team/insertTeam")
    Observable<ApiResponseBody<CodeResult>> insertTeam(@QueryMap Map<String, String> paramsMap);


    /**
     * 新建相关团队
     */
    @POST("platform-user/team/insertGoodsTeam")
    Observable<ApiResponseBody<CodeResult>> insertGoodsTeam(@QueryMap Map<String, String> paramsMap);

    /**
     * 我的团队
     */
    @POST("platform-user/team/searchMyTeamByUserId")
    Observable<ApiResponseBody<List<TeamDto>>> searchMyTeamByUserId(@QueryMap Map<String, String> paramsMap);

    /**
     * 根据团队昵称查询团队
     */
    @POST("platform-user/team/searchTeamByName")
    Observable<ApiResponseBody<TeamRankDto>> searchTeam(@QueryMap Map<String, String> paramsMap);

    /**
     * 团队集合
     */
    @POST("platform-user/team/searchTeamByName")
    Observable<ApiResponseBody<List<TeamDto>>> searchTeamByName(@QueryMap Map<String, String> paramsMap);

    /**
     * 根据团队id查询团队成员
     */
    @POST("platform-user/team/searchTeamMemberById")
    Observable<ApiResponseBody<TeamMemberResposeBody>> searchTeamMemberById(@QueryMap Map<String, String> paramsMap);

    /**
     * 根据团队id查询团队闲置商品
     */
    @POST("platform-user/team/teamDetailGoodsList")
    Observable<ApiResponseBody<List<IterEntity>>> teamDetailGoodsList(@QueryMap Map<String, String> paramsMap);

    /**
     * 新建活动或者比赛团队
     */
    @POST("platform-user/team/createTeamVo")
    Observable<ApiResponseBody<CodeResult>> createActGoodsTeam(@QueryMap Map<String, String> paramsMap);

    /**
     * 新建闲置相关团队
     */
    @POST("platform-user/team/createGoodsTeamVo")
    Observable<ApiResponseBody<CodeResult>> createGoodsTeam(@QueryMap Map<String, String> paramsMap);

    /**
     * 根据活动或者比赛id查询我的团队的邀请状态
     */
    @POST("platform-user/team/searchGroupInviteByUserId")
    Observable<ApiResponseBody<List<ActEntity>>> myTeamStatus(@QueryMap Map<String, String> paramsMap);

    /**
     * 我的闲置
     */
    @POST("platform-goods/goods/myGoods")
    Observable<ApiResponseBody<List<IterEntity>>> myGoods(@QueryMap Map<String, String> paramsMap);

    /**
     * 举报闲置商品
     */
    @POST("platform-goods/goods/reportGood")
    Observable<ApiResponseBody<CodeResult>> reportGood(@QueryMap Map<String, String> paramsMap);

    /**
     * 将闲置商品转移到回收站，在我的闲置模块里面只能看到自己已删除的商品
     */
    @POST("platform-goods/goods/deleteGoods")
    Observable<ApiResponseBody<CodeResult>> deleGoods(@QueryMap Map<String, String> paramsMap);

    /**
     * 用户对闲置点赞
     */
    @POST("platform-goods/goods/likeGoods")
    Observable<ApiResponseBody<CodeResult>> postLikeGoods(@QueryMap Map<String, String> paramsMap);

    /**
     * 随意看看
     */
    @POST("platform-goods/goods/searchMemberGoodsByTeamId")
    Observable<ApiResponseBody<List<IterEntity>>> memberGoods(@QueryMap Map<String, String> paramsMap);

    /**
     * 查询所有闲置商品名称
     */
    @POST("platform-goods/goods/searchGoodsAllByTitle")
    Observable<ApiResponseBody<List<IterEntity>>> searchGoods(@QueryMap Map<String, String> paramsMap);

    /**
     * 发布闲置
     */
    @FormUrlEncoded
    @POST("platform-goods/goods/releaseGoods")
    Observable<ApiResponseBody<CodeResult>> pushReleaseGoods(@FieldMap Map<String, String> paramsMap);

    /**
     * 更新闲置
     */
    @FormUrlEncoded
    @POST("platform-goods/goods/updateGoods")
    Observable<ApiResponseBody<CodeResult>> pushUpdateGoods(@FieldMap Map<String, String> paramsMap);

    /**
     * 直接取消关注.
     */
    @POST("platform-goods/goods/focusGoods")
    Observable<ApiResponseBody<CodeResult>> collection(@QueryMap Map<String, String> paramsMap);

    /**
     * 分享闲置成功.
     */
    @POST("platform-goods/goods/goodsShare")
    Observable<ApiResponseBody<CodeResult>> goodsShare(@QueryMap Map<String, String> paramsMap);

    /**
     * 获取推荐闲置数据.
     */
    @POST("platform-goods/goods/getUpdateGoods")
    Observable<ApiResponseBody<UpdateGoodsResult>> getUpdateGoods(@QueryMap Map<String, String> paramsMap);

    /**
     * 获取我的关注闲置数据.
     */
    @POST("platform-goods/goods/focusGoodsList")
    Observable<ApiResponseBody<List<IterEntity>>> myCollection(@QueryMap Map<String, String> paramsMap);

    /**
     * 感兴趣闲置详情
     */
    @POST("platform-goods/goods/goodsDetails")
    Observable<ApiResponseBody<IntrestDetailDto>> intrestDetail(@QueryMap Map<String, String> paramsMap);

    /**
     * 根据用户id获取信息中心的活动或者比赛的邀请状态
     */
    @POST("platform-goods/goods/includeSituationList")
    Observable<ApiResponseBody<List<ActEntity>>> intrestMsg(@QueryMap Map<String, String> paramsMap);

    /**
     * 感兴趣列表
     */
    @POST("platform-goods/goods/discussList")
    Observable<ApiResponseBody<CommentResultDto>> intrestComments(@QueryMap Map<String, String> paramsMap);

    /**
     * 感兴趣评论删除
     */
    @POST("platform-goods/goods/deleteReply")
    Observable<ApiResponseBody<CommentResultDto>> deletComments(@QueryMap Map<String, String> paramsMap);

    /**
     * 感兴趣评论
     */
    @POST("platform-goods/goods/discussMore")
    Observable<ApiResponseBody<ChildCommentResult>> discussMore(@QueryMap Map<String, String> paramsMap);

    /**
     * 评论
     */
    @FormUrlEncoded
    @POST("platform-goods/goods/comment")
    Observable<ApiResponseBody<CodeResult>> comment(@FieldMap Map<String, String> paramsMap);

    /**
     * 获取关注状态
     */
    @POST("platform-goods/attention/isAttention")
    Observable<ApiResponseBody<CodeResult>> attention(@QueryMap Map<String, String> paramsMap);

    /**
     * 评论点赞
     */
    @POST("platform-goods/goods/likeComment")
    Observable<ApiResponseBody<CodeResult>> commentLike(@QueryMap Map<String, String> paramsMap);

    /**
     * 对评论进行回复
     */
    @POST("platform-goods/goods/goodsReply")
    Observable<ApiResponseBody<ReplyDto>> replyComment(@QueryMap Map<String, String> paramsMap);

    /**
     * 对评论进行删除
     */
    @POST("platform-goods/goods/deleteReply")
    Observable<ApiResponseBody<CodeResult>> commentDelete(@QueryMap Map<String, String> paramsMap);

    /**
     * 举报理由字典
     */
    @POST("platform-goods/goods/ReportCommentType")
    Observable<ApiResponseBody<List<ReportDto>>> reportCommentType(@QueryMap Map<String, String> paramsMap);

    /**
     * 解散团队
     */
    @POST("platform-user/team/disBandedTeamByid")
    Observable<ApiResponseBody<CodeResult>> disBandedTeamByid(@QueryMap Map<String, String> paramsMap);

    /**
     * 提交用户操作数据
     */
    @POST("platform-user/team/likeShareInviteNumber")
    Observable<ApiResponseBody<CodeResult>> teamData(@QueryMap Map<String, String> paramsMap);

    /**
     * 退出团队
     */
    @POST("platform-user/team/exitTeamByid")
    Observable<ApiResponseBody<CodeResult>> exitTeamByid(@QueryMap Map<String, String> paramsMap);
}
