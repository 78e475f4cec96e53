/*
 * Shows a team's members in a swipeable list, with the captain in a header row and the current
 * user's own entry in a footer, and lets the user leave, disband the team or remove members.
 * initView reads the team and the end flag from the intent, then checkIsTeamLeader loads the
 * stored user record, decides leadership, builds the header and adapter, and only then calls
 * getData, so the adapter exists before member data arrives. dataList is shared by the network
 * callbacks, the adapter and the click handlers, which index into it by position. Leaving and
 * disbanding share apiResponseBodyObserver, which closes the screen when it ends, while member
 * removal has its own observer that keeps the screen open. Requests run on the io scheduler,
 * results are handled on the main thread, and each subscription goes into compositeDisposable.
 */
package com.ixdavo.infuneye.ui.activities.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.constant.GlobalVariable;
import com.ixdavo.infuneye.databinding.ActivityMemberlistBinding;
import com.ixdavo.infuneye.db.UserInfoDataResultDao;
import com.ixdavo.infuneye.db.UserInfoDatabase;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.ExitTeamByidDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.entity.TeamMemberResposeBody;
import com.ixdavo.infuneye.entity.TeamMemberResposeBody.TeamMemberVOListBean;
import com.ixdavo.infuneye.entity.UserInfoDataResult;
import com.ixdavo.infuneye.interfaces.DialogConfirmListener;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.tencentQcloudIM.activity.ChatActivity;
import com.ixdavo.infuneye.ui.activities.adapter.MemberAdapter;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.ImageLoader;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.ixdavo.infuneye.widget.AlertDialogUtils;
import com.tencent.imsdk.TIMConversationType;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 成员列表
 */
public class MemberListActivity extends BaseDatabindActivity<ActivityMemberlistBinding> {
	/**
	 * Request code for opening the team detail screen; onActivityResult closes this screen only
	 * when that request returns result code 1.
	 */
	private static final int REQUEST_TEAM_DETAIL = 1009;
	/**
	 * Only read in this class, so it stays 1 and every load replaces dataList instead of appending
	 * to it.
	 */
	private int                         pageIndex    = 1;
	/**
	 * Created in checkIsTeamLeader's success callback, so it is null until the stored user record
	 * has loaded.
	 */
	private MemberAdapter               mAdapter;
	//当前用户是否为队长
	private boolean isTeamLeader = false;
	//小队信息
	private TeamDto fromTeamDto;
	private UserInfoDataResultDao userInfoDataResultDao;
	/**
	 * Null until the database lookup succeeds; the swipe and item click handlers read it, and they
	 * are attached only after it is set.
	 */
	private UserInfoDataResult meInfoDataResult;
	/**
	 * Same list and order as given to the adapter, so positions from adapter callbacks are used
	 * directly as indexes here.
	 */
	private List<TeamMemberVOListBean> dataList = new ArrayList<>();
	/**
	 * Intent extra; when true the screen is read-only: the right title text is cleared, no swipe
	 * menus are built and the group chat opens without input.
	 */
	public static final String KEY_ACTIVITY_END="KEY_ACTIVITY_END";
	/**
	 * Built in initView and shared by the exit and disband requests.
	 */
	private Observer<ApiResponseBody<CodeResult>> apiResponseBodyObserver;
	private boolean isActivityEnd=false;


	/**
	 * Adds one right-side remove item, sized to the dp80 dimension and as tall as the row, to each
	 * row whose view type is not 1, unless the team has ended.
	 */
	private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
		@Override
		public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
			if (viewType != 1 && !isActivityEnd) {
				int width = getResources().getDimensionPixelSize(R.dimen.dp80);
				SwipeMenuItem item = new SwipeMenuItem(mContext)
						.setBackground(R.color.red)
						.setText("\u79fb\u9664\u6210\u5458")
						.setTextColor(Color.WHITE)
						.setWidth(width)
						.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
				rightMenu.addMenuItem(item);
			}
		}
	};
	private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
		@Override
		public void onItemClick(SwipeMenuBridge menuBridge) {
			// Closes the menu before any request so the row slides back whatever the outcome.
			menuBridge.closeMenu();

			int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
			int adapterPosition = menuBridge.getAdapterPosition(); // list中的position。
			int menuPosition = menuBridge.getPosition(); // menu的position。

			// 左侧菜单。
			if (direction == 1) {
				// Direction 1 is the left menu and -1 the right; this branch only toasts the list
				// and menu positions.
				Toast.makeText(mContext, "list\u7b2c" + adapterPosition + "; \u5de6\u4fa7\u83dc\u5355\u7b2c" + menuPosition, Toast.LENGTH_SHORT).show();
			} else if (direction == -1) { // 右侧菜单。
				// Compares the stored user's id with the row's member id so the leader cannot
				// remove their own row; any other row triggers the removal request.
				if (meInfoDataResult.getId().equals(dataList.get(adapterPosition).getMemberId())) {
					showToast("\u65e0\u6cd5\u79fb\u9664\u81ea\u5df1.");
				} else {
					pushRemoveMember(dataList.get(adapterPosition).getMemberId());
				}
			}
		}
	};

	@Override
	public void initView() {

		// The DAO must be ready before checkIsTeamLeader queries it below.
		userInfoDataResultDao = UserInfoDatabase.getDatabaseInstance(getApplicationContext()).getUserInfoDataResultDao();
		viewBinding.topBar.tvTitle.setText("\u6210\u5458\u5217\u8868");
		viewBinding.topBar.rightText.setText("\u9000\u51fa");
		// The "bean" extra must be present, since its captain id is read just below.
		fromTeamDto = (TeamDto) getIntent().getSerializableExtra("bean");
		isActivityEnd=getIntent().getBooleanExtra(KEY_ACTIVITY_END,false);
		if (isActivityEnd){
			viewBinding.topBar.rightText.setText("");
		}
		// Starts the asynchronous chain that builds the list and then loads members.
		checkIsTeamLeader(fromTeamDto.getCaptainId());
		apiResponseBodyObserver = new Observer<ApiResponseBody<CodeResult>>() {

			@Override
			public void onSubscribe(Disposable d) {
				compositeDisposable.add(d);
			}

			@Override
			public void onNext(ApiResponseBody<CodeResult> value) {
				DebugLog.i("MemberListActivity->onNext:"+value.toString());
				// Status 0 is success, -2 sends the user to login, 1001 and 1003 close the screen
				// with RESULT_OK, and any other status shows the server's description.
				switch (value.getYfy_check().getStatus()) {
					case 0:
						// Only a member who left, not a leader who disbanded, drops this team id
						// from the global applying set.
						if (!isTeamLeader){
							GlobalVariable.removeApplyingTeamids(fromTeamDto.getId());
						}
						showToast(value.getYfy_check().getDesc());
						// The screen is not closed here; onComplete, which follows onNext when the
						// stream ends, does that.
						setResult(RESULT_OK);
						break;
					case -2:
						startActivity(LoginActivity.class, null);
						finish();
						break;
					case 1001:
						showToast(R.string.team_disbanded);
						setResult(RESULT_OK);
						finish();
						break;
					case 1003:
						showToast(R.string.team_you_are_fired);
						setResult(RESULT_OK);
						finish();
						break;
					default:
						showToast(value.getYfy_check().getDesc());
						break;
				}
			}

			@Override
			public void onError(Throwable e) {
				DebugLog.e("MemberListActivity->onError:"+e.toString());
				showToast(e.getMessage());
				// Routes errors through onComplete so a failed exit or disband also closes the
				// screen.
				onComplete();
			}

			@Override
			public void onComplete() {
				// Runs after every response, so even a default-status toast is followed by closing
				// the screen.
				finish();
			}
		};

	}

	private void getData() {

		RequestDto request = new RequestDto();
		CommonParamsDto params = new CommonParamsDto();
		params.setTeamId(fromTeamDto.getId());
		params.setPageNo(pageIndex);
		// A single page of at most 9999 members is requested.
		params.setPageSize(9999);
		request.setYfy_header(getHeadEntity());
		request.setYfy_body(params);
		Map<String, String> map = new HashMap<>();
		// The header from getHeadEntity and the body are serialized together to JSON and sent as
		// one form field, yfy_data; every request in this class uses this shape.
		map.put("yfy_data", JsonUtils.getJsonFromObject(request));
		DebugLog.i("MemberListActivity->getData\u8bf7\u6c42\u4f53:"+JsonUtils.getJsonFromObject(request));
		ApiManager.getGoodsApi().searchTeamMemberById(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ApiResponseBody<TeamMemberResposeBody>>() {

					@Override
					public void onSubscribe(Disposable d) {
						compositeDisposable.add(d);
					}

					@Override
					public void onNext(ApiResponseBody<TeamMemberResposeBody> value) {
						DebugLog.i("MemberListActivity->onNext:"+value.toString());
						switch (value.getYfy_check().getStatus()) {
							case 0:
								TeamMemberResposeBody responseData = value.getResponseData(TeamMemberResposeBody.class);

								// With pageIndex at 1 a fresh list replaces the old one, so
								// reloading never duplicates rows.
								if (pageIndex == 1) {
									dataList = new ArrayList<>();
								}
								dataList.addAll(responseData.getTeamMemberVOList());
								mAdapter.updateData(dataList);

								// Fills the footer from the row whose member id equals the
								// settings user id; if no row matches, the footer keeps its
								// previous content.
								for (TeamMemberVOListBean teamMemberVOListBean : dataList) {
									if (teamMemberVOListBean.getMemberId().equals(setting.getUserId())) {
										viewBinding.memberFooter.tvName.setText(teamMemberVOListBean.getMemberName());
										viewBinding.memberFooter.tvShareCount.setText(teamMemberVOListBean.getUserGoodsShareNumber() + "\u6b21\u5206\u4eab");
										ImageLoader.getInstance().displayCircleCropTransform(teamMemberVOListBean.getMemberHeadPortrait(), viewBinding.memberFooter.imgUserIcon, R.mipmap.default_protrait,
												R.mipmap.default_protrait);
									}
								}
								break;
							case -2:
								startActivity(LoginActivity.class, null);
								finish();
								break;
							default:
								showToast(value.getYfy_check().getDesc());
								break;
						}
					}

					@Override
					public void onError(Throwable e) {
						DebugLog.e("MemberListActivity->onError:"+e.toString());
						// Unlike the shared observer, a failed load only shows a toast and leaves
						// the screen open.
						showToast(e.getMessage());
					}

					@Override
					public void onComplete() {

					}
				});
	}

	@Override
	protected void initListener() {
		// Clicks on these views are dispatched by id in onClick.
		viewBinding.topBar.tvEx.setOnClickListener(this);
		viewBinding.topBar.ivBack.setOnClickListener(this);
		viewBinding.memberFooter.tvDetail.setOnClickListener(this);
		viewBinding.memberFooter.llChart.setOnClickListener(this);
		viewBinding.memberFooter.llMine.setOnClickListener(this);
	}

	/**
	 * The id passed in is the team's captain id, compared against the stored user's id.
	 */
	private void checkIsTeamLeader(String id) {
		userInfoDataResultDao.findUserInfoDataResult().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
																																	SingleObserver<UserInfoDataResult>() {
			@Override
			public void onSubscribe(Disposable d) {
				compositeDisposable.add(d);
			}

			@Override
			public void onSuccess(UserInfoDataResult value) {
				meInfoDataResult = value;
				isTeamLeader = value.getId().equals(id);
				// The layout manager and header are set before setAdapter below; the header shows
				// the captain from the team object, not from the member list.
				viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
				View member_header = getLayoutInflater().inflate(R.layout.member_header, viewBinding.recyclerView, false);
				ImageView img_user_icon = (ImageView) member_header.findViewById(R.id.img_user_icon);
				TextView tvName = (TextView) member_header.findViewById(R.id.tv_name);
				tvName.setText(fromTeamDto.getCaptainName());
				ImageLoader.getInstance().displayCircleCropTransform(fromTeamDto.getCaptainHeadPortrait(), img_user_icon, R.mipmap.default_protrait,
						R.mipmap.default_protrait);
				viewBinding.recyclerView.addHeaderView(member_header);

				mAdapter = new MemberAdapter();
				// Only a leader of an active team gets swipe removal and a different right title
				// text.
				if (isTeamLeader && !isActivityEnd) {
					viewBinding.topBar.rightText.setText("\u89e3\u6563");
					viewBinding.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
					viewBinding.recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
				}
				// Gives the adapter the current user's id so it can tell which row is the user's
				// own.
				mAdapter.setMyUserId(meInfoDataResult.getId());
				mAdapter.setOnItemClickListener(new MemberAdapter.OnItemClickListener() {
					@Override
					public void onHeadClick(int position) {
						Bundle bundle = new Bundle();
						// The tapped position is used as a dataList index and its member id is
						// passed as "id".
						bundle.putString("id", dataList.get(position).getMemberId());

						startActivity(MemberDetailActivity.class, bundle);
					}

					@Override
					public void onPrivateChatClick(int position) {
						//判断自己的id和点击的是否一样
						if (meInfoDataResult.getId().equals(dataList.get(position).getMemberId())) {
							showToast(R.string.cannotChatSelf);
						} else {
							// The other member's id becomes the peer of a one-to-one C2C
							// conversation.
							String receiverUserId = dataList.get(position).getMemberId();
							ChatActivity.navToChat(mContext, receiverUserId, TIMConversationType.C2C);
						}

					}
				});
				viewBinding.recyclerView.setAdapter(mAdapter);
				// Loaded only now because the member response calls mAdapter.updateData, which
				// needs the adapter built above.
				getData();
			}

			@Override
			public void onError(Throwable e) {
				// On failure no adapter is set and no members are loaded; only a toast appears.
				showToast(e.getMessage());
			}
		});
	}

	//退出时提示
	private void exitConfirmation() {
		// The prompt depends on leadership: on confirm a leader disbands the team and any other
		// member exits it.
		String word = isTeamLeader ? "\u7531\u4e8e\u60a8\u662f\u961f\u957f\uff0c\u9000\u51fa\u5c06\u89e3\u6563\u5c0f\u961f\uff0c\u662f\u5426\u89e3\u6563\u5c0f\u961f\uff1f" : "\u662f\u5426\u9000\u51fa\u5c0f\u961f\uff1f";
		new AlertDialogUtils(mContext).show(word, new DialogConfirmListener() {
			@Override
			public void onConfirm() {
				if (isTeamLeader) {
					pushDisBandedTeamByid();
				} else {
					pushExitTeamByid();
				}
			}
		});
	}

	/**
	 * Exit sends only the team id; pushRemoveMember uses the same endpoint and DTO with a user id
	 * added.
	 */
	private void pushExitTeamByid() {

		RequestDto request = new RequestDto();
		Map<String, String> map = new HashMap<>();

		ExitTeamByidDto params = new ExitTeamByidDto();
		params.setTeamId(fromTeamDto.getId());
		request.setYfy_header(getHeadEntity());
		request.setYfy_body(params);
		map.put("yfy_data", JsonUtils.getJsonFromObject(request));

		ApiManager.getGoodsApi().exitTeamByid(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(apiResponseBodyObserver);
	}

	private void pushRemoveMember(String memberId) {

		RequestDto request = new RequestDto();
		Map<String, String> map = new HashMap<>();

		ExitTeamByidDto params = new ExitTeamByidDto();
		params.setTeamId(fromTeamDto.getId());
		params.setUserId(memberId);
		request.setYfy_header(getHeadEntity());
		request.setYfy_body(params);
		DebugLog.i("MemberListActivity->pushRemoveMember\u8bf7\u6c42\u4f53:" + JsonUtils.getJsonFromObject(request));
		map.put("yfy_data", JsonUtils.getJsonFromObject(request));

		ApiManager.getGoodsApi().exitTeamByid(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ApiResponseBody<CodeResult>>() {
					@Override
					public void onSubscribe(Disposable d) {
						compositeDisposable.add(d);
					}

					@Override
					public void onNext(ApiResponseBody<CodeResult> value) {
						DebugLog.i("MemberListActivity->onNext:" + value.toString());
						switch (value.getYfy_check().getStatus()) {
							case 0:
								// isNoDone stops after the first match; for example, with rows A,
								// B, B and memberId B, only index 1 is removed, leaving A, B.
								boolean isNoDone = true;
								for (int i = 0; i < dataList.size(); i++) {
									if ((isNoDone) && (memberId.equals(dataList.get(i).getMemberId()))) {
										//如果去掉这个人
										isNoDone = false;
										showToast("\u79fb\u9664" + dataList.get(i).getMemberName() + "\u6210\u529f");
										// The row is removed locally and the adapter refreshed,
										// with no reload from the server.
										dataList.remove(i);
										mAdapter.updateData(dataList);
									}
								}
								break;
							case 1001:
								showToast(R.string.team_disbanded);
								setResult(RESULT_OK);
								finish();
								break;
							case -2:
								startActivity(LoginActivity.class, null);
								finish();
								break;
							default:
								showToast(value.getYfy_check().getDesc());
								break;
						}
					}

					@Override
					public void onError(Throwable e) {
						DebugLog.e("MemberListActivity->onError:" + e.toString());
						showToast(e.getMessage());
					}

					@Override
					public void onComplete() {

					}
				});
	}


	//解散队伍
	private void pushDisBandedTeamByid() {

		RequestDto request = new RequestDto();
		Map<String, String> map = new HashMap<>();

		// Disbanding sends the team's id and name and reports through the shared observer, which
		// closes the screen.
		CommonParamsDto params = new CommonParamsDto();
		params.setTeamId(fromTeamDto.getId());
		params.setTeamName(fromTeamDto.getTeamName());
		request.setYfy_header(getHeadEntity());
		request.setYfy_body(params);
		DebugLog.i("MemberListActivity:\u89e3\u6563\u8bf7\u6c42\u4f53\uff1a" + JsonUtils.getJsonFromObject(request));
		map.put("yfy_data", JsonUtils.getJsonFromObject(request));
		ApiManager.getGoodsApi().disBandedTeamByid(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(apiResponseBodyObserver);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Closes only when the team detail screen returns result code 1, which differs from
		// RESULT_OK (-1).
		if (requestCode==REQUEST_TEAM_DETAIL&&resultCode==1){
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_ex:
				exitConfirmation();
				break;
			case R.id.tv_detail:
				Bundle bundle = new Bundle();
				bundle.putSerializable("teamBean", fromTeamDto);
				// Opened for a result so onActivityResult can close this screen when the detail
				// screen reports code 1.
				startActivityFroResult(TeamDetailActivity.class, bundle,REQUEST_TEAM_DETAIL);
				break;
			case R.id.ll_chart:
				String teamId = fromTeamDto.getId();
				// The team id serves as the group conversation id; an ended team's chat opens
				// without an input area.
				if (isActivityEnd){
					ChatActivity.navToChatNotInput(this, teamId, TIMConversationType.Group);

				}else{
					ChatActivity.navToChat(this, teamId, TIMConversationType.Group);

				}
				break;
			case R.id.ll_mine:
				Bundle bundle2 = new Bundle();
				// The footer opens the detail screen for the settings user id.
				bundle2.putSerializable("id", setting.getUserId());
				startActivity(MemberDetailActivity.class, bundle2);
				break;
		}
	}

	@Override
	protected int getContentViewId() {
		// Layout bound to viewBinding.
		return R.layout.activity_memberlist;
	}

}
