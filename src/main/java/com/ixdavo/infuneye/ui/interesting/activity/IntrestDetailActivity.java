/*
 * Shows the detail screen for one goods item. It fetches the item by id, fills an image and video
 * pager and a footer with share, like and post counts, and builds a comment list through
 * MultipleTypeDataHelper. From there the user can like, collect, share, report, edit or delete the
 * item, and like, reply to, expand or delete comments. getDataIn is the central load; comment
 * deletion, a 3001 status and several activity results call it again to rebuild the whole screen,
 * while deletion outcomes mark detailDto deleted and hand it back through finishSelf. A tap in the
 * adapter records pos, parentId and discussionRelId, and later network callbacks read those fields
 * to decide which row to update. Every request is JSON sent under the "yfy_data" key, and every
 * response status of -2 sends the user to login and closes the screen.
 */
package com.ixdavo.infuneye.ui.interesting.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.HomeMainActivity;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.broadcastReceiver.IntrestDetailReceiver;
import com.ixdavo.infuneye.databinding.ActivityIntrestDetailBinding;
import com.ixdavo.infuneye.dto.ChildCommentResult;
import com.ixdavo.infuneye.dto.CollectionBody;
import com.ixdavo.infuneye.dto.CommentLikeDot;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.DissCussDto;
import com.ixdavo.infuneye.dto.IntrestDetailDto;
import com.ixdavo.infuneye.dto.LikedBodyDto;
import com.ixdavo.infuneye.dto.MultipleTypeData;
import com.ixdavo.infuneye.dto.ReplyDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.entity.ImageSizeData;
import com.ixdavo.infuneye.interfaces.AdapterChildClickListener;
import com.ixdavo.infuneye.interfaces.AdapterClickListener;
import com.ixdavo.infuneye.interfaces.AppBarStateChangeListener;
import com.ixdavo.infuneye.interfaces.DialogConfirmListener;
import com.ixdavo.infuneye.interfaces.HeaderClickListener;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.activities.activity.ActivitiesListActivity;
import com.ixdavo.infuneye.ui.activities.activity.MemberDetailActivity;
import com.ixdavo.infuneye.ui.activities.activity.TeamDetailActivity;
import com.ixdavo.infuneye.ui.activities.adapter.CommentAdapter;
import com.ixdavo.infuneye.ui.discover.activity.EditGoodsActivity;
import com.ixdavo.infuneye.ui.discover.activity.PublishCommentActivity;
import com.ixdavo.infuneye.ui.me.activity.MessageActivity;
import com.ixdavo.infuneye.util.Arith;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.ImageLoader;
import com.ixdavo.infuneye.util.ImageUtils;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.util.MultipleTypeDataHelper;
import com.ixdavo.infuneye.util.ShareFactory;
import com.ixdavo.infuneye.util.StringHelper;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.ixdavo.infuneye.widget.AlertDialogUtils;
import com.ixdavo.infuneye.widget.CommentDialog;
import com.ixdavo.infuneye.widget.EditDialog;
import com.ixdavo.infuneye.widget.IntrestDialog;
import com.ixdavo.infuneye.widget.m5Viewpager.Mu5Interface;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntrestDetailActivity extends BaseDatabindActivity<ActivityIntrestDetailBinding> implements Mu5Interface {

    /**
     * Like state of the comment tapped last: 0 when its isLikeDiscussion is empty or "0",
     * otherwise 1. commentLike sends the opposite value and, on success, uses this value to decide
     * whether the count goes up or down.
     */
    private int isLike;

    /**
     * Read from the launching intent and passed on to EditGoodsActivity as the int 1 or 0, never
     * as a boolean.
     */
    private boolean fromMyIntrest;
    /**
     * id is the goods id, taken from the "id" extra or from the goodsId query parameter of a VIEW
     * link. parentId and discussionRelId are the comment id and author id of the last tapped
     * comment or reply. commentLike, replyComment, loadMoreChildComment and handlerComment read
     * them after a tap has set them.
     */
    private String id, parentId, discussionRelId;
    /**
     * Always this activity; handed to the pager in setData so the pager can call back
     * onIndexChange, onItemClick and onLoadImage.
     */
    private Mu5Interface mu5Interface;
    /**
     * isMine becomes true only inside a successful load, when the logged-in user owns the item. It
     * decides what the ivMore and ivJubao buttons do in onClick. isEditActivity comes from
     * KEY_IS_EDIT_ACTIVITY and lets the owner edit an item that has an activity id.
     */
    private boolean isMine, isEditActivity = false;
    private IntrestDialog intrestDialog = null;
    /**
     * Pager sources in display order. If the item has a video, its cover picture is entry 0, which
     * is why onIndexChange and onItemClick treat index 0 specially. The resized thumbnail URLs
     * follow it.
     */
    private List<String> url = new ArrayList();
    private EditDialog editDialog = null;
    /**
     * Stays null until the first successful load, except after a 2001 response, where an empty
     * instance flagged as deleted is created. Most click handlers and callbacks read it without a
     * null check.
     */
    private IntrestDetailDto detailDto = null;
    private CommentAdapter mAdapter;
    /**
     * pos is the index in mList of the parent comment that the last tap concerned; the like,
     * reply, delete and load-more callbacks update mList.get(pos) when their response arrives. The
     * shown code never changes chiPageSize and chidPageNo from 10 and 1.
     */
    private int pos, chiPageSize = 10, chidPageNo = 1;
    /**
     * Backing list owned by mAdapter. getDataIn replaces its contents from helper and then
     * notifies the adapter, so the adapter must keep this same list instance.
     */
    private List<MultipleTypeData> mList = new ArrayList<>();
    private MultipleTypeDataHelper helper = new MultipleTypeDataHelper();
    /**
     * Registered in initView and unregistered in onDestroy; while registered, a share-success
     * broadcast reloads the detail.
     */
    private IntrestDetailReceiver mBroadCaster;
    //弹出评论框
    CommentDialog dialog = null;
    /**
     * Request objects shared by the comment, delete and reply calls. Each call clears hasMap and
     * sets only the fields it needs, so fields set on the shared CommonParamsDto by one call are
     * still present when another call serializes it. handleZan and handleCollection build their
     * own local copies instead.
     */
    CommentLikeDot commentLikeDot = new CommentLikeDot();
    CommonParamsDto comment = new CommonParamsDto();
    CommonParamsDto paramsDto = new CommonParamsDto();
    RequestDto requestDto = new RequestDto();
    Map<String, String> hasMap = new HashMap<>();

    /**
     * Intent extra key callers use to mark that the screen was reached from the activity editor;
     * it enables the edit path in the owner's edit dialog for items tied to an activity.
     */
    public static final String KEY_IS_EDIT_ACTIVITY = "KEY_IS_EDIT_ACTIVITY";


    /**
     * Layout inflated by the data-binding base class; viewBinding fields used below come from
     * activity_intrest_detail.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_intrest_detail;
    }

    /**
     * Hides the title bar and sets the window full screen. Android only accepts
     * requestWindowFeature before the content view is set, so this hook is only effective if it
     * runs before that point.
     */
    @Override
    protected void requestFullScreen() {
        super.requestFullScreen();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Two entry paths set id. An ACTION_VIEW intent carries it as the goodsId query parameter of
     * the link. Otherwise it comes from extras, together with the flags and an optional image size
     * used to show a placeholder right away. The load starts before the adapter exists, but its
     * result is delivered on the main thread only after this method returns, when mAdapter is
     * already set.
     */
    @Override
    public void initView() {
        //判断是否从网页来的
        Intent intent = getIntent();
        String action = intent.getAction();
        if (action != null && action.equals(Intent.ACTION_VIEW)) {
            Uri uri = intent.getData();
            if (uri != null) {
                id = uri.getQueryParameter("goodsId");
                DebugLog.i("IntrestDetailActivity->initView获得网页传递值:" + uri);
            }
        } else {
            fromMyIntrest = getIntent().getBooleanExtra("fromMyIntrest", false);
            id = getIntent().getStringExtra("id");
            //从编辑活动页面转发到详情
            isEditActivity = getIntent().getBooleanExtra(KEY_IS_EDIT_ACTIVITY, false);
            // When the caller passes the size of the tapped thumbnail, the placeholder view gets
            // that height and shows the resized picture until onLoadImage hides it once the first
            // full bitmap is ready.
            ImageSizeData imageSizeData = (ImageSizeData) getIntent().getSerializableExtra("transitions_img");
            if (imageSizeData != null) {
                RelativeLayout.LayoutParams ls = (RelativeLayout.LayoutParams) viewBinding.transitionsImage.getLayoutParams();
                ls.height = imageSizeData.getHeight();
                viewBinding.transitionsImage.setLayoutParams(ls);
                ImageLoader.getInstance().displayUrl(imageSizeData.getResizePic(), viewBinding.transitionsImage);
            }
        }

        mu5Interface = this;
        getDataIn(false);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // 折叠扩展布局
        viewBinding.collapsingToolbarLayout.setTitle("");
        // The list sits inside a collapsing app bar layout. Turning off nested scrolling lets the
        // outer scroll drive it, and turning off focus in touch mode stops it from taking focus
        // when it is tapped.
        viewBinding.recyclerView.setFocusableInTouchMode(false);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommentAdapter(true, mList);
        viewBinding.recyclerView.setAdapter(mAdapter);
        viewBinding.recyclerView.setNestedScrollingEnabled(false);

        //注册广播
        mBroadCaster = new IntrestDetailReceiver(new IntrestDetailReceiver.ShareSuccessReceiver() {
            @Override
            public void onShareSuccess() {
                getDataIn(true);
            }
        });
        // Must match the action string that the share flow broadcasts; any other action is not
        // received here.
        IntentFilter mIntentFilter = new IntentFilter("android.intent.action.infuneye.SHARE_SUCCESS");
        registerReceiver(mBroadCaster, mIntentFilter);
    }


    /**
     * Only a VIEW link with a goodsId replaces id and reloads. Any other new intent leaves the
     * current item on screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //判断是否从网页来的
        String action = intent.getAction();
        if (action != null && action.equals(Intent.ACTION_VIEW)) {
            Uri uri = intent.getData();
            if (uri != null) {
                id = uri.getQueryParameter("goodsId");
                DebugLog.i("IntrestDetailActivity->onNewIntent获得网页传递值:" + id);
                getDataIn(false);
            }
        }
    }

    /**
     * @param isShare true-来自于分享
     */
    public void getDataIn(final boolean isShare) {
        // Builds a request with the common header and a body holding only the goods id, serializes
        // it to JSON and sends it as the single form field "yfy_data". isShare only adds the
        // "分享成功！" toast on a 0 status; the rest of the handling is the same.
        final CommonParamsDto body = new CommonParamsDto();
        body.setGoodsId(id);
        RequestDto dto = new RequestDto();
        dto.setYfy_header(getHeadEntity());
        dto.setYfy_body(body);
        Map<String, String> hashMap = new HashMap<>();
        String temp = JsonUtils.getJsonFromObject(dto);
        hashMap.put("yfy_data", temp);
        DebugLog.i("IntrestDetailActivity->getDataIn请求体：" + temp);
        ApiManager.getGoodsApi().intrestDetail(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<IntrestDetailDto>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<IntrestDetailDto> entity) {
                        DebugLog.i("IntrestDetailActivity->onNext头部数据:" + entity.toString());
                        // Status 0 rebuilds the whole screen from the response. Status 2001 closes
                        // the screen with a deletion result. Any other status only shows the
                        // server's description and leaves the previous content as it was.
                        switch (entity.getYfy_check().getStatus()) {
                            //登录超时
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            //正常请求
                            case 0:
                                if (isShare) {
                                    showToast("分享成功！");
                                }
                                detailDto = entity.getResponseData(IntrestDetailDto.class);
                                viewBinding.intrestFooter.llFooter.setVisibility(View.VISIBLE);
                                // The icons follow what onClick does. For the owner, ivJubao gets
                                // the message icon and opens messages, while ivMore opens the edit
                                // dialog. For everyone else, ivMore gets the message icon and
                                // ivJubao gets the report icon.
                                if (setting.isLoginStatu()) {
                                    if (setting.getUserId().equals(detailDto.getUserId())) {
                                        isMine = true;
                                        /*审核失败 审核中   弹出信息*/
                                        if (detailDto.getGoodsStatus() == 2 || detailDto.getGoodsStatus() == 1) {
                                            intrestDialog = new IntrestDialog(mContext, detailDto, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (v.getId() == R.id.tv_button
                                                            && detailDto.getGoodsStatus() == 2 && detailDto.getAuditStatus() == 2) {
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("fromMyIntrest", fromMyIntrest ? 1 : 0);
                                                        bundle.putString("GOOD_ID_KEY", detailDto.getId());
                                                        startActivity(EditGoodsActivity.class, bundle);
                                                        finish();
                                                    } else
                                                        finish();
                                                }
                                            });
                                            intrestDialog.show();
                                        }
                                        viewBinding.ivMore.setVisibility(View.VISIBLE);
                                        viewBinding.ivJubao.setBackground(getResources().getDrawable(R.mipmap.btn_msg));
                                    } else {
                                        viewBinding.ivMore.setVisibility(View.VISIBLE);
                                        viewBinding.ivMore.setBackground(getResources().getDrawable(R.mipmap.btn_msg));
                                        viewBinding.ivJubao.setBackground(getResources().getDrawable(R.mipmap.icon_jubao));
                                    }
                                } else {
                                    viewBinding.ivMore.setVisibility(View.VISIBLE);
                                    viewBinding.ivMore.setBackground(getResources().getDrawable(R.mipmap.btn_msg));
                                    viewBinding.ivJubao.setBackground(getResources().getDrawable(R.mipmap.icon_jubao));
                                }
                                // url and the helper are cleared before refilling, because this
                                // block runs again on every reload and would otherwise append
                                // duplicates.
                                url.clear();
                                if (!StringHelper.isEmpty(detailDto.getVideo())) {
                                    url.add(detailDto.getVideopic());
                                    viewBinding.videoIcon.setVisibility(View.VISIBLE);
                                }
                                helper.clear();
                                mList.clear();
                                // The list always starts with a type 3 entry holding detailDto.
                                // Then comes one type 1 entry per discussion, and a type 0 "show
                                // all" entry only when more than 6 comments exist. With no
                                // discussions a single type 2 entry is added instead. Example: 4
                                // discussions and 10 comments give 3, 1, 1, 1, 1, 0, which is six
                                // rows.
                                helper.add(3, detailDto);
                                if (detailDto.getDiscussionOnlyOne() != null && detailDto.getDiscussionOnlyOne().size() > 0) {
                                    for (DissCussDto temp : detailDto.getDiscussionOnlyOne()) {
                                        helper.add(1, temp);
                                    }
                                    //显示全部评论
                                    if (detailDto.getComments() > 6)
                                        helper.add(0, detailDto);
                                } else
                                    helper.add(2, detailDto);
                                mList.addAll(helper.getDatas());
                                mAdapter.notifyDataSetChanged();

                                // The check is on the original image field, but the pager URLs are
                                // built from the comma-separated thumbnail field. Each URL asks
                                // the image service for full screen width and a height that keeps
                                // the aspect ratio.
                                if (!StringHelper.isEmpty(detailDto.getOriginalImg())) {
                                    String[] imgArray = detailDto.getThumbnailImg().split("[,]");
                                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                                    for (String image : imgArray) {
                                        ImageSizeData sizeData = ImageUtils.extractImageSizeFromLink(image);
                                        // Multiplying before dividing keeps the integer result
                                        // exact. For a 1080 px wide screen and an 800×600 link the
                                        // height is 1080×600/800 = 810. Dividing first would give
                                        // 600/800 = 0.
                                        String targetUrl = ImageUtils.createAliOssImageHandle(image, screenWidth * sizeData.getHeight() / sizeData.getWidth(), screenWidth);
                                        url.add(targetUrl);
                                    }
                                }
                                // The footer like icon reflects the server's isLike: 0 shows the
                                // normal icon, and any other value shows the liked icon.
                                if (Integer.valueOf(detailDto.getIsLike()) == 0) {
                                    ImageLoader.getInstance().displayRes(R.mipmap.icon_quwuxiangqing_dianzan_normal, viewBinding.intrestFooter.ivZan);
                                } else {
                                    ImageLoader.getInstance().displayRes(R.mipmap.icon_quwuxiangqing_dianzan, viewBinding.intrestFooter.ivZan);
                                }
                                // The counter starts at 1 of the total pager entries, counting the
                                // video cover when there is one; onIndexChange updates it as pages
                                // change.
                                viewBinding.tvIndex.setText("1/" + url.size());
                                viewBinding.viewPager.setData(url, mu5Interface);
                                viewBinding.intrestFooter.tvShare.setText("分享\t·\t" + detailDto.getShareNumber());
                                viewBinding.intrestFooter.tvLike.setText("赞\t·\t" + Arith.resultDiv(detailDto.getLikeNumber()));
                                viewBinding.intrestFooter.tvFatie.setText("发帖\t·\t" + Arith.resultDiv(detailDto.getComments()));
                                break;
                            //趣物被删除
                            case 2001:
                                showToast(entity.getYfy_check().getDesc());
                                // A fresh instance flagged as deleted replaces whatever was
                                // loaded, so finishSelf always returns a result the caller can
                                // treat as a removed item.
                                detailDto = new IntrestDetailDto();
                                detailDto.setIsDel(1);
                                finishSelf();
                                break;
                            default:
                                showToast(entity.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        DebugLog.i("IntrestDetailActivity->onError:" + e.getMessage());
                        // onComplete is empty here, so this call has no effect beyond what the
                        // toast and log already did.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /*
     * 视频框平切换、点击、显示
     **/
    @Override
    public void onIndexChange(int index, int oldIndex) {
        // Index 0 holds the video cover when a video exists, so the play icon is shown only on
        // that page and hidden on every other page.
        viewBinding.tvIndex.setText((index + 1) + "/" + url.size());
        if (index == 0 && !StringHelper.isEmpty(detailDto.getVideo())) {
            viewBinding.videoIcon.setVisibility(View.VISIBLE);
        } else
            viewBinding.videoIcon.setVisibility(View.GONE);
    }

    /**
     * Only a tap on page 0 of an item with a video does anything; it opens the player with the
     * video URL, the cover URL from url.get(0) and the title. Taps on picture pages are ignored
     * here.
     */
    @Override
    public void onItemClick(final int pos) {
        if (pos == 0 && !StringHelper.isEmpty(detailDto.getVideo())) {
            //跳转视频界面
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", detailDto.getVideo());
            bundle.putString("coverImageUrl", url.get(0));
            bundle.putString("title", detailDto.getTitle());
            startActivity(VideoPlayerActivity.class, bundle);
        }
    }

    /**
     * Loads the full bitmap with the application context, binds it into the pager at the given
     * position, and hides the placeholder. The placeholder therefore disappears after whichever
     * page image is ready first.
     */
    @Override
    public void onLoadImage(final ImageView imageView, final String url, final int position) {
        // 加载原图
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        viewBinding.viewPager.bindSource(resource, position, imageView);
                        viewBinding.transitionsImage.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * All fixed buttons route to onClick. The adapter gets three separate listeners: header
     * actions, taps on a top-level comment, and taps inside a comment's replies or pictures. The
     * keyboard's done action only hides the keyboard.
     */
    @Override
    protected void initListener() {
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.ivJubao.setOnClickListener(this);
        viewBinding.intrestFooter.llPublish.setOnClickListener(this);
        viewBinding.ivMore.setOnClickListener(this);
        viewBinding.intrestFooter.llZan.setOnClickListener(this);
        viewBinding.intrestFooter.llShare.setOnClickListener(this);
        viewBinding.layoutIntrestBottomEditComment.tvPublish.setOnClickListener(this);
        viewBinding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The title shows the author's name only when the bar is fully collapsed, and the
                // back arrow switches drawable between the collapsed state and the expanded or
                // middle states. Glide is skipped when mContext is null.
                if (state == State.EXPANDED) {
                    //展开状态
                    viewBinding.title.setText("");
                    if (mContext != null)
                        Glide.with(mContext).load(R.mipmap.icon_back).into(viewBinding.ivBack);
                } else if (state == State.COLLAPSED) {
                    if (detailDto != null)
                        viewBinding.title.setText(detailDto.getUserName());
                    //折叠状态
                    if (mContext != null)
                        Glide.with(mContext).load(R.mipmap.back_left).into(viewBinding.ivBack);
                } else {
                    //中间状态
                    viewBinding.title.setText("");
                    if (mContext != null)
                        Glide.with(mContext).load(R.mipmap.icon_back).into(viewBinding.ivBack);
                }

            }
        });

        // The checks are separate ifs, not else-ifs, so each id is compared in turn. The ids 222
        // and 223 are literal values the adapter sends for the activity and team links. Opening
        // the full list via tv_all or rl_hot only works when isScoreAction is 1.
        mAdapter.setHeaderClickListener(new HeaderClickListener() {
            @Override
            public void onHeaderClick(int id) {
                if (id == R.id.tv_all && detailDto != null && detailDto.getIsScoreAction() == 1)
                    stepIntoList();

                if (id == R.id.img_user_icon) {
                    //到个人主页界面
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("id", detailDto.getUserId());
                    startActivity(MemberDetailActivity.class, bundle);
                }
                if (id == 222) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", detailDto.getActiveId());
                    startActivity(ActivitiesListActivity.class, bundle);
                }
                if (id == 223) {
                    Bundle bundle = new Bundle();
                    TeamDto teamBean = new TeamDto();
                    teamBean.setId(detailDto.getTeamId());
                    teamBean.setTeamName(detailDto.getTeamName());
                    bundle.putSerializable("teamBean", teamBean);
                    startActivity(TeamDetailActivity.class, bundle
                    );
                }
                if (id == R.id.user_icon) {
                    //到个人主页界面
                    Bundle bundle = new Bundle();
                    bundle.putString("id", detailDto.getUserId());
                    startActivity(MemberDetailActivity.class, bundle);
                }

                // Collecting requires login, is refused on the user's own item, and is refused
                // when isScoreAction is not 1; only then does handleCollection toggle the state.
                if (id == R.id.ll_collection) {
                    coustomEventCount(10027, "");
                    if (setting.isLoginStatu()) {
                        if (setting.getUserId().equals(detailDto.getUserId()))
                            showToast("您不能收藏自己的趣物哦！");
                        else {
                            if (detailDto.getIsScoreAction() == 1) {
                                handleCollection();
                            } else {
                                showToast("趣物被冻结，无法收藏");
                            }
                        }
                    } else {
                        startActivity(LoginActivity.class, null);
                    }
                }
                if (id == R.id.rl_hot) {
                    if (detailDto != null && detailDto.getIsScoreAction() == 1)
                        stepIntoList();
                }
            }
        });

        mAdapter.setAdapterClickListener(new AdapterClickListener() {
            @Override
            public void onClick(int id, int p) {

                // These fields are set before the login check, so later callbacks can rely on pos
                // and parentId even when the tap itself only opened a profile or the login screen.
                pos = p;
                DissCussDto data = (DissCussDto) mList.get(p).getData();
                parentId = data.getId();
                discussionRelId = data.getUserId();

                if (id == R.id.img_user_icon) {
                    //到个人主页界面
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getUserId());
                    startActivity(MemberDetailActivity.class, bundle);
                }

                // The avatar tap above works while logged out; every action below it needs a
                // login.
                if (!setting.isLoginStatu()) {
                    startActivity(LoginActivity.class, null);
                    return;
                }
                if (StringHelper.isEmpty(data.getIsLikeDiscussion()) || data.getIsLikeDiscussion().equals("0"))
                    isLike = 0;
                else isLike = 1;

                // Opens the inline editor only when it is hidden, so a second tap does not wipe
                // text already typed. replyComment later sends the parentId recorded by this tap.
                if (id == R.id.tv_reply)
                    if (viewBinding.layoutIntrestBottomEditComment.llComment.getVisibility() == View.GONE) {
                        viewBinding.intrestFooter.llFooter.setVisibility(View.GONE);
                        viewBinding.layoutIntrestBottomEditComment.llComment.setVisibility(View.VISIBLE);
                        viewBinding.layoutIntrestBottomEditComment.etContent.setText("");
                        viewBinding.layoutIntrestBottomEditComment.etContent.setHint("回复" + data.getUserName() + ":");
                        viewBinding.layoutIntrestBottomEditComment.etContent.requestFocus();
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(viewBinding.layoutIntrestBottomEditComment.etContent, InputMethodManager.SHOW_FORCED);
                    }
                if (id == R.id.rl_zan) {
                    if (setting.getUserId().equals(data.getUserId()))
                        showToast("您不能对自己的评论点赞哦！");
                    else {
                        if (detailDto.getIsScoreAction() == 1) {
                            commentLike();
                        } else {
                            showToast("趣物被冻结，不能点赞哦！");
                        }

                    }
                }
                if (id == R.id.tv_comment) {
                    handlerComment(parentId, discussionRelId, false, -1);
                }
                // While fewer replies are loaded than replyTotal, the current count is sent to
                // fetch the next batch. Once all are loaded, the same tap shrinks the list back to
                // its first two replies, so the button toggles between expanding and collapsing.
                if (id == R.id.tv_more) {
                    //点击更多
                    if (data.getReplyList().size() < data.getReplyTotal()) {
                        loadMoreChildComment(data.getReplyList().size());
                    } else {
                        List<ReplyDto> replyDtos = new ArrayList<>();
                        for (int i = 0; i < 2; i++) {
                            replyDtos.add(data.getReplyList().get(i));
                        }
                        data.getReplyList().clear();
                        data.getReplyList().addAll(replyDtos);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        mAdapter.setChildClickListener(new AdapterChildClickListener() {
            @Override
            public void onChildClick(int id, int pos, int parentPos) {
                // pos is set to the parent comment's index, because delete and reply callbacks
                // update the parent's reply list rather than a separate row.
                IntrestDetailActivity.this.pos = parentPos;
                DebugLog.i("IntrestDetailActivity->onChildClick:parentPos=" + parentPos);
                DissCussDto data = (DissCussDto) mList.get(parentPos).getData();
                // For a reply tap, handlerComment is opened only when the reply's author is the
                // current user, which means it only ever offers delete. Taps by other users on
                // someone else's reply do nothing.
                if (id == R.id.tv_comment_child) {
                    discussionRelId = data.getReplyList().get(pos).getUserId();
                    parentId = data.getReplyList().get(pos).getId();
                    if (!setting.isLoginStatu())
                        startActivity(LoginActivity.class, null);
                    else {
                        if (discussionRelId.equals(setting.getUserId())) {
                            handlerComment(parentId, discussionRelId, true, pos);
                        }
                    }
                } else {
                    // Any other child id opens the parent comment's comma-separated pictures in
                    // the photo viewer, starting at the tapped index and marked as remote.
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("PHOTOVIEWACTIVITY_EXTRA_KEY", StringHelper.ArrayToList(data.getPictures().split("[,]")));
                    bundle.putInt("PHOTOVIEWACTIVITY_EXTRA_POSITION_KEY", pos);
                    bundle.putBoolean("PHOTOVIEWACTIVITY_EXTRA_ISLOCAL_KEY", false);
                    startActivity(PhotoViewActivity.class, bundle);
                }
            }
        });
        viewBinding.layoutIntrestBottomEditComment.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                // Returning false leaves the editor's default handling of the action in place
                // after the keyboard is hidden.
                return false;
            }
        });
    }

    /**
     * 加载更多子评论
     */
    private void loadMoreChildComment(int size) {//countNow
        // Sends the current reply count as countNow together with the fixed page number and size,
        // and the parent comment id. The new replies are appended to mList.get(pos), and pos is
        // read when the response arrives, not when the request is sent.
        hasMap.clear();
        requestDto.setYfy_header(getHeadEntity());
        comment.setPageNo(chidPageNo);
        comment.setCountNow(String.valueOf(size));
        comment.setPageSize(chiPageSize);
        comment.setParentId(parentId);
        requestDto.setYfy_body(comment);
        hasMap.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getGoodsApi().discussMore(hasMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<ChildCommentResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<ChildCommentResult> apiResponseBody) {
                        DebugLog.i("IntrestCommentActivity->onNext:更多=" + apiResponseBody.toString());
                        switch (apiResponseBody.getYfy_check().getStatus()) {
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            case 0:
                                List<ReplyDto> childs = apiResponseBody.getResponseData(ChildCommentResult.class).getData();
                                ((DissCussDto) mList.get(pos).getData()).getReplyList().addAll(childs);
                                // Only the parent row is rebound; the payload value asks the
                                // adapter for a partial update instead of a full redraw.
                                mAdapter.notifyItemChanged(pos, 0);
                                break;
                            default:
                                showToast(apiResponseBody.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        DebugLog.i("IntrestCommentActivity->onNext:更多=" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Shows a one-button dialog labelled "删除" when userId is the current user and "回复" otherwise.
     * Its button either deletes the comment (isChild and childPos say which list entry to remove)
     * or opens the inline reply editor, then dismisses the dialog.
     */
    private void handlerComment(final String id, final String userId, final boolean isChild, final int childPos) {
        if (setting.isLoginStatu()) {
            // A new dialog is built on every call, so its listener always holds the arguments of
            // this call, whether the previous dialog was closed by a button tap or otherwise.
            dialog = null;
            if (dialog == null) {
                dialog = new CommentDialog(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.tv_reply) {
                            if (setting.getUserId().equals(userId)) {
                                //删除
                                deleteMyComments(id, isChild, childPos);
                            } else {
                                //回复
                                viewBinding.intrestFooter.llFooter.setVisibility(View.GONE);
                                viewBinding.layoutIntrestBottomEditComment.llComment.setVisibility(View.VISIBLE);
                                viewBinding.layoutIntrestBottomEditComment.etContent.requestFocus();
                                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(viewBinding.layoutIntrestBottomEditComment.etContent, InputMethodManager.SHOW_FORCED);
                            }
                            dialog.dismiss();
                            dialog = null;
                        }
                    }
                });
            }
            if (setting.getUserId().equals(userId))
                dialog.setData("删除");
            else
                dialog.setData("回复");
            dialog.show();

        } else
            startActivity(LoginActivity.class, null);

    }


    /**
     * 点赞评论
     */
    private void commentLike() {
        // Fills the shared like body from the last tapped comment and sends the opposite of its
        // current state: "1" when isLike is 0, otherwise "0". On success the row's count and flag
        // are flipped locally. Example: likeNumber 5 with isLike 0 becomes 6 with isLikeDiscussion
        // "1".
        hasMap.clear();
        commentLikeDot.setDiscussionId(parentId);
        commentLikeDot.setDiscussionRelId(discussionRelId);
        commentLikeDot.setGoodsId(id);
        //0-没赞过 1-赞过
        commentLikeDot.setIsLike(isLike == 0 ? "1" : "0");
        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(commentLikeDot);
        hasMap.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getGoodsApi()
                .commentLike(hasMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> apiResponseBody) {
                        DebugLog.i("IntrestDetailActivity->onNext:==" + apiResponseBody.toString());
                        switch (apiResponseBody.getYfy_check().getStatus()) {
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            //趣物正常
                            case 0:
                                DissCussDto dissCussDto = (DissCussDto) mList.get(pos).getData();
                                if (isLike == 0) {
                                    //赞
                                    int num = dissCussDto.getLikeNumber();
                                    num++;
                                    dissCussDto.setIsLikeDiscussion("1");
                                    dissCussDto.setLikeNumber(num);
                                } else {
                                    int num = dissCussDto.getLikeNumber();
                                    num--;
                                    dissCussDto.setIsLikeDiscussion("0");
                                    dissCussDto.setLikeNumber(num);
                                }
                                mAdapter.notifyDataSetChanged();
                                break;
                            //趣物被删除
                            case 2001:
                                showToast(apiResponseBody.getYfy_check().getDesc());
                                detailDto.setIsDel(1);
                                finishSelf();
                                break;
                            //评论被删除
                            case 3001:
                                showToast(apiResponseBody.getYfy_check().getDesc());
                                // A 3001 status means the comment is gone, so the whole detail is
                                // reloaded to drop it from the list.
                                getDataIn(false);
                                break;
                            default:
                                showToast(apiResponseBody.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.i("IntrestDetailActivity->onNext:==" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 删除自己的评论
     *
     * @param id     评论id
     * @param isChid 是否子评论
     */
    private void deleteMyComments(String id, final boolean isChid, final int childPos) {
        // The parameter id is the comment id, while this.id stays the goods id; both go into the
        // shared body. A deleted reply is removed from mList.get(pos) at childPos and replyTotal
        // drops by one. A deleted top-level comment triggers a full reload, because the header
        // counts and row layout change with it.
        hasMap.clear();
        requestDto.setYfy_header(getHeadEntity());
        comment.setGoodsId(this.id);
        comment.setCommentId(id);
        requestDto.setYfy_body(comment);
        String temp = JsonUtils.getJsonFromObject(requestDto);
        hasMap.put("yfy_data", temp);
        DebugLog.i("IntrestDetailActivity->deleteMyComments请求体:" + temp);
        ApiManager.getGoodsApi().commentDelete(hasMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> codeResultApiResponseBody) {
                        DebugLog.i("IntrestDetailActivity->onNext:=" + codeResultApiResponseBody.toString());
                        switch (codeResultApiResponseBody.getYfy_check().getStatus()) {
                            //登录超时
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            //删除成功
                            case 0:
                                showToast("删除成功！");
                                if (isChid) {
                                    DissCussDto data = (DissCussDto) mList.get(pos).getData();
                                    data.getReplyList().remove(childPos);
                                    data.setReplyTotal(data.getReplyTotal() - 1);
                                    mAdapter.notifyDataSetChanged();
                                } else getDataIn(false);
                                break;
                            //趣物被删除
                            case 2001:
                                showToast(codeResultApiResponseBody.getYfy_check().getDesc());
                                detailDto.setIsDel(1);
                                finishSelf();
                                break;
                            default:
                                showToast(codeResultApiResponseBody.getYfy_check().getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.i("IntrestCommentActivity->onError:=" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * One Bundle is created up front for the cases that pass extras. The request codes used here,
     * 10099 for report and 10086 for publish, are the ones onActivityResult handles.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finishSelf();
                break;
            case R.id.iv_jubao:
                if (isMine) {
                    coustomEventCount(10032, "");
                    startActivity(MessageActivity.class, null);
                } else {
                    bundle.putString("id", id);
                    startActivityFroResult(ReportActivity.class, bundle, 10099);
                }
                break;
            case R.id.iv_more:
                if (isMine) {
                    // The edit dialog is created once and reused; its listener reads detailDto
                    // when clicked, so it sees the latest loaded data. Editing is allowed when the
                    // item has no activity id, or when the screen was opened from the activity
                    // editor. Delete asks for confirmation before deletGoods runs.
                    if (editDialog == null) {
                        editDialog = new EditDialog(IntrestDetailActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (view.getId() == R.id.tv_edit) {
                                    if (StringHelper.isEmpty(detailDto.getActiveId())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("fromMyIntrest", fromMyIntrest ? 1 : 0);
                                        bundle.putString("GOOD_ID_KEY", detailDto.getId());
                                        startActivity(EditGoodsActivity.class, bundle);
                                        finish();
                                    } else {
                                        if (isEditActivity) {
                                            Bundle bundle2 = new Bundle();
                                            bundle2.putInt("fromMyIntrest", fromMyIntrest ? 1 : 0);
                                            bundle2.putString("GOOD_ID_KEY", detailDto.getId());
                                            startActivity(EditGoodsActivity.class, bundle2);
                                            finish();
                                        } else
                                            showToast("活动趣物不能编辑！");

                                    }
                                } else if (view.getId() == R.id.tv_dele) {
                                    new AlertDialogUtils(mContext).showTitleMsg("删除相关趣物", "趣物将无法找回，获得的积分也将被扣除", new DialogConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            deletGoods();
                                        }
                                    });
                                }
                            }
                        });
                    }
                    editDialog.show();
                } else {
                    coustomEventCount(10032, "");
                    startActivity(MessageActivity.class, null);
                }
                break;
            case R.id.ll_publish:
                if (detailDto.getIsScoreAction() == 1) {
                    bundle.putString("id", id);
                    startAnimActivityForResult(PublishCommentActivity.class, 10086, bundle);
                    coustomEventCount(10029, "");
                }
                break;
            case R.id.ll_zan:
                coustomEventCount(10030, "");
                // The like button is disabled before the request so repeated taps cannot send
                // several toggles. Each early exit turns it back on, and handleZan turns it back
                // on in onComplete, which its onError also calls.
                viewBinding.intrestFooter.llZan.setClickable(false);
                if (setting.isLoginStatu()) {
                    if (setting.getUserId().equals(detailDto.getUserId())) {
                        showToast("您不能给自己的趣物点赞哦！");
                        viewBinding.intrestFooter.llZan.setClickable(true);
                    } else
                        handleZan();
                } else {
                    viewBinding.intrestFooter.llZan.setClickable(true);
                    startActivity(LoginActivity.class, null);
                }
                break;
            case R.id.ll_share:
                //分享
                String url = ApiManager.getBaseUrl() + "share/goods/" + id;
                if (setting.isLoginStatu()) {
                    if (isMine) {
                        coustomEventCount(10008, "");
                    } else {
                        coustomEventCount(10009, "");
                    }
                    //被冻结不能分享
                    if (detailDto.getIsScoreAction() == 1) {
                        RequestDto shareRequest = new RequestDto();
                        shareRequest.setYfy_header(getHeadEntity());
                        CommonParamsDto shareBody = new CommonParamsDto();
                        shareBody.setGoodsId(detailDto.getId());
                        String icon;
                        // The share icon is the item picture cut down to 50×50 by the image
                        // service, or the video link run through the same resizing when there is
                        // no picture.
                        if (!StringHelper.isEmpty(detailDto.getPic()))
                            icon = ImageUtils.createAliOssImageHandle(detailDto.getPic(), 50, 50);
                        else {
                            icon = ImageUtils.createAliOssImageHandle(detailDto.getVideo(), 50, 50);
                        }
                        new ShareFactory(mContext, shareRequest, shareBody).showShareUrl(icon, detailDto.getTitle(), url);
                    } else
                        showToast("趣物被冻结，无法分享");
                } else {
                    startActivity(LoginActivity.class, null);
                    coustomEventCount(10009, "");
                }
                break;
            case R.id.tv_publish:
                if (detailDto.getIsScoreAction() == 1)
                    publishComment();
                else
                    showToast("趣物被冻结，无法发帖");
                break;
            // No break follows because this is the last case.
            case R.id.tv_all:
                if (detailDto.getIsScoreAction() == 1) {
                    stepIntoList();
                }
        }
    }


    /**
     * 发表评论
     */
    private void publishComment() {
        // A logged-in user's text is trimmed and must have at least 2 characters. For example, " a
        // " trims to "a" and is rejected. If it passes, the keyboard is hidden before replyComment
        // is called. A logged-out user whose item is in review (goodsStatus 1, auditStatus 0) gets
        // a toast instead of the login screen.
        if (setting.isLoginStatu()) {
            String content = viewBinding.layoutIntrestBottomEditComment.etContent.getText().toString().trim();
            if (StringHelper.isEmpty(content)) {
                showToast("评论不能为空哦！");
                return;
            } else if (content.length() < 2) {
                showToast("评论至少2个字哦！");
                return;
            }
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            replyComment(content);
        } else {
            // 待审核的趣物不能发表评论
            if (detailDto.getGoodsStatus() == 1 && detailDto.getAuditStatus() == 0) {
                showToast("趣物正在审核中，暂时不能发表评论！");
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            } else
                startActivity(LoginActivity.class, null);
        }
    }

    /**
     * Returns detailDto to the caller under "bean" with RESULT_OK so the caller can read isDel and
     * the updated counts. The intent only carries the result and does not start HomeMainActivity.
     * If nothing was loaded, no result is set.
     */
    private void finishSelf() {
        if (detailDto != null) {
            Intent intent = new Intent(this, HomeMainActivity.class);
            intent.putExtra("bean", detailDto);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * 删除 趣物
     */
    private void deletGoods() {
        // On status 0, and also when the server reports 2001 (already deleted), the item is marked
        // deleted and returned via finishSelf. Other statuses only show the server's description.
        hasMap.clear();
        comment.setGoodsId(id);
        requestDto.setYfy_body(comment);
        requestDto.setYfy_header(getHeadEntity());
        String temp = JsonUtils.getJsonFromObject(requestDto);
        hasMap.put("yfy_data", temp);
        ApiManager.getGoodsApi().deleGoods(hasMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> resultApiResponseBody) {
                        DebugLog.i("IntrestDetailActivity->onNext:" + resultApiResponseBody.toString());
                        switch (resultApiResponseBody.getYfy_check().getStatus()) {
                            //登录超时
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            //没有错误返回
                            case 0:
                                detailDto.setIsDel(1);
                                finishSelf();
                                break;
                            //该期趣物已经被删除
                            case 2001:
                                detailDto.setIsDel(1);
                                finishSelf();
                                showToast(resultApiResponseBody.getYfy_check().getDesc());
                                break;
                            default:
                                showToast(resultApiResponseBody.getYfy_check().getDesc());
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 进入全部列表
     */
    private void stepIntoList() {
        // Passes the comment count and goods id; result code 10088 is handled in onActivityResult,
        // where a positive flag means reload.
        Bundle bundle = new Bundle();
        bundle.putInt("count", detailDto.getComments());
        bundle.putString("id", id);
        startActivityFroResult(IntrestCommentActivity.class, bundle, 10088);
    }

    /**
     * 回复评论  parentId
     */
    private void replyComment(String content) {
        // Posts the text as a reply to the last recorded parentId, using the shared params object.
        // On success the returned reply is appended to mList.get(pos), replyTotal goes up by one,
        // and the inline editor is cleared and swapped back for the footer.
        hasMap.clear();
        paramsDto.setGoodsId(id);
        paramsDto.setContent(content);
        paramsDto.setParentId(parentId);
        requestDto.setYfy_body(paramsDto);
        requestDto.setYfy_header(getHeadEntity());
        String temp = JsonUtils.getJsonFromObject(requestDto);
        hasMap.put("yfy_data", temp);
        ApiManager.getGoodsApi()
                .replyComment(hasMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<ReplyDto>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<ReplyDto> dissCussDtoApiResponseBody) {
                        DebugLog.i("IntrestDetailActivity->onNext:comment=" + dissCussDtoApiResponseBody.toString());
                        switch (dissCussDtoApiResponseBody.getYfy_check().getStatus()) {
                            //登录超时
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            case 0:
                                showToast("评论成功");
                                ReplyDto replyDto = dissCussDtoApiResponseBody.getResponseData(ReplyDto.class);
                                DissCussDto dissCussDto = (DissCussDto) mList.get(pos).getData();
                                dissCussDto.getReplyList().add(replyDto);
                                dissCussDto.setReplyTotal(dissCussDto.getReplyTotal() + 1);
                                mAdapter.notifyDataSetChanged();
                                viewBinding.intrestFooter.llFooter.setVisibility(View.VISIBLE);
                                viewBinding.layoutIntrestBottomEditComment.etContent.setText("");
                                viewBinding.layoutIntrestBottomEditComment.llComment.setVisibility(View.GONE);
                                break;
                            case 2001:
                                showToast(dissCussDtoApiResponseBody.getYfy_check().getDesc());
                                detailDto.setIsDel(1);
                                finishSelf();
                                break;
                            //评论被删除
                            case 3001:
                                viewBinding.intrestFooter.llFooter.setVisibility(View.VISIBLE);
                                viewBinding.layoutIntrestBottomEditComment.etContent.setText("");
                                viewBinding.layoutIntrestBottomEditComment.llComment.setVisibility(View.GONE);
                                showToast(dissCussDtoApiResponseBody.getYfy_check().getDesc());
                                getDataIn(false);
                                break;
                            default:
                                showToast(dissCussDtoApiResponseBody.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.i("IntrestDetailActivity->onNext:comment=" + e.getMessage());
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 点赞
     */
    private void handleZan() {
        // Uses local request objects that shadow the shared fields, so the shared comment request
        // state is not touched. likeNumber is sent as +1 when the item is not yet liked and −1
        // otherwise.
        Map<String, String> hasMap = new HashMap<>();
        RequestDto requestDto = new RequestDto();
        requestDto.setYfy_header(getHeadEntity());
        LikedBodyDto body = new LikedBodyDto();
        body.setGoodsId(id);
        //未赞过就赞，赞过就取消
        body.setLikeNumber(detailDto.getIsLike() == 0 ? 1 : -1);
        requestDto.setYfy_body(body);
        hasMap.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));

        ApiManager.getGoodsApi().postLikeGoods(hasMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> result) {
                        DebugLog.i("sjz==zan=" + result.toString());
                        switch (result.getYfy_check().getStatus()) {
                            //登录超时
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            case 0:
                                // The local isLike, count and footer text are flipped to match the
                                // toggle that was sent. Example: 12 likes with isLike 0 become 12
                                // + 1 = 13, and isLike becomes "1".
                                if (detailDto.getIsLike() == 0) {
                                    detailDto.setIsLike("1");
                                    ImageLoader.getInstance().displayRes(R.mipmap.icon_quwuxiangqing_dianzan, viewBinding.intrestFooter.ivZan);
                                    int now = detailDto.getLikeNumber() + 1;
                                    detailDto.setLikeNumber(now);
                                    viewBinding.intrestFooter.tvLike.setText("赞" + "·" + Arith.resultDiv(now));
                                } else {
                                    ImageLoader.getInstance().displayRes(R.mipmap.icon_quwuxiangqing_dianzan_normal, viewBinding.intrestFooter.ivZan);
                                    int now = detailDto.getLikeNumber() - 1;
                                    detailDto.setLikeNumber(now);
                                    viewBinding.intrestFooter.tvLike.setText("赞" + "·" + Arith.resultDiv(now));
                                    detailDto.setIsLike("0");
                                }
                                detailDto.setIsDel(0);
                                break;
                            //该期趣物已经被删除
                            case 2001:
                                showToast(result.getYfy_check().getDesc());
                                detailDto.setIsDel(1);
                                finishSelf();
                                break;
                            default:
                                showToast(result.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        viewBinding.intrestFooter.llZan.setClickable(true);
                    }
                });

    }

    /**
     * 收藏/取消收藏
     */
    private void handleCollection() {
        // Sends isFocus "1" when the item is not yet collected and "0" when it is. On success the
        // count and flag on detailDto are flipped and the adapter is redrawn, because the
        // collection control is inside the list rows, not the footer.
        Map<String, String> hasMap = new HashMap<>();
        RequestDto requestDto = new RequestDto();
        requestDto.setYfy_header(getHeadEntity());
        CollectionBody body = new CollectionBody();
        body.setGoodsId(id);
        //没收藏过就收藏  收藏过就取消
        body.setIsFocus(String.valueOf(detailDto.getIsFocus() == 0 ? 1 : 0));
        requestDto.setYfy_body(body);
        String temp = JsonUtils.getJsonFromObject(requestDto);
        DebugLog.i("IntrestDetailActivity->handleCollection请求体:" + temp);
        hasMap.put("yfy_data", temp);

        ApiManager.getGoodsApi().collection(hasMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> result) {
                        DebugLog.i("sjz==收藏=" + result.toString());

                        switch (result.getYfy_check().getStatus()) {
                            //登录超时
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            case 0:
                                if (detailDto.getIsFocus() == 0) {
                                    int num = detailDto.getFocusNumber() + 1;
                                    detailDto.setFocusNumber(num);
                                    detailDto.setIsFocus(1);
                                } else {
                                    int num = detailDto.getFocusNumber() - 1;
                                    detailDto.setFocusNumber(num);
                                    detailDto.setIsFocus(0);
                                }
                                mAdapter.notifyDataSetChanged();
                                break;
                            //趣物被删除
                            case 2001:
                                showToast(result.getYfy_check().getDesc());
                                detailDto.setIsDel(1);
                                finishSelf();
                                break;
                            default:
                                showToast(result.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Share results are forwarded to UMShareAPI first so the share SDK can finish its callbacks.
     * Only RESULT_OK is acted on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 10086:
                        // For the publish screen, a positive "flag" means the item was deleted, so
                        // the screen closes. A missing flag reads as −1 and reloads instead.
                        if (data.getIntExtra("flag", -1) > 0) {
                            detailDto.setIsDel(1);
                            finishSelf();
                        } else {
                            getDataIn(false);
                        }
                        break;
                    case 10088:
                        // For the comment list the meaning is reversed: a positive flag reloads,
                        // and anything else, including a missing flag, marks the item deleted and
                        // closes the screen.
                        if (data.getIntExtra("flag", -1) > 0) {
                            getDataIn(false);
                        } else {
                            detailDto.setIsDel(1);
                            finishSelf();
                        }
                        break;
                    case 10099:
                        // Any successful report closes the screen and returns the item to the
                        // caller flagged as deleted.
                        detailDto.setIsDel(1);
                        finishSelf();
                        break;
                }
                break;
        }
    }

    /**
     * finishSelf runs first so the result is set before the activity ends. The footer and editor
     * views are then reset on the finishing screen.
     */
    @Override
    public void onBackPressed() {
        finishSelf();
        viewBinding.intrestFooter.llFooter.setVisibility(View.VISIBLE);
        viewBinding.layoutIntrestBottomEditComment.llComment.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Unregisters the receiver that initView registered; the null check covers a destroy before
     * initView ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBroadCaster != null)
            unregisterReceiver(mBroadCaster);
    }

}
