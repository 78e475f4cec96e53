/*
 * Shows the people a user can invite into a team and sends invitations to them. On start it reads
 * the team passed in the intent, sets up two lists and requests page 1 of the team's invite
 * candidates from the server. Page 1 fills the second list once from the invited-user entries.
 * Every page's attention entries are appended to the first, paged list. Tapping invite marks the
 * row, posts an invitation, and on success reads the logged-in user from the local database to
 * send a custom IM message. Server status codes -2, 1001, 1002 and 1003 send the user to login or
 * close the screen with a result code.
 */
package com.ixdavo.infuneye.ui.me.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityInviteFriendBinding;
import com.ixdavo.infuneye.db.UserInfoDataResultDao;
import com.ixdavo.infuneye.db.UserInfoDatabase;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.FansDto;
import com.ixdavo.infuneye.dto.InvitedTeamMemberDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.entity.InviteFriendResultDto;
import com.ixdavo.infuneye.entity.UserInfoDataResult;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.tencentQcloudIM.CustomInviteImMsg;
import com.ixdavo.infuneye.tencentQcloudIM.util.TIMCustonMessenger;
import com.ixdavo.infuneye.ui.me.adapter.InviteAdapter;
import com.ixdavo.infuneye.ui.me.data.InviteFriendsData;
import com.ixdavo.infuneye.util.DateHelper;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the pull-load-more listener so the first list's widget can call onRefresh and
 * onLoadMore, which both drive fetchFriendsList through currPage.
 */
public class InviteFriendsActivity extends BaseDatabindActivity<ActivityInviteFriendBinding> implements PullLoadMoreRecyclerView.PullLoadMoreListener{

    /**
     * One-based page number sent as pageNo. Page 1 counts as a fresh load that rebuilds both
     * lists. onLoadMore advances it before the request, and nothing rolls it back if that request
     * fails.
     */
    private int currPage = 1;
    private InviteAdapter mFriendsAdapter;
    /**
     * Rows of the first, paged list, collected across pages. It stays null until a page-1 response
     * succeeds, and the invite click handler indexes it by adapter position.
     */
    private List<InviteFriendsData> myAttention;
    /**
     * Rows of the second list, built only from a page-1 response.
     */
    private List<InviteFriendsData> myInterest;
    /**
     * Team taken from the "teamBean" extra. Its id goes into every request and its name into the
     * IM message, so the extra must be present before fetchFriendsList runs.
     */
    private TeamDto fromTeamDto;
    private InviteAdapter mInterestPersonAdapter;
    private UserInfoDataResultDao userInfoDataResultDao;
    @Override
    protected void initView() {
        userInfoDataResultDao = UserInfoDatabase.getDatabaseInstance(getApplicationContext()).getUserInfoDataResultDao();
        // Must be read before the fetchFriendsList call at the end of initView, which dereferences
        // it.
        fromTeamDto = (TeamDto)getIntent().getSerializableExtra("teamBean");
        viewBinding.layoutCommonHeader.tvTitle.setText("邀请好友");

        viewBinding.myFriendsRecyclerview.getRecyclerView().setVerticalScrollBarEnabled(true);
        // Only load-more is enabled on this list. Refresh is switched off, so paging moves forward
        // from page 1.
        viewBinding.myFriendsRecyclerview.setPullRefreshEnable(false);
        viewBinding.myFriendsRecyclerview.setFooterViewText("正在加载...");
        viewBinding.myFriendsRecyclerview.setLinearLayout();
        viewBinding.myFriendsRecyclerview.setOnPullLoadMoreListener(this);
        mFriendsAdapter = new InviteAdapter();
        mFriendsAdapter.setOnItemClickListener(new InviteAdapter.OnItemClickListener() {


            @Override
            public void onInviteClick( InviteFriendsData data,int position ) {
                myAttention.get(position).setInvite(true);
                mFriendsAdapter.update(myAttention);
                postInvite(data);
            }

            @Override
            public void onHeadClick(int position) {

            }
        });
        viewBinding.myFriendsRecyclerview.setAdapter(mFriendsAdapter);

        // The second list has its own adapter and a plain LinearLayoutManager with no paging
        // listener. It only changes when page 1 is loaded.
        mInterestPersonAdapter = new InviteAdapter();
        mInterestPersonAdapter.setOnItemClickListener(new InviteAdapter.OnItemClickListener() {

            @Override
            public void onInviteClick( InviteFriendsData data,int position ) {
                myInterest.get(position).setInvite(true);
                mInterestPersonAdapter.update(myInterest);
                postInvite(data);
            }

            @Override
            public void onHeadClick(int position) {

            }
        });
        viewBinding.interestPersonRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.interestPersonRecyclerview.setAdapter(mInterestPersonAdapter);

        // Loads page 1 only. Later pages come from onLoadMore.
        fetchFriendsList();
    }



    @Override
    protected void initListener() {
        // The back arrow is routed to onClick below.
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
    }

    /**
     * Wraps the header entity and a body of teamId, pageNo = currPage and a fixed pageSize of 10
     * in a RequestDto. It serializes that to JSON and sends it as the single form field
     * "yfy_data".
     */
    private void fetchFriendsList(){
        HashMap<String, String> stringMap = new HashMap<>();
        RequestDto request = new RequestDto();
        CommonParamsDto commonParamsDto = new CommonParamsDto();
        request.setYfy_header(getHeadEntity());
        commonParamsDto.setTeamId(fromTeamDto.getId());
        commonParamsDto.setPageNo(currPage);
        commonParamsDto.setPageSize(10);
        request.setYfy_body(commonParamsDto);
        String requestData = JsonUtils.getJsonFromObject(request);
        stringMap.put("yfy_data",requestData);
        DebugLog.i("InviteFriendsActivity->请求体:"+requestData);
        // subscribeOn(Schedulers.io()) runs the call off the main thread. The last observeOn
        // before subscribe delivers the callbacks on the main thread, so they can touch the views
        // directly.
        ApiManager.getLoginApi().friendsList(stringMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<InviteFriendResultDto>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the activity's compositeDisposable alongside the other request
                        // subscriptions.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<InviteFriendResultDto> responseBody) {
                        DebugLog.i("InviteFriendsActivity->onNext:"+responseBody.toString());

                        // Status 0 is success. -2, 1001 and 1003 leave the screen, and any other
                        // code shows the server's description.
                        switch (responseBody.getYfy_check().getStatus()) {

                            case 0:
                                InviteFriendResultDto friendResultDto = responseBody.getResponseData(InviteFriendResultDto.class);
                                // On page 1, myInterest is rebuilt from the invited users and
                                // myAttention is reset to empty. Later pages keep both lists and
                                // only append to myAttention.
                                if (currPage==1){
                                    List<FansDto> invitedUserListStr = friendResultDto.getInvitedUserListX();
                                    myInterest = new ArrayList<>();
                                    for (FansDto myAttentionDto:invitedUserListStr){
                                        InviteFriendsData positionInviteFriendsData1 = new InviteFriendsData(myAttentionDto);
                                        myInterest.add(positionInviteFriendsData1);
                                    }
                                    // The heading of the second list is hidden when it has no
                                    // entries.
                                    viewBinding.tipMyInterest.setVisibility(myInterest.size()==0 ? View.GONE : View.VISIBLE);
                                    mInterestPersonAdapter.update(myInterest);

                                    myAttention  = new ArrayList<>();

                                }
                                //是否没有更多数据
                                if (friendResultDto.getMyAttentionX().size()==0){
                                    // The empty view appears only when page 1 brought no attention
                                    // entries and no invited users. For example, page 1 with 0
                                    // attention entries but 3 invited users hides it. Either way,
                                    // an empty page stops further load-more.
                                    if (currPage==1 && myInterest.size() == 0){
                                        viewBinding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                                        viewBinding.layoutEmpty.nullText.setText("你还没有关注的人或者粉丝哦，先去关注一些达人吧");
                                        viewBinding.layoutEmpty.nullIcon.setImageResource(R.mipmap.quwufenlei_null_icon);
                                    }else {
                                        viewBinding.layoutEmpty.getRoot().setVisibility(View.GONE);
                                    }
                                    viewBinding.myFriendsRecyclerview.setHasMore(false);
                                }else{
                                    // Any non-empty page keeps load-more on, even a short one. A
                                    // page of 4 items leaves it on, and the next request,
                                    // returning 0, turns it off.
                                    viewBinding.myFriendsRecyclerview.setHasMore(true);
                                }
                                // Each FansDto becomes a row and is appended, and the adapter
                                // always receives the full accumulated list rather than just the
                                // new page.
                                List<FansDto> myAttentionStr = friendResultDto.getMyAttentionX();
                                List<InviteFriendsData> myAttentions = new ArrayList<>();
                                for (FansDto myAttentionDto:myAttentionStr){
                                    myAttentions.add(new InviteFriendsData(myAttentionDto));
                                }
                                myAttention.addAll(myAttentions);
                                mFriendsAdapter.update(myAttention);
                                // Ends the footer's loading state so the next load-more can fire.
                                viewBinding.myFriendsRecyclerview.setPullLoadMoreCompleted();
                                break;

                            case -2:
                                // A session status opens the login screen and closes this one.
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;

                            case 1001:
                                showToast(R.string.team_disbanded);
                                // Disbanded team (1001) or removed member (1003) closes the screen
                                // with result code 1 for the caller.
                                setResult(1);
                                finish();
                                break;
                            case 1003:
                                showToast(R.string.team_you_are_fired);
                                setResult(1);
                                finish();
                                break;

                            default:
                                // Shows the server's message and ends the footer's loading state.
                                // currPage stays at the page that was requested.
                                showToast(responseBody.getYfy_check().getDesc());
                                viewBinding.myFriendsRecyclerview.setPullLoadMoreCompleted();
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures show a toast and clear the footer's loading
                        // state. currPage keeps the value it was already advanced to.
                        DebugLog.e("InviteFriendsActivity->onError:"+e.getMessage());
                        showToast(e.getMessage());
                        viewBinding.myFriendsRecyclerview.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    /**
     * Sends group_id = team id and be_invite_id = the chosen person's id in the same header/body
     * envelope and "yfy_data" field as the list request.
     */
    private void postInvite(InviteFriendsData positionInviteFriendsData) {
        InvitedTeamMemberDto member = new InvitedTeamMemberDto();
        member.setGroup_id(fromTeamDto.getId());
        member.setBe_invite_id(positionInviteFriendsData.getId());
        RequestDto request = new RequestDto();
        request.setYfy_header(getHeadEntity());
        request.setYfy_body(member);
        HashMap<String, String> stringMap = new HashMap<>();
        DebugLog.i("InviteFriendsActivity->邀请请求体:"+JsonUtils.getJsonFromObject(request));
        stringMap.put("yfy_data",JsonUtils.getJsonFromObject(request));
        ApiManager.getLoginApi().invitedTeamMember(stringMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<String> responseBody) {
                        DebugLog.i("InviteFriendsActivity->onNext:"+responseBody.toString());


                        switch (responseBody.getYfy_check().getStatus()) {
                            case 0:
                                // After the server accepts the invite, reads the logged-in user's
                                // stored record as a Single on the io scheduler. Its name and
                                // avatar are needed for the IM message.
                                userInfoDataResultDao.findUserInfoDataResult()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new SingleObserver<UserInfoDataResult>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                compositeDisposable.add(d);
                                            }

                                            @Override
                                            public void onSuccess(UserInfoDataResult userInfoDataResult) {
                                                DebugLog.i("数据库提取登录者信息："+userInfoDataResult.toString());
                                                // The message carries team id and name, sender id
                                                // from setting, sender name and avatar from the
                                                // database, recipient id, the current unix time and
                                                // message type 1. The text passed alongside joins
                                                // the sender name, the invitee name and the team
                                                // name.
                                                CustomInviteImMsg customImMsg = new CustomInviteImMsg();
                                                customImMsg.setGroupId(fromTeamDto.getId());
                                                customImMsg.setGroupName(fromTeamDto.getTeamName());
                                                customImMsg.setFromUser(setting.getUserId());
                                                customImMsg.setFromUserName(userInfoDataResult.getName());
                                                customImMsg.setFromUserIcon(userInfoDataResult.getHeadPortrait());
                                                customImMsg.setToUser(positionInviteFriendsData.getId());
                                                customImMsg.setAddTime(DateHelper.getUnixTime());
                                                customImMsg.setMsgTpye(1);
                                                TIMCustonMessenger.sendCustomIm(customImMsg, userInfoDataResult.getName()+"邀请"+positionInviteFriendsData.getName()+"加入"+fromTeamDto.getTeamName()+"小队");
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                showToast(e.getMessage());
                                                DebugLog.e("InviteFriendsActivity->onError:"+e.toString());
                                            }
                                        });
                                break;

                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;

                            case 1001:
                                showToast(R.string.team_disbanded);
                                setResult(1);
                                finish();
                                break;

                            // Unlike the other exit codes, a full team closes the screen with
                            // RESULT_OK.
                            case 1002:
                                // The team has no free places.
                                showToast(R.string.team_full_of_people);
                                setResult(RESULT_OK);
                                finish();
                                break;

                            case 1003:
                                showToast(R.string.team_you_are_fired);
                                setResult(1);
                                finish();
                                break;

                            default:
                                // This screen has no footer state to reset for invites, so unknown
                                // codes only show the server's description.
                                showToast(responseBody.getYfy_check().getDesc());
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failure of the invite call: the row keeps its invited
                        // flag from the click handler.
                        showToast(e.getMessage());
                        DebugLog.e("InviteFriendsActivity->onError:"+e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next response rebuild both lists instead of appending.
        currPage = 1;
        fetchFriendsList();
    }

    @Override
    public void onLoadMore() {
        // Incremented before fetching. After page 1, the first load-more requests page 2, the next
        // page 3, and so on.
        currPage++;
        fetchFriendsList();
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered for clicks, in initListener.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        // The layout resource returned to BaseDatabindActivity for this screen; viewBinding is
        // typed as ActivityInviteFriendBinding.
        return R.layout.activity_invite_friend;
    }
}
