/*
 * Builds a screen listing team invitations and join requests by merging two sources into one list.
 * One source is the custom invite messages in GlobalVariable's in-memory list; the other is the
 * group pendency items the presenter delivers through onGetGroupManageMessage. An accept or refuse
 * on a row goes one of two ways: an invite row goes to the IM SDK alone, while a pendency row goes
 * through the server's add-member API first and is then accepted or refused in IM. Outcomes are
 * persisted to the invite-message database, and for pendency rows a custom IM reply is sent to the
 * applicant. All handlers share groupFutureList, whose indices are the adapter positions, and hand
 * it back to the adapter after each change.
 */
package com.ixdavo.infuneye.ui.me.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.constant.GlobalVariable;
import com.ixdavo.infuneye.databinding.ActivityCommentListBinding;
import com.ixdavo.infuneye.db.UserInfoDataResultDao;
import com.ixdavo.infuneye.db.UserInfoDatabase;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.entity.NullableData;
import com.ixdavo.infuneye.entity.UserInfoDataResult;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.tencentQcloudIM.CustomInviteImMsg;
import com.ixdavo.infuneye.tencentQcloudIM.db.CustomInviteImMsgDao;
import com.ixdavo.infuneye.tencentQcloudIM.db.CustomInviteImMsgDatabase;
import com.ixdavo.infuneye.tencentQcloudIM.presenter.GroupManagerPresenter;
import com.ixdavo.infuneye.tencentQcloudIM.ui.GroupManageMessageView;
import com.ixdavo.infuneye.tencentQcloudIM.util.TIMCustonMessenger;
import com.ixdavo.infuneye.ui.activities.activity.MemberDetailActivity;
import com.ixdavo.infuneye.ui.me.adapter.GroupManageAdapter;
import com.ixdavo.infuneye.ui.me.data.AddGroupMemberRequsetBody;
import com.ixdavo.infuneye.ui.me.data.GroupManageData;
import com.ixdavo.infuneye.util.DateHelper;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.util.StringHelper;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.ixdavo.infuneye.widget.DividerLine;
import com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import static com.tencent.imsdk.ext.group.TIMGroupPendencyHandledStatus.HANDLED_BY_SELF;
import static com.tencent.imsdk.ext.group.TIMGroupPendencyHandledStatus.NOT_HANDLED;

/**
 * The pull-load callbacks are implemented, but initView turns refresh and load-more off, so the
 * GroupManageMessageView callbacks are the real input path.
 */
public class TeamStatusActivity extends BaseDatabindActivity<ActivityCommentListBinding> implements PullLoadMoreRecyclerView.PullLoadMoreListener, GroupManageMessageView {


    /**
     * Created in fetchCustomInviteImMsgFromDb rather than initView, with this activity as its
     * view.
     */
    private GroupManagerPresenter presenter;
    private GroupManageAdapter groupManageAdapter;
    /**
     * Holds mixed rows: "fictitious" rows wrap a CustomInviteImMsg, the others wrap a
     * TIMGroupPendencyItem. Each click position and each index-based update below indexes this
     * list directly, so it must stay the same list the adapter was given.
     */
    private List<GroupManageData> groupFutureList = new ArrayList<>();
    private UserInfoDataResultDao userInfoDataResultDao;

    private CustomInviteImMsgDao customInviteImMsgDao;

    /**
     * Passed once to the presenter; since onLoadMore is empty, no second page is ever requested.
     */
    private final int PAGE_SIZE = 20;//每页数量


    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        // Both DAOs must exist before fetchCustomInviteImMsgFromDb runs, because it writes through
        // customInviteImMsgDao via changeCustomInviteImMsgDbState.
        userInfoDataResultDao = UserInfoDatabase.getDatabaseInstance(getApplicationContext()).getUserInfoDataResultDao();
        customInviteImMsgDao = CustomInviteImMsgDatabase.getDatabaseInstance(getApplicationContext()).getCustomInviteImMsgDao();

        // Runs before the adapter is created; the invite rows added here reach the adapter only
        // through the setGroupFutureList calls in fetchIMUserInfo's callbacks.
        fetchCustomInviteImMsgFromDb();

        viewBinding.layoutCommonHeader.tvTitle.setText("参队情况");
        viewBinding.pullLoadMoreRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableRefresh(false);

        viewBinding.pullLoadMoreRecyclerView.setFooterViewText("正在加载...");
        // With no more pages and load-more disabled, the footer text is never shown as a real
        // loading state.
        viewBinding.pullLoadMoreRecyclerView.setHasMore(false);
        viewBinding.pullLoadMoreRecyclerView.setLinearLayout();
        viewBinding.pullLoadMoreRecyclerView.addItemDecoration(new DividerLine());
        viewBinding.pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        groupManageAdapter = new GroupManageAdapter();
        groupManageAdapter.setOnItemClickListener(new GroupManageAdapter.OnItemClickListener() {

            @Override
            public void onItemPositiveClick(Integer position) {
                // A fictitious row is an invitation from another user, so accepting it means
                // applying to join that group by ID with an empty reason.
                GroupManageData data = groupFutureList.get(position);
                if (data.isFictitious()) {
                     /*接受入队邀请，申请进群*/
                    TIMGroupManager.getInstance().applyJoinGroup(data.getCustomInviteImMsg().getGroupId(), "", new TIMCallBack() {
                        @Override
                        public void onError(int errorCode, String errorInfo) {
                            DebugLog.e("TeamStatusActivity->Im申请onError:" + errorCode + "   :" + errorInfo);
                            // The code treats 10013 as "already a member" and 10010 as a disbanded
                            // team; both close the row and persist the message, as accepted and
                            // refused respectively. Any other code only shows a toast and leaves
                            // the row open, so it can be tried again.
                            switch (errorCode) {
                                case 10013:
                                    showToast("你已经是群成员了！");
                                    groupFutureList.get(position).setType(HANDLED_BY_SELF);
                                    groupFutureList.get(position).getCustomInviteImMsg().setAccept(true);
                                    groupManageAdapter.setGroupFutureList(groupFutureList);
                                    List<CustomInviteImMsg> list = new ArrayList<>();
                                    list.add(groupFutureList.get(position.intValue()).getCustomInviteImMsg());
                                    changeCustomInviteImMsgDbState(list, true);
                                    break;
                                case 10010:
                                    showToast(R.string.team_disbanded);
                                    groupFutureList.get(position).setType(HANDLED_BY_SELF);
                                    groupFutureList.get(position).getCustomInviteImMsg().setAccept(false);
                                    groupManageAdapter.setGroupFutureList(groupFutureList);
                                    List<CustomInviteImMsg> list1 = new ArrayList<>();
                                    list1.add(groupFutureList.get(position.intValue()).getCustomInviteImMsg());
                                    changeCustomInviteImMsgDbState(list1, false);
                                    break;
                                default:
                                    showToast("同意错误：" + errorCode + "   :" + errorInfo);
                                    break;
                            }
                        }

                        @Override
                        public void onSuccess() {
                            DebugLog.i("TeamStatusActivity->Im申请onSuccess:");
                            // On success the row is closed as accepted, the adapter is refreshed,
                            // and only this one message is persisted.
                            groupFutureList.get(position).setType(HANDLED_BY_SELF);
                            groupFutureList.get(position).getCustomInviteImMsg().setAccept(true);
                            groupManageAdapter.setGroupFutureList(groupFutureList);

                            List<CustomInviteImMsg> list = new ArrayList<>();
                            list.add(groupFutureList.get(position.intValue()).getCustomInviteImMsg());
                            changeCustomInviteImMsgDbState(list, true);
                        }
                    });
                } else {
                    // Pendency rows are not accepted in IM here; tellServerInvite first asks the
                    // server to add the member and accepts in IM only when the server reports
                    // success.
                    TIMGroupPendencyItem data2 = groupFutureList.get(position).getFutureItem();
                    tellServerInvite(data2, position);
                }
            }

            @Override
            public void onItemNegativeClick(Integer position) {
                // Refusing an invitation is purely local: there is no IM call, just marking the
                // row handled and persisting the message as refused.
                if (groupFutureList.get(position).isFictitious()) {
                    groupFutureList.get(position).setType(HANDLED_BY_SELF);
                    groupFutureList.get(position).getCustomInviteImMsg().setAccept(false);
                    groupManageAdapter.setGroupFutureList(groupFutureList);

                    List<CustomInviteImMsg> list = new ArrayList<>();
                    list.add(groupFutureList.get(position.intValue()).getCustomInviteImMsg());
                    changeCustomInviteImMsgDbState(list, false);
                } else {
                    TIMGroupPendencyItem data = groupFutureList.get(position).getFutureItem();
                    // Unlike the invite branch, this refuses the pending request in IM. onError
                    // closes the row for every error code, not only 10024, so the buttons
                    // disappear even when the refusal did not go through.
                    data.refuse("", new TIMCallBack() {
                        @Override
                        public void onError(int errorCode, String errorInfo) {
                            DebugLog.e("TeamStatusActivity->Im拒绝申请加队onError:" + errorCode + "   :" + errorInfo);
                            if (errorCode == 10024) {
                                showToast("此邀请或者申请请求已经被处理。");
                            }
                            groupFutureList.get(position).setType(HANDLED_BY_SELF);
                            groupManageAdapter.setGroupFutureList(groupFutureList);
                        }

                        @Override
                        public void onSuccess() {
                            DebugLog.i("TeamStatusActivity->Im拒绝申请加队onSuccess:");
                            groupFutureList.get(position).setType(HANDLED_BY_SELF);
                            groupManageAdapter.setGroupFutureList(groupFutureList);
                            // Notifies the applicant with a refusal reply; the row's nickname is
                            // passed so the message text can name the applicant.
                            sendCustomImMain(true, data.getFromUser(), data.getGroupId(), groupFutureList.get(position).getGroupName(), groupFutureList.get(position).getNickName());
                        }
                    });
                }
            }

            @Override
            public void onHeadClick(Integer integer) {
                // Opens the detail page of whoever sent the row's request or invitation, taking
                // the ID from whichever object the row wraps.
                Bundle bundle = new Bundle();
                if (groupFutureList.get(integer).isFictitious()) {
                    bundle.putString("id", groupFutureList.get(integer).getCustomInviteImMsg().getFromUser());
                } else {
                    bundle.putString("id", groupFutureList.get(integer).getFutureItem().getFromUser());
                }
                startActivity(MemberDetailActivity.class, bundle);
            }
        });
        viewBinding.pullLoadMoreRecyclerView.setAdapter(groupManageAdapter);


    }

    @Override
    protected void initListener() {
        // The back arrow is routed through onClick, which finishes the activity.
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);

    }

    /**
     * Despite its name, this reads the shared GlobalVariable list, not the database. It also
     * creates the presenter and triggers the pendency fetch, so it must run after the DAOs are set
     * up.
     */
    private void fetchCustomInviteImMsgFromDb() {
        presenter = new GroupManagerPresenter(this);
        List<CustomInviteImMsg> customInviteImMsgList = GlobalVariable.getCustomInviteImMsgGlobalList();
        List<CustomInviteImMsg> customInviteImMsgsChangeList = new ArrayList<>();
        DebugLog.i("TeamStatusActivity->fetchCustomInviteImMsgFromDb打印数量:" + customInviteImMsgList.size());
        for (CustomInviteImMsg msg : customInviteImMsgList) {
            DebugLog.i("TeamStatusActivity->fetchCustomInviteImMsgFromDb详情:" + msg.toString());
            // Messages whose addTime is 0 are skipped entirely: they are neither shown nor written
            // back.
            if (msg.getAddTime() != 0) {
                // Messages the current user sent are hidden. A row's type is fixed now from
                // isCompleted, before the database update below flags the same object completed,
                // so a new message still shows as NOT_HANDLED on this visit.
                if (!msg.getFromUser().equals(setting.getUserId())) {
                    groupFutureList.add(new GroupManageData(msg, msg.isCompleted() ? HANDLED_BY_SELF : NOT_HANDLED));
                }
                // Every message with a nonzero time and a type other than 1 is queued, including
                // ones sent by the current user. They are then marked completed and accepted
                // together.
                if (msg.getMsgTpye() != 1) {
                    customInviteImMsgsChangeList.add(msg);
                }
            }
        }

        // The request is asynchronous; its results come back in onGetGroupManageMessage and are
        // appended after the invite rows already in the list.
        presenter.getGroupManageMessage(PAGE_SIZE);

        // If the list is empty, changeCustomInviteImMsgDbState does nothing.
        changeCustomInviteImMsgDbState(customInviteImMsgsChangeList, true);

    }

    /**
     * Loads the current user's stored profile on the io thread, then builds the reply on the main
     * thread: fromUser is the current user, toUser is formUser (the applicant), and msgTpye is 3
     * for a refusal and 2 for an acceptance. The toUser parameter is only display text, never a
     * recipient.
     */
    private void sendCustomImMain(boolean isRefuse, String formUser, String groupId, String groupName, String toUser) {
        userInfoDataResultDao.findUserInfoDataResult().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<UserInfoDataResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(UserInfoDataResult userInfoDataResult) {
                CustomInviteImMsg customInviteImMsg = new CustomInviteImMsg();
                customInviteImMsg.setGroupId(groupId);
                customInviteImMsg.setGroupName(groupName);
                customInviteImMsg.setFromUser(setting.getUserId());
                customInviteImMsg.setFromUserName(userInfoDataResult.getName());
                customInviteImMsg.setFromUserIcon(userInfoDataResult.getHeadPortrait());
                customInviteImMsg.setToUser(formUser);
                customInviteImMsg
                        .setAddTime(DateHelper.getUnixTime());
                customInviteImMsg.setMsgTpye(isRefuse ? 3 : 2);
                String type = isRefuse ? "拒绝" : "同意";
                DebugLog.i("TeamStatusActivity->onSuccess:开始发送！！！");
                // Callers pass the row's nickname here. When StringHelper.isEmpty reports it
                // empty, the text addresses the recipient in second person; otherwise it names
                // that person.
                if (StringHelper.isEmpty(toUser)) {
                    TIMCustonMessenger.sendCustomIm(customInviteImMsg, userInfoDataResult.getName() + type + "你加入" + groupName + "小队");
                } else {
                    TIMCustonMessenger.sendCustomIm(customInviteImMsg, userInfoDataResult.getName() + type + toUser + "加入" + groupName + "小队");
                }
            }

            // A failed profile lookup is swallowed, so no reply message is sent at all.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Marks every message in the list completed with the given accept flag on the calling thread,
     * then inserts the whole list with one DAO call. Rows wrapping these same objects therefore
     * see the new flags at once, before the write ends, and an empty list skips both steps.
     */
    private void changeCustomInviteImMsgDbState(List<CustomInviteImMsg> customInviteImMsgsChangeList, boolean accept) {
        if (customInviteImMsgsChangeList.size() > 0) {
            for (CustomInviteImMsg msg : customInviteImMsgsChangeList) {
                msg.setCompleted(true);
                msg.setAccept(accept);
            }

            // Wrapping the list in just and flatMap places the DAO call inside the chain, so
            // subscribeOn(io) moves the insert off the main thread; the returned row IDs are only
            // logged.
            Observable.just(customInviteImMsgsChangeList).flatMap(new Function<List<CustomInviteImMsg>, ObservableSource<List<Long>>>() {
                @Override
                public ObservableSource<List<Long>> apply(List<CustomInviteImMsg> customInviteImMsgs) throws Exception {
                    return Observable.just(customInviteImMsgDao.insertCustomInviteImMsgList(customInviteImMsgs));
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Long>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(List<Long> aLong) {
                            DebugLog.i("TeamStatusActivity->自定义消息保存数据库onNext:");
                        }

                        @Override
                        public void onError(Throwable e) {
                            DebugLog.e("TeamStatusActivity->自定义消息保存数据库onError:" + e.toString());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @SuppressLint("CheckResult")
    private void tellServerInvite(TIMGroupPendencyItem item, int position) {
        String groupId = item.getGroupId();
        String memberAccount = item.getFromUser();
        RequestDto requestDto = new RequestDto();
        requestDto.setYfy_header(getHeadEntity());
        AddGroupMemberRequsetBody body = new AddGroupMemberRequsetBody();
        body.setGroupId(groupId);
        body.setMemberAccount(memberAccount);
        requestDto.setYfy_body(body);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        String jsonForm = JsonUtils.getJsonFromObject(requestDto);
        DebugLog.i("TeamStatusActivity->告诉服务器拉人进小队请求体:" + jsonForm);
        hashMap.put("yfy_data", jsonForm);
        ApiManager.getImApi().addGroupMember(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponseBody<CodeResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(ApiResponseBody<CodeResult> codeResultApiResponseBody) {

                DebugLog.i("TeamStatusActivity->onNext:" + codeResultApiResponseBody.toString());
                boolean needAttendWork = false;//是否需要拒绝申请
                // Status 0 closes the row, sends the approval reply and accepts in IM, while -2
                // sends the user to login and closes this screen. For 1001 the row is closed here
                // and the request refused; for 1002 the request is refused but the row closes only
                // if the refusal succeeds. Any other status refuses only when its description
                // contains the "already in the team" phrase, and always shows that description.
                switch (codeResultApiResponseBody.getYfy_check().getStatus()) {
                    case 0://成功
                        groupFutureList.get(position).setType(HANDLED_BY_SELF);
                        // This is the only place firstHandle is set, and only for rows the server
                        // approved.
                        groupFutureList.get(position).setFirstHandle(true);
                        groupManageAdapter.setGroupFutureList(groupFutureList);
                        // Both results of the IM accept are ignored; the row was already closed
                        // before the call.
                        item.accept("", new TIMCallBack() {
                            @Override
                            public void onError(int errorCode, String errorInfo) {

                            }

                            @Override
                            public void onSuccess() {

                            }
                        });

                        DebugLog.i("TeamStatusActivity->onNext调用发个自定义消息给申请人告诉他被同意了:");
                        // The reply goes out without waiting for the IM accept to finish.
                        sendCustomImMain(false, memberAccount, groupId, groupFutureList.get(position).getGroupName(), groupFutureList.get(position).getNickName());

                        break;
                    case -2://未登录
                        startActivity(LoginActivity.class, null);
                        finish();
                        break;
                    case 1001://小队已经解散
                        showToast(R.string.team_disbanded);
                        groupFutureList.get(position).setType(HANDLED_BY_SELF);
                        groupManageAdapter.setGroupFutureList(groupFutureList);
                        needAttendWork = true;
                        break;
                    case 1002://人群爆满
                        showToast(R.string.team_full_of_people);
                        needAttendWork = true;
                        break;
                    default:
                        needAttendWork = codeResultApiResponseBody.getYfy_check().getDesc().contains("该用户已经在小队中");
                        showToast(codeResultApiResponseBody.getYfy_check().getDesc());
                        break;
                }
                // Despite its name, this flag means "refuse the pending IM request", as its own
                // comment says.
                if (needAttendWork) {
                    /*拒绝申请*/
                    TIMGroupPendencyItem data = groupFutureList.get(position).getFutureItem();
                    // Unlike the negative-click path, onError here closes the row only for 10024;
                    // any other error leaves it open.
                    data.refuse("", new TIMCallBack() {
                        @Override
                        public void onError(int errorCode, String errorInfo) {
                            DebugLog.e("TeamStatusActivity->Im拒绝申请加队onError:" + errorCode + "   :" + errorInfo);
                            if (errorCode == 10024) {
                                showToast("此邀请或者申请请求已经被处理。");
                                groupFutureList.get(position).setType(HANDLED_BY_SELF);
                                groupManageAdapter.setGroupFutureList(groupFutureList);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            DebugLog.i("TeamStatusActivity->Im拒绝申请加队onSuccess:");
                            groupFutureList.get(position).setType(HANDLED_BY_SELF);
                            groupManageAdapter.setGroupFutureList(groupFutureList);
                            sendCustomImMain(true, data.getFromUser(), data.getGroupId(), groupFutureList.get(position).getGroupName(), groupFutureList.get(position).getNickName());
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network or parsing failure only shows a toast and leaves the row unchanged, so
                // the user can try again.
                DebugLog.e("TeamStatusActivity->onError:" + e.toString());
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh only stops the indicator; nothing is reloaded.
        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public void onGetGroupManageMessage(List<TIMGroupPendencyItem> timGroupPendencyItemList) {
        List<GroupManageData> groupManageDataList = new ArrayList<>();
        for (TIMGroupPendencyItem item : timGroupPendencyItemList) {
            groupManageDataList.add(new GroupManageData(item));
        }
        groupFutureList.addAll(groupManageDataList);
        if (groupFutureList.size() == 0) {
            NullableData nullableData = new NullableData(R.mipmap.quwufenlei_null_icon, "暂无更多数据哦");
            viewBinding.pullLoadMoreRecyclerView.setNullableData(nullableData);
        } else {
            viewBinding.pullLoadMoreRecyclerView.setNullableData(null);
        }
        fetchIMUserInfo(groupFutureList);

        //按添加时间倒序排列，群未决项的时间为秒，需换算成毫秒
        Collections.sort(groupFutureList, new Comparator<GroupManageData>() {
            @Override
            public int compare(GroupManageData o1, GroupManageData o2) {
                long o1SortBy;
                long o2SortBy;
                // Example: a pendency row with addTime 1000 gets key 1,000,000; an invite with
                // addTime 999,999 gets key 999,999, so the pendency row sorts first (-1).
                if (o1.isFictitious()) {
                    o1SortBy = o1.getCustomInviteImMsg().getAddTime();
                } else {
                    o1SortBy = o1.getFutureItem().getAddTime() * 1000L;
                }
                if (o2.isFictitious()) {
                    o2SortBy = o2.getCustomInviteImMsg().getAddTime();
                } else {
                    o2SortBy = o2.getFutureItem().getAddTime() * 1000L;
                }
                if (o1SortBy > o2SortBy) {
                    return -1;
                } else if (o1SortBy == o2SortBy) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });

    }

    @Override
    public void onGetGroupManageLastMessage(TIMGroupPendencyItem item, long unReadCnt) {
    }

    /**
     * Builds two ID lists: userPersonal holds the sender of every pendency row, and users holds
     * every pendency row's group ID plus the group ID of each invite whose groupName is the empty
     * string. The two IM lookups run independently, and each refreshes the adapter on success or
     * failure, so the adapter is set twice. Invite rows get no profile lookup because they already
     * carry the sender's name and icon.
     */
    private void fetchIMUserInfo(List<GroupManageData> timUserProfileList) {
        List<String> users = new ArrayList<>();
        List<String> userPersonal = new ArrayList<>();
        for (GroupManageData timGroupPendencyItem : timUserProfileList) {
            if (timGroupPendencyItem.isFictitious()) {
                CustomInviteImMsg customInviteImMsg = timGroupPendencyItem.getCustomInviteImMsg();
                if (customInviteImMsg.getGroupName().equals("")) {
                    users.add(customInviteImMsg.getGroupId());
                }
            } else {
                userPersonal.add(timGroupPendencyItem.getFutureItem().getFromUser());
                users.add(timGroupPendencyItem.getFutureItem().getGroupId());
            }
        }

        TIMFriendshipManager.getInstance().getUsersProfile(userPersonal, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                // Even on failure the adapter is given the list, so rows still appear, without
                // nicknames or faces.
                DebugLog.i("TeamStatusActivity->onError:getUsersProfile failed: " + code + " desc");
                groupManageAdapter.setGroupFutureList(groupFutureList);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                for (TIMUserProfile infoIm : timUserProfiles) {
                    // Each returned profile is compared with every row, so all pendency rows from
                    // the same sender get its nickname and face.
                    for (int i = 0; i < groupFutureList.size(); i++) {
                        if (!groupFutureList.get(i).isFictitious()) {
                            if (groupFutureList.get(i).getFutureItem().getFromUser().equals(infoIm.getIdentifier())) {
                                groupFutureList.get(i).setNickName(infoIm.getNickName());
                                groupFutureList.get(i).setFaceUrl(infoIm.getFaceUrl());
                            }
                        }
                    }
                }

                groupManageAdapter.setGroupFutureList(groupFutureList);
            }
        });

        TIMGroupManagerExt.getInstance().getGroupPublicInfo(users, new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
            @Override
            public void onError(int code, String desc) {
                DebugLog.i("TeamStatusActivity->onError:get gruop list failed: " + code + " desc" + desc);
                groupManageAdapter.setGroupFutureList(groupFutureList);
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfo> timGroupDetailInfoList) {
                for (TIMGroupDetailInfo infoIm : timGroupDetailInfoList) {
                    for (int i = 0; i < groupFutureList.size(); i++) {
                        if (!groupFutureList.get(i).isFictitious()) {
                            // For pendency rows the name is stored on the row itself, while for
                            // invite rows it is written into the wrapped message, which is also
                            // what the empty-name check in this method reads.
                            if (groupFutureList.get(i).getFutureItem().getGroupId().equals(infoIm.getGroupId())) {
                                groupFutureList.get(i).setGroupName(infoIm.getGroupName());
                            }
                        } else {
                            if (groupFutureList.get(i).getCustomInviteImMsg().getGroupId().equals(infoIm.getGroupId())) {
                                groupFutureList.get(i).getCustomInviteImMsg().setGroupName(infoIm.getGroupName());
                            }
                        }
                    }
                }
                groupManageAdapter.setGroupFutureList(groupFutureList);
            }
        });
    }
}
