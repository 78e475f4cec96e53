/*
 * Shows items from the goods API in a two-column staggered grid, loaded one page at a time, with
 * pull-to-refresh, loading of the next page at the end of the scroll, like toggling, and links to
 * member and detail screens. initView reads tabStatus, builds the adapter over alldataList, loads
 * page one and registers a login receiver. initListener wires scroll paging, refresh and item
 * clicks, and it needs the adapter that initView creates. getList does all list loading: page one
 * replaces alldataList and later pages append to it. mCount and removedCount together decide
 * whether another page is requested, and onActivityResult applies detail-screen changes to the
 * clicked item.
 */
package com.ixdavo.infuneye.ui.interesting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindFragment;
import com.ixdavo.infuneye.broadcastReceiver.LoginBroadcastReceiver;
import com.ixdavo.infuneye.databinding.FragmentIntersetingBinding;
import com.ixdavo.infuneye.dto.IntersetingBodyDto;
import com.ixdavo.infuneye.dto.IntrestDetailDto;
import com.ixdavo.infuneye.dto.LikedBodyDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.entity.ImageSizeData;
import com.ixdavo.infuneye.entity.IterEntity;
import com.ixdavo.infuneye.entity.NullableData;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.activities.activity.MemberDetailActivity;
import com.ixdavo.infuneye.ui.interesting.activity.IntrestDetailActivity;
import com.ixdavo.infuneye.ui.interesting.adapter.IntersetingRecycleViewAdapter;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntersetingFrag extends BaseDatabindFragment {

    /**
     * Request code for the detail screen; onActivityResult handles a result only when this code
     * comes back.
     */
    private static final int RESUEST_CODE = 10099;
    private FragmentIntersetingBinding fragmentIntersetingBinding;
    private IntersetingRecycleViewAdapter mRecyclerViewAdapter;
    /**
     * One-based number of the page last requested; getList sends it as the page number.
     */
    private int mCount = 1;
    private int pageSize = 10;
    /**
     * Items removed locally since page one was last loaded, so the paging check still counts them
     * as delivered.
     */
    private int removedCount = 0;
    /**
     * List handed to the adapter in initView; every change here is followed by
     * notifyDataSetChanged.
     */
    private List<IterEntity> alldataList = new ArrayList<>();
    private LoginBroadcastReceiver loginBroadcastReceiver;
    private boolean refreshAble = true;

    /**
     * Read from the arguments and sent with every list request.
     */
    private int tabStatus;
    /**
     * Adapter position of the last clicked item, read again when the detail screen returns a
     * result.
     */
    private int clickPos;

    private static final String TABSTATUS_KEY = "TABSTATUS_KEY";


    @Override
    @NonNull
    protected View getContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        fragmentIntersetingBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_interseting, container, false);
        return fragmentIntersetingBinding.getRoot();
    }

    /**
     * Keeps tabStatus in the fragment arguments, so it is still there when initView reads it after
     * recreation.
     */
    public static IntersetingFrag newInstance(int tabStatus) {
        IntersetingFrag intersetingFrag = new IntersetingFrag();
        Bundle bundle = new Bundle();
        bundle.putInt(TABSTATUS_KEY, tabStatus);
        intersetingFrag.setArguments(bundle);
        return intersetingFrag;
    }

    @Override
    protected void initView() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments, tabStatus keeps its default value of 0.
            tabStatus = bundle.getInt(TABSTATUS_KEY);
        }

        fragmentIntersetingBinding.refreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // Load-more is turned off on both the refresh layout and the inner list, so the scroll
        // listener in initListener is the only thing that pages and refreshLayout is the only
        // thing that refreshes.
        fragmentIntersetingBinding.refreshLayout.setEnableLoadMore(false);
        fragmentIntersetingBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        fragmentIntersetingBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(false);

        fragmentIntersetingBinding.pullLoadMoreRecyclerView.setStaggeredGridLayout(2);
        if (!refreshAble) {
            fragmentIntersetingBinding.pullLoadMoreRecyclerView.setRefreshing(false);
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int dis = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, dm);

        // Each column gets half the screen width less 18dp of total spacing; on a 1080px screen at
        // density 3, dis is 54 and imageWidth is (1080 - 54) / 2 = 513.
        int imageWidth = (dm.widthPixels - dis) / 2;
        mRecyclerViewAdapter = new IntersetingRecycleViewAdapter(imageWidth, alldataList);
        fragmentIntersetingBinding.pullLoadMoreRecyclerView.setAdapter(mRecyclerViewAdapter);
        // Starts from the first page so getList clears the list and resets removedCount.
        mCount = 1;
        getList();

        loginBroadcastReceiver = new LoginBroadcastReceiver(new LoginBroadcastReceiver.LoginSuccessReceiver() {
            @Override
            public void onLoginSuccess() {
                // A login or logout reloads from page one so the list reflects the new login
                // state.
                mCount = 1;
                getList();
            }

            @Override
            public void onLogouSuccess() {
                mCount = 1;
                getList();
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.infuneye.LOGIN_SUCCESS");
        intentFilter.addAction("android.intent.action.infuneye.LOGOUT_SUCCESS");
        // Unregistered in onDestroy; the receiver stays active for the fragment's whole lifetime.
        mContext.registerReceiver(loginBroadcastReceiver, intentFilter);
    }

    @Override
    protected void initListener() {
        fragmentIntersetingBinding.pullLoadMoreRecyclerView.getRecyclerView().addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // The cast holds because initView set a staggered grid of two spans.
                        StaggeredGridLayoutManager staggeredGridLayoutManager =
                                (StaggeredGridLayoutManager) recyclerView.getLayoutManager();

                        //SCROLL_STATE_IDLE是当屏幕停止滚动时为0；
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // findLastVisibleItemPositions fills one slot per span, so the array
                            // needs spanCount entries; getMaxElem then picks the overall last
                            // visible position, e.g. [18, 19] gives 19.
                            int[] last = new int[staggeredGridLayoutManager.getSpanCount()];
                            //获得最后一个可见位置集合
                            int lastVisibleItemPosition =
                                    getMaxElem(staggeredGridLayoutManager.findLastVisibleItemPositions(last));
                            int itemCount = staggeredGridLayoutManager.getItemCount();

                            //当最后一个可见的item是所有item的最后一个且正在向下滑动则上拉加载更多
                            if (itemCount - lastVisibleItemPosition == 1 && isSlidingToLast) {
                                // Paging only continues while every page so far came back full.
                                // With pageSize 10 and mCount 2, exactly 20 items ask for page 3,
                                // while 17 items means the last page was short, so loading stops.
                                // Items removed locally are counted back through removedCount;
                                // duplicates in alldataList break this count.
                                if (alldataList.size() + removedCount == mCount * pageSize) {
                                    mCount += 1;
                                    getList();
                                } else {
                                    fragmentIntersetingBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                                }
                            }
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Only a positive dy, meaning scrolling toward the end, lets the idle
                        // check request another page; dy of 0 counts as not sliding.
                        if (dy > 0) {
                            isSlidingToLast = true;
                        } else {
                            isSlidingToLast = false;
                        }
                    }

                });


        fragmentIntersetingBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh header closes after a 1000 ms delay, whether or not the reload has
                // finished.
                refreshlayout.finishRefresh(1000);
                refreshlayout.setEnableLoadMore(false);
                mCount = 1;
                getList();
            }
        });


        mRecyclerViewAdapter.setOnItemClickListener(new IntersetingRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(final int position, View v) {
                // Saved before either branch so onActivityResult can find the item if the detail
                // screen returns a result.
                clickPos = position;
                if (v.getId() == R.id.img_user_icon) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", alldataList.get(position).getUserId());
                    startActivity(MemberDetailActivity.class, bundle);
                } else {
                    Intent intent = new Intent(getActivity(), IntrestDetailActivity.class);
                    intent.putExtra("id", mRecyclerViewAdapter.getIterEntity(position).getId());
                    ImageSizeData imageSizeData = mRecyclerViewAdapter.getIterEntity(position).getImageSizeData();
                    // Only images with both sides at most 5000 get the shared-element transition;
                    // larger ones open the detail screen with no animation.
                    if (imageSizeData.getHeight() <= 5000 && imageSizeData.getWidth() <= 5000) {
                        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                        // Scales the image height to full screen width while keeping its aspect
                        // ratio; a 1080px screen and an 800x1200 image give 1080 * 1200 / 800 =
                        // 1620.
                        int height = displayMetrics.widthPixels * imageSizeData.getHeight() / imageSizeData.getWidth();
                        ImageSizeData imageSizeData1 = new ImageSizeData();
                        imageSizeData1.setWidth(imageSizeData.getWidth());
                        imageSizeData1.setHeight(height);
                        imageSizeData1.setResizePic(imageSizeData.getResizePic());
                        intent.putExtra("transitions_img", imageSizeData1);
                        View iv_tupian = v.findViewById(R.id.iv_tupian);
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), iv_tupian, getString(R.string.image_transitions_name));
                        startActivityForResult(intent, RESUEST_CODE, optionsCompat.toBundle());
                    } else {
                        startActivityForResult(intent, RESUEST_CODE);
                    }
                }

            }

            @Override
            public void onLikeClick(final int postIsLike, final int position) {

                // Liking needs a logged-in user and is refused for the user's own item, each with
                // a toast and no request.
                if (!setting.isLoginStatu()) {
                    showToast("您当前处于未登录状态，不能点赞哦！");
                    return;
                }


                if (setting.getUserId().equals(alldataList.get(position).getUserId())) {
                    showToast("不能给自己的趣物点赞哦！");
                    return;
                }

                String id = alldataList.get(position).getId();
                // A reference to the entity is kept so that status 2001 removes this exact object,
                // even if positions have moved by the time the response arrives.
                final IterEntity likedEntity = alldataList.get(position);
                Map<String, String> maps = new HashMap<>();
                RequestDto<LikedBodyDto> dto = new RequestDto<>();
                dto.setYfy_header(getHeadEntity());
                LikedBodyDto likedBodyDto = new LikedBodyDto();
                likedBodyDto.setGoodsId(id);
                // postIsLike is sent as is; the response handler reads 1 as a like and any other
                // value as an unlike.
                likedBodyDto.setLikeNumber(postIsLike);
                dto.setYfy_body(likedBodyDto);

                // The whole request is serialized to JSON and sent as a single form field, the
                // same way getList sends it.
                maps.put("yfy_data", JsonUtils.getJsonFromObject(dto));
                ApiManager.getGoodsApi().postLikeGoods(maps).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                compositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(ApiResponseBody<CodeResult> apiResponseBody) {
                                DebugLog.i("sjz=" + apiResponseBody.toString());
                                switch (apiResponseBody.getYfy_check().getStatus()) {
                                    // Status -2 opens LoginActivity and finishes the hosting
                                    // activity.
                                    case -2: // 需重新登录
                                        startActivity(LoginActivity.class, null);
                                        getActivity().finish();
                                        break;
                                    case 0:
                                        // The like count changes by one on the client instead of
                                        // being reloaded, e.g. 5 becomes 6 on a like or 4 on an
                                        // unlike.
                                        boolean isLike = postIsLike == 1 ? true : false;
                                        alldataList.get(position).setIsLike(isLike ? "1" : "0");
                                        int likeNumber = isLike ? alldataList.get(position).getLikeNumber() + 1 : alldataList.get(position).getLikeNumber() - 1;
                                        alldataList.get(position).setLikeNumber(likeNumber);
                                        mRecyclerViewAdapter.notifyDataSetChanged();
                                        break;
                                    // Status 2001 drops the liked item locally, if it is still in
                                    // the list.
                                    case 2001:
                                        showToast(apiResponseBody.getYfy_check().getDesc());
                                        if (alldataList.remove(likedEntity)) removedCount += 1;
                                        mRecyclerViewAdapter.notifyDataSetChanged();
                                        break;
                                    default:
                                        showToast(apiResponseBody.getYfy_check().getDesc());
                                        break;
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast(e.getMessage());
                                // RxJava does not call onComplete after onError, so it is called
                                // here by hand; for this observer it does nothing.
                                onComplete();
                                DebugLog.e("IntersetingFrag->onError:" + e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });

    }

    /**
     * 当分类更改时刷新界面
     */
    public void notifyChangeCatCode() {
        // Reloads from page one so that the new category code from the parent fragment is used.
        mCount = 1;
        getList();
    }

    /**
     * Requests page mCount of pageSize items, filtered by the parent's current category code and
     * by tabStatus; the response is handled on the main thread.
     */
    private void getList() {
        Map<String, String> maps = new HashMap<>();
        RequestDto<IntersetingBodyDto> dto = new RequestDto<>();
        dto.setYfy_header(getHeadEntity());
        IntersetingBodyDto IntersetingBodyDto = new IntersetingBodyDto();
        IntersetingBodyDto.setPageSize(String.valueOf(pageSize));
        IntersetingBodyDto.setPageNo(String.valueOf(mCount));
        // The parent fragment must be an IntersetingBaseFrag, or this cast throws.
        IntersetingBodyDto.setCatCode(((IntersetingBaseFrag) getParentFragment()).getNowCatcode());
        IntersetingBodyDto.setTabStatus(tabStatus);
        dto.setYfy_body(IntersetingBodyDto);

        String json = JsonUtils.getJsonFromObject(dto);
        maps.put("yfy_data", json);
        DebugLog.i("IntersetingFrag->getList请求体:" + json);
        ApiManager.getGoodsApi()
                .fetchAllGoods(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<List<IterEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<List<IterEntity>> apiResponseBody) {
                        DebugLog.i("IntersetingFrag->onNext:" + apiResponseBody.toString());
                        switch (apiResponseBody.getYfy_check().getStatus()) {
                            case -2: // 需重新登录
                                startActivity(LoginActivity.class, null);
                                getActivity().finish();
                                break;
                            case 0:
                                List<IterEntity> data = apiResponseBody.getResponseListData(new TypeToken<List<IterEntity>>() {}.getType());
                                // Page one replaces the list, resets removedCount and shows the
                                // empty placeholder only when no items came back; later pages skip
                                // this and only append.
                                if (mCount == 1) {
                                    alldataList.clear();
                                    removedCount = 0;
                                    if (data.size() == 0) {
                                        NullableData nullableData = new NullableData(R.mipmap.quwufenlei_null_icon,
                                                "该类别趣物还没有人发布\n赶快来做第一个发布者吧");
                                        fragmentIntersetingBinding.pullLoadMoreRecyclerView.setNullableData(nullableData);
                                    } else {
                                        fragmentIntersetingBinding.pullLoadMoreRecyclerView.setNullableData(null);
                                    }
                                }
                                alldataList.addAll(data);

                                mRecyclerViewAdapter.notifyDataSetChanged();
                                break;
                            default:
                                showToast(apiResponseBody.getYfy_check().getDesc());
                                // A failed later page rolls mCount back so the next scroll asks
                                // for the same page again, e.g. a failed page 3 leaves mCount at
                                // 2, and with 20 items the next check asks for page 3 again.
                                if (mCount > 1) mCount -= 1;
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        if (mCount > 1) mCount -= 1;
                        // Called by hand so the load-more indicator is reset on failure as well,
                        // because RxJava skips onComplete after onError.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        fragmentIntersetingBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();

                    }
                });
    }

    /**
     * Returns the largest element, or Integer.MIN_VALUE for an empty array; a span that reports
     * RecyclerView.NO_POSITION (-1) loses to any real position.
     */
    private int getMaxElem(int[] arr) {
        int size = arr.length;
        int maxVal = Integer.MIN_VALUE;
        for (int i = 0; i < size; i++) {
            if (arr[i] > maxVal)
                maxVal = arr[i];
        }
        return maxVal;
    }

    /**
     * Written by onScrolled and read when scrolling goes idle, so it records the direction of the
     * most recent scroll.
     */
    boolean isSlidingToLast = false;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESUEST_CODE) {
                // Guards against a list that has shrunk since the click, e.g. after a refresh that
                // returned fewer items.
                if (alldataList.size() > 0 && clickPos < alldataList.size()) {
                    IterEntity iterEntity1 = alldataList.get(clickPos);
                    // A RESULT_OK from the detail screen is expected to carry the updated item
                    // under "bean".
                    IntrestDetailDto intrestDetailDto = (IntrestDetailDto) data.getSerializableExtra("bean");
                    // isDel 0 copies the detail screen's like state onto the item; any other value
                    // removes it.
                    if (intrestDetailDto.getIsDel() == 0) { //趣物被更改
                        iterEntity1.setLikeNumber(intrestDetailDto.getLikeNumber());
                        iterEntity1.setIsLike(String.valueOf(intrestDetailDto.getIsLike()));
                    } else { //该条趣物被删除
                        alldataList.remove(clickPos);
                        // Counting the removal keeps the paging check correct: with 20 loaded and
                        // one deleted, 19 + 1 still equals 2 * 10, so page 3 can still be
                        // requested.
                        removedCount += 1;
                        if (alldataList.size() == 0) {
                            NullableData nullableData = new NullableData(R.mipmap.quwufenlei_null_icon,
                                    "该类别趣物还没有人发布\n赶快来做第一个发布者吧");
                            fragmentIntersetingBinding.pullLoadMoreRecyclerView.setNullableData(nullableData);
                        } else {
                            fragmentIntersetingBinding.pullLoadMoreRecyclerView.setNullableData(null);
                        }
                    }
                    mRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginBroadcastReceiver != null) {
            // Undoes the registration made in initView, so broadcasts no longer reach this
            // destroyed fragment.
            mContext.unregisterReceiver(loginBroadcastReceiver);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
