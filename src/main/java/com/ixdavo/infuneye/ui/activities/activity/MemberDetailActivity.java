/*
 * Shows another user's profile: a header filled from the personal-center endpoint, a two-column
 * staggered grid of that user's goods loaded ten per page, and buttons to follow the user or open
 * a one-to-one chat. initView reads the "id" extra and starts both requests, and each result is
 * applied to the binding on the main thread. The profile result is kept in personalInfoResult, and
 * the follow and message clicks, and handlerFocus, all read it. The grid is backed by
 * iterEntityList, which is paged through pageIndex; the list is updated by likes and by results
 * returned from the detail screen. Every request wraps its body in a RequestDto with
 * getHeadEntity(), sends it as JSON under "yfy_data", and adds its Disposable to
 * compositeDisposable.
 */
package com.ixdavo.infuneye.ui.activities.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityMemberDetailBinding;
import com.ixdavo.infuneye.dto.FocusBody;
import com.ixdavo.infuneye.dto.IntrestDetailDto;
import com.ixdavo.infuneye.dto.LikedBodyDto;
import com.ixdavo.infuneye.dto.MyGoodsRequsetBody;
import com.ixdavo.infuneye.dto.OnlyUserIdDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.entity.ImageSizeData;
import com.ixdavo.infuneye.entity.IterEntity;
import com.ixdavo.infuneye.entity.NullableData;
import com.ixdavo.infuneye.entity.PersonalInfoResult;
import com.ixdavo.infuneye.interfaces.AppBarStateChangeListener;
import com.ixdavo.infuneye.interfaces.DialogConfirmListener;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.tencentQcloudIM.activity.ChatActivity;
import com.ixdavo.infuneye.ui.interesting.activity.IntrestDetailActivity;
import com.ixdavo.infuneye.ui.interesting.adapter.IntersetingRecycleViewAdapter;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.ImageLoader;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.ixdavo.infuneye.widget.AlertDialogUtils;
import com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 他人的个人中心
 */
public class MemberDetailActivity extends BaseDatabindActivity<ActivityMemberDetailBinding> implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * One-based page number sent as pageNo; when it is 1, a successful goods response replaces the
     * list instead of appending to it.
     */
    private int pageIndex = 1;
    /**
     * Id of the profile owner, taken from the "id" intent extra and used by the profile, goods and
     * follow requests.
     */
    private String userId;
    private IntersetingRecycleViewAdapter mAdapter;
    /**
     * Stays null until the first profile response with status 0, so the follow and message clicks
     * check for null before using it.
     */
    private PersonalInfoResult personalInfoResult = null;
    /**
     * This same instance is handed to the adapter, so adding, clearing or editing it and then
     * calling notifyDataSetChanged redraws the grid; it is never reassigned.
     */
    private List<IterEntity> iterEntityList = new ArrayList<>();
    /**
     * Snapshot of the mutual-follow status taken before the follow request; the response callback
     * compares it to decide which label and status to set.
     */
    private int status;
    /**
     * True when the stored user id equals the profile id; it blocks following or messaging
     * oneself.
     */
    private boolean isMe = false;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_member_detail;
    }


    @Override
    public void initView() {
        userId = getIntent().getStringExtra("id");
        // Compared once here; the login check at the bottom-bar step below is a separate test.
        isMe = setting.getUserId().equals(userId);
        fetchPersonaInfo(userId);
        viewBinding.title.setText("用户详情");
        viewBinding.pullLoadMoreRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(true);
        // Loading more is done by pullLoadMoreRecyclerView, so refreshLayout is used only for
        // pull-to-refresh.
        viewBinding.refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        viewBinding.refreshLayout.setEnableNestedScroll(true);//是否启用嵌套滚动
        viewBinding.refreshLayout.setRefreshHeader(new MaterialHeader(this));//设置Material样式
        // The inner list's own pull refresh is off because refreshLayout already handles the pull
        // gesture; only push-to-load stays on.
        viewBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        viewBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        viewBinding.pullLoadMoreRecyclerView.setFooterViewText("正在加载...");
        viewBinding.pullLoadMoreRecyclerView.setStaggeredGridLayout(2);
        viewBinding.pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // Column width is half the screen width minus 18dp. Example: a 1080px screen at density 3
        // gives px1 = 54, so itemWidth = (1080 - 54) / 2 = 513.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int px1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, dm);
        int displayWidth = dm.widthPixels;
        int itemWidth = (displayWidth - px1) / 2;
        mAdapter = new IntersetingRecycleViewAdapter(itemWidth, iterEntityList);
        viewBinding.pullLoadMoreRecyclerView.setAdapter(mAdapter);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        viewBinding.collapsingToolbarLayout.setTitle("");
        // With no login, or on one's own profile, the follow and message bar is hidden and the
        // grid's bottom margin is set to 0 so it reaches the screen bottom.
        if (!setting.isLoginStatu() || setting.getUserId().equals(userId)) {
            viewBinding.llHandler.setVisibility(View.GONE);
            //解决展示用户的瀑布流以下私信及关注的情况下
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewBinding.pullLoadMoreRecyclerView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            viewBinding.pullLoadMoreRecyclerView.setLayoutParams(layoutParams);

        }
        // Runs with pageIndex still 1, so the first successful response clears the list and may
        // show the empty placeholder.
        fetchUserGoods();
    }


    @Override
    protected void initListener() {
        viewBinding.tvFocus.setOnClickListener(this);
        viewBinding.tvMessage.setOnClickListener(this);
        viewBinding.ivBack.setOnClickListener(this);


        // Expanded hides the title and uses white text and a white back icon; collapsed shows the
        // title in black with the dark back icon; any other state changes colours only and leaves
        // visibility as it was.
        viewBinding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    viewBinding.title.setVisibility(View.INVISIBLE);
                    viewBinding.title.setTextColor(Color.WHITE);
                    viewBinding.ivBackIcon.setImageResource(R.mipmap.back_w);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    viewBinding.title.setVisibility(View.VISIBLE);
                    viewBinding.title.setTextColor(Color.BLACK);
                    viewBinding.ivBackIcon.setImageResource(R.mipmap.back_left);
                } else {
                    viewBinding.title.setTextColor(Color.WHITE);
                    viewBinding.ivBackIcon.setImageResource(R.mipmap.back_w);

                }
            }
        });


        mAdapter.setOnItemClickListener(new IntersetingRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // Kept so onActivityResult knows which list entry the detail screen was opened
                // for.
                clickPos = position;
                // Taps on the avatar inside an item are ignored here; any other view in the item
                // opens the detail screen.
                if (view.getId() != R.id.img_user_icon) {
                    Intent intent = new Intent(MemberDetailActivity.this, IntrestDetailActivity.class);
                    intent.putExtra("id", mAdapter.getIterEntity(position).getId());


                    ImageSizeData imageSizeData = mAdapter.getIterEntity(position).getImageSizeData();
                    // If either side is over 5000, the detail screen opens without a
                    // shared-element transition; otherwise the scaled image size and a transition
                    // are passed along.
                    if (imageSizeData.getHeight() > 5000 || imageSizeData.getWidth() > 5000) {
                        startActivityForResult(intent, RESUEST_CODE);
                    } else {
                        //计算真实用于动画图片的height
                        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                        int widthPixels = displayMetrics.widthPixels;
                        // Height of the image when scaled to full screen width. Example: screen
                        // width 1080 and image 800x1200 give 1080 * 1200 / 800 = 1620. The
                        // multiplication comes before the integer division to keep precision.
                        int realHeight = widthPixels * imageSizeData.getHeight() / imageSizeData.getWidth();

                        // A new object carries the original width but the scaled height, so the
                        // source item's ImageSizeData is left unchanged.
                        ImageSizeData realImageSizeData = new ImageSizeData();
                        realImageSizeData.setWidth(imageSizeData.getWidth());
                        realImageSizeData.setHeight(realHeight);
                        realImageSizeData.setResizePic(imageSizeData.getResizePic());
                        intent.putExtra("transitions_img", realImageSizeData);


                        // The item's picture view is the shared element; its transition name comes
                        // from the string resource image_transitions_name.
                        View iv_tupian = view.findViewById(R.id.iv_tupian);
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                MemberDetailActivity.this,
                                iv_tupian,
                                getString(R.string.image_transitions_name));
                        ActivityCompat.startActivityForResult(MemberDetailActivity.this, intent, RESUEST_CODE, optionsCompat.toBundle());
                    }

                }
            }

            @Override
            public void onLikeClick(int postIsLike, int position) {
                if (!setting.isLoginStatu()) {
                    showToast("您当前处于未登录状态，不能点赞哦！");
                    return;
                }
                // A user may not like their own item; this compares the item owner's id, not the
                // profile id.
                if (setting.getUserId().equals(iterEntityList.get(position).getUserId())) {
                    showToast("不能点赞自己的趣物哦！");
                    return;
                }
                String id = iterEntityList.get(position).getId();
                Map<String, String> map = new HashMap<>();
                RequestDto requestDto = new RequestDto();
                requestDto.setYfy_header(getHeadEntity());
                LikedBodyDto requsetBody = new LikedBodyDto();
                requsetBody.setGoodsId(id);
                requsetBody.setLikeNumber(postIsLike);
                requestDto.setYfy_body(requsetBody);
                String jsonFromObject = JsonUtils.getJsonFromObject(requestDto);
                map.put("yfy_data", jsonFromObject);
                DebugLog.i("MemberDetailActivity->onLikeClick请求体:" + jsonFromObject);
                // The local list is changed only after the server answers with status 0, so a
                // failed call leaves the count and icon as they were.
                ApiManager.getGoodsApi().postLikeGoods(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                compositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(ApiResponseBody<CodeResult> codeResultApiResponseBody) {
                                switch (codeResultApiResponseBody.getYfy_check().getStatus()) {
                                    case 0:
                                        boolean isLike = postIsLike == 1;
                                        iterEntityList.get(position).setIsLike(isLike ? "1" : "0");
                                        // Example: likeNumber 5 with postIsLike 1 becomes isLike
                                        // "1" and 6; with any other value it becomes "0" and 4.
                                        int likeNumber = isLike ? iterEntityList.get(position).getLikeNumber() + 1 : iterEntityList.get(position).getLikeNumber() - 1;
                                        iterEntityList.get(position).setLikeNumber(likeNumber);
                                        mAdapter.notifyDataSetChanged();
                                        break;
                                    // Status -2 opens LoginActivity and closes this screen; the
                                    // same handling is used in every request here.
                                    case -2:
                                        startActivity(LoginActivity.class, null);
                                        finish();
                                        break;
                                    default:
                                        showToast(codeResultApiResponseBody.getYfy_check().getDesc());
                                        break;
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network or parsing failures only show the exception message;
                                // list state is not touched.
                                showToast(e.getMessage());
                                DebugLog.e("MemberDetailActivity->onError:" + e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }
        });

        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the refresh header after 1000 ms whether or not the two requests below
                // have finished.
                refreshlayout.finishRefresh(1000);
//                刷新的时候，禁用掉
                refreshlayout.setEnableLoadMore(false);
                // Turns paging back on, because an earlier short page may have called
                // setHasMore(false).
                viewBinding.pullLoadMoreRecyclerView.setHasMore(true);
                viewBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(true);
                // Resetting to page 1 makes the next goods response replace the list rather than
                // append to it.
                pageIndex = 1;
                fetchPersonaInfo(userId);
                fetchUserGoods();
            }
        });
    }

    private int clickPos;
    private static final int RESUEST_CODE = 10099;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the detail screen opened with RESUEST_CODE and returned with RESULT_OK
        // are merged.
        if (resultCode == RESULT_OK && requestCode == RESUEST_CODE) {
            // Skips the merge when the list has been emptied, because clickPos would then point
            // past its end.
            if (iterEntityList.size() > 0) {
                IterEntity iterEntity = iterEntityList.get(clickPos);
                // The detail screen returns its state under "bean". getIsDel of 0 copies the like
                // count and like flag back, and any other value removes the item.
                IntrestDetailDto bean = (IntrestDetailDto) data.getSerializableExtra("bean");
                //           保存当前已经修改过的值
                if (bean.getIsDel() == 0) {
                    iterEntity.setLikeNumber(bean.getLikeNumber());
                    // The detail DTO holds isLike as a number; it is turned into the string form
                    // the list entries use, for example 1 becomes "1".
                    iterEntity.setIsLike(String.valueOf(bean.getIsLike()));
                } else {
                    iterEntityList.remove(clickPos);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Loads the profile header for the given id and stores the result in personalInfoResult for
     * the click handlers.
     */
    private void fetchPersonaInfo(String userId) {
        Map<String, String> map = new HashMap<>();
        RequestDto requestDto = new RequestDto();
        requestDto.setYfy_header(getHeadEntity());
        OnlyUserIdDto onlyUserIdDto = new OnlyUserIdDto();
        onlyUserIdDto.setUserId(userId);
        requestDto.setYfy_body(onlyUserIdDto);

        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getLoginApi().fetchPersonalCenter(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<PersonalInfoResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<PersonalInfoResult> personalInfoResultApiResponseBody) {
                        DebugLog.i("MemberDetailActivity->onNext:" + personalInfoResultApiResponseBody.toString());
                        switch (personalInfoResultApiResponseBody.getYfy_check().getStatus()) {
                            case 0:
                                // Replaces any earlier result, so a pull-to-refresh also refreshes
                                // the follow state used by onClick.
                                personalInfoResult = personalInfoResultApiResponseBody.getResponseData(PersonalInfoResult.class);
                                viewBinding.memberDetailHeader.tvName.setText(personalInfoResult.getUser().getName());
                                viewBinding.memberDetailHeader.tvAttentionNum.setText(personalInfoResult.getUser().getAttentionNumber());
                                viewBinding.memberDetailHeader.tvFansNum.setText(personalInfoResult.getUser().getFollowedNumber());
                                ImageLoader.getInstance().displayCircleCropTransform(personalInfoResult.getUser().getHeadPortrait(), viewBinding.memberDetailHeader.imgUserIcon, R.mipmap.default_protrait, R.mipmap.default_protrait);
                                viewBinding.goodsCount.setText(personalInfoResult.getUser().getGoodsCount());
                                // Mutual status 0 or 2 shows "+ 关注", and any other value shows
                                // "已关注". onClick and handlerFocus use the same 0-or-2 rule.
                                if (personalInfoResult.getUser().getMutualStatus() == 0 || personalInfoResult.getUser().getMutualStatus() == 2) {
                                    viewBinding.tvFocus.setText("+ 关注");
                                } else {
                                    viewBinding.tvFocus.setText("已关注");
                                }
                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            default:
                                showToast(personalInfoResultApiResponseBody.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.e("MemberDetailActivity->onError:" + e.toString());
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Left empty: pulling on the inner list is turned off in initView, and refreshing is handled
     * by refreshLayout's listener.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Requests page pageIndex of the profile owner's goods and either replaces or extends
     * iterEntityList, then releases the load-more footer.
     */
    private void fetchUserGoods() {
        RequestDto requestDto = new RequestDto();
        HashMap<String, String> map = new HashMap<>();
        MyGoodsRequsetBody myGoodsRequsetBody = new MyGoodsRequsetBody();
        myGoodsRequsetBody.setPageNo(String.valueOf(pageIndex));
        // The page size of 10 must match the size < 10 check below, which decides when paging
        // stops.
        myGoodsRequsetBody.setPageSize(String.valueOf(10));
        myGoodsRequsetBody.setUserId(userId);
        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(myGoodsRequsetBody);

        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getGoodsApi().fetchAllGoods(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<List<IterEntity>>>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<List<IterEntity>> listApiResponseBody) {
                        DebugLog.i("MemberDetailActivity->onNext:" + listApiResponseBody.toString());
                        switch (listApiResponseBody.getYfy_check().getStatus()) {
                            case 0:
                                List<IterEntity> data = listApiResponseBody.getResponseListData(new TypeToken<List<IterEntity>>() {
                                }.getType());
                                if (data != null) {
                                    // On page 1 the list is cleared first, and the empty-state
                                    // image and text are set or removed according to whether this
                                    // page has any items.
                                    if (pageIndex == 1) {
                                        iterEntityList.clear();
                                        if (data.size() == 0) {
                                            NullableData nullableData = new NullableData(R.mipmap.quwufenlei_null_icon, "该用户很懒，什么都没留下");
                                            viewBinding.pullLoadMoreRecyclerView.setNullableData(nullableData);
                                        } else {
                                            viewBinding.pullLoadMoreRecyclerView.setNullableData(null);
                                        }
                                    }
                                    // A page shorter than 10 is taken as the last one. Example: 23
                                    // items arrive as 10, 10 and 3, and the third page turns
                                    // paging off. With exactly 20 items, page 3 returns 0 and ends
                                    // it.
                                    if (data.size() < 10) {
                                        viewBinding.pullLoadMoreRecyclerView.setHasMore(false);
                                    }
                                    iterEntityList.addAll(data);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    viewBinding.pullLoadMoreRecyclerView.setHasMore(false);
                                }
                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            default:
                                showToast(listApiResponseBody.getYfy_check().getDesc());
                                break;
                        }
                        // Runs for every status so the load-more footer is always released. onError
                        // releases it as well.
                        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();

                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        // Undoes the increment made in onLoadMore so the same page is requested
                        // again; page 1 is never lowered.
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        }
                        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onLoadMore() {
        // The page counter is advanced before the request and is rolled back in onError if the
        // request fails.
        pageIndex = pageIndex + 1;
        // Uses the new pageIndex, so the response is appended unless the counter is 1.
        fetchUserGoods();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_focus:
                // Following is blocked for one's own profile before the null check, so it works
                // even before the profile has loaded.
                if (isMe) {
                    showToast("无法关注自己。");
                    return;
                }
                if (personalInfoResult == null) {
                    showToast("网络异常...");
                    return;
                }
                // Status 0 or 2 sends a follow at once; any other value asks for confirmation and
                // sends the unfollow only when the dialog is confirmed.
                status = personalInfoResult.getUser().getMutualStatus();
                if (status == 0 || status == 2) {
                    handlerFocus();
                    coustomEventCount(10033, "");
                } else {
                    new AlertDialogUtils(mContext).show("是否确认取消关注？", new DialogConfirmListener() {
                        @Override
                        public void onConfirm() {
                            handlerFocus();
                        }
                    });
                    // Called when the dialog is shown, before the user confirms or cancels.
                    coustomEventCount(10034,"");
                }
                break;
            case R.id.tv_message:
//                此处为点击私信
                if (isMe) {
                    showToast(R.string.cannotChatSelf);
                    return;
                }

                if (personalInfoResult == null) {
                    showToast("网络异常...");
                    return;
                }

                // The chat partner's id comes from the profile response rather than the intent
                // extra.
                String userId = personalInfoResult.getUser().getId();


                // C2C opens a one-to-one Tencent IM conversation with that user.
                ChatActivity.navToChat(mContext, userId, TIMConversationType.C2C);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Sends follow or unfollow for the profile owner. Callers check personalInfoResult for null
     * first, because it is read here without a check.
     */
    private void handlerFocus() {
        Map<String, String> map = new HashMap<>();
        RequestDto requestDto = new RequestDto();
        requestDto.setYfy_header(getHeadEntity());
        FocusBody focusBody = new FocusBody();
        focusBody.setPublishUserId(userId);
        // Read again here so the snapshot matches the value the response callback will compare
        // against.
        status = personalInfoResult.getUser().getMutualStatus();
        if (status == 0 || status == 2) {
            // isAttention "1" asks to follow and "0" asks to unfollow.
            focusBody.setIsAttention(String.valueOf(1));
        } else {
            focusBody.setIsAttention(String.valueOf(0));
        }
        requestDto.setYfy_body(focusBody);
        String jsonFromObject = JsonUtils.getJsonFromObject(requestDto);
        map.put("yfy_data", jsonFromObject);
        DebugLog.i("MemberDetailActivity->handlerFocus请求体:" + jsonFromObject);
        ApiManager.getGoodsApi().attention(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponseBody<CodeResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(ApiResponseBody<CodeResult> codeResultApiResponseBody) {
                DebugLog.i("MemberDetailActivity->onNext:" + codeResultApiResponseBody.toString());
                switch (codeResultApiResponseBody.getYfy_check().getStatus()) {
                    case 0:
                        // On success the local status becomes 1 after a follow and 0 after an
                        // unfollow, so the next click takes the other branch without reloading the
                        // profile.
                        if (status == 0 || status == 2) {
                            viewBinding.tvFocus.setText("已关注");
                            personalInfoResult.getUser().setMutualStatus(1);

                        } else {
                            viewBinding.tvFocus.setText("+ 关注");
                            personalInfoResult.getUser().setMutualStatus(0);


                        }
                        // The server's description is shown on success as well as on failure.
                        showToast(codeResultApiResponseBody.getYfy_check().getDesc());
                        break;
                    case -2:
                        startActivity(LoginActivity.class, null);
                        finish();
                        break;
                    default:
                        showToast(codeResultApiResponseBody.getYfy_check().getDesc());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures only show a toast; the label and the stored mutual status stay as they
                // were.
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

}
