/*
 * Shows one status tab of the user's own items, chosen by the catCode passed to newInstance, as a
 * two-column staggered grid loaded page by page from the goods API. onResume, the outer
 * pull-to-refresh and onRefresh each reset mCount to 1 and call getList. onLoadMore asks for the
 * next page only when every page so far came back full. getList builds a JSON request from reused
 * request objects. Its observer replaces or extends alldataList, sets the empty view and sends the
 * user to login on status -2. Item taps open the detail screen, adding edit flags and a
 * shared-element transition that depend on catCode and image size.
 */
package com.ixdavo.infuneye.ui.me.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindFragment;
import com.ixdavo.infuneye.databinding.FragmentIntersetingBinding;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.ImageSizeData;
import com.ixdavo.infuneye.entity.IterEntity;
import com.ixdavo.infuneye.entity.NullableData;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.activities.activity.MemberDetailActivity;
import com.ixdavo.infuneye.ui.interesting.activity.IntrestDetailActivity;
import com.ixdavo.infuneye.ui.interesting.adapter.IntersetingRecycleViewAdapter;
import com.ixdavo.infuneye.ui.me.data.MyIntrestType;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView;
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

/**
 * 我的趣物
 */
public class MyIntersetingFrag extends BaseDatabindFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    /**
     * Read from the arguments in initView. It is then sent as goodsAreaType and chooses the edit
     * flags and the empty-state text.
     */
    private String catCode;
    private FragmentIntersetingBinding fragmentIntersetingBinding;
    private IntersetingRecycleViewAdapter mAdapter;
    /**
     * One-based number of the last page requested.
     */
    private int mCount = 1;
    /**
     * Sent to the server, and also used by onLoadMore to tell whether the last page came back
     * full.
     */
    private int pageSize = 10;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<IterEntity> alldataList = new ArrayList<>();
    /**
     * These request objects are reused across every getList call, and their fields are overwritten
     * each time.
     */
    RequestDto requestDto=new RequestDto();
    HashMap<String, String> map=new HashMap<>();
    CommonParamsDto myGoodsRequsetBody=new CommonParamsDto();

    @Override
    @NonNull
    protected View getContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        fragmentIntersetingBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_interseting, viewGroup, false);
        return fragmentIntersetingBinding.getRoot();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * catCode travels in the fragment arguments, so it is restored when the system recreates the
     * fragment.
     */
    public static MyIntersetingFrag newInstance(String catCode) {
        MyIntersetingFrag fragment = new MyIntersetingFrag();
        Bundle arguments = new Bundle();
        arguments.putString("catCode", catCode);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initView() {

        Bundle arguments = getArguments();
        if (arguments != null) {
            catCode = arguments.getString("catCode");
        }
        // Two refresh controls: the outer layout handles pull-down refresh with its own load-more
        // turned off, while the inner recycler handles only push-up loading.
        fragmentIntersetingBinding.refreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        fragmentIntersetingBinding.refreshLayout.setEnableLoadMore(false);
        fragmentIntersetingBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        fragmentIntersetingBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        fragmentIntersetingBinding.pullLoadMoreRecyclerView.setStaggeredGridLayout(2);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int marginDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, dm);

        // 两列瀑布流的列宽
        int widthPixels = (dm.widthPixels - marginDp) / 2;

        mAdapter = new IntersetingRecycleViewAdapter(widthPixels,alldataList);
        fragmentIntersetingBinding.pullLoadMoreRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        fragmentIntersetingBinding.pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        mAdapter.setOnItemClickListener(new IntersetingRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // Tapping the avatar opens the member page; any other tap opens the item's detail
                // screen.
                if (view.getId() == R.id.img_user_icon){//头像
                    Bundle bundle = new Bundle();
                    bundle.putString("id",alldataList.get(position).getUserId());
                    startActivity(MemberDetailActivity.class,bundle);
                }else {
                    Intent intent = new Intent(getActivity(), IntrestDetailActivity.class);
                    intent.putExtra("id", mAdapter.getIterEntity(position).getId());
                    intent.putExtra("fromMyIntrest", true);

                    // The edit flag is added only for items pending review or rejected. Collected
                    // items and the other codes add nothing extra.
                    switch (catCode) {
                        case MyIntrestType.TYPE_COLLECTIONED:
                            //已被收录
                            break;
                        case MyIntrestType.TYPE_To_BE_AUDITED:
                            //待审核中
                            intent.putExtra("KEY_IS_EDIT_ACTIVITY", true);
                            break;
                        case MyIntrestType.TYPE_AUDITED_FAILED:
                            //未通过
                            intent.putExtra("KEY_IS_EDIT_ACTIVITY", true);
                            break;
                    }

                    ImageSizeData imageSizeData = mAdapter.getIterEntity(position).getImageSizeData();
                    // An image over 5000px in either dimension opens without the transition
                    // animation.
                    if (imageSizeData.getHeight() > 5000 || imageSizeData.getWidth() > 5000) {
                        startActivity(intent);
                    } else {
                        //等比高度
                        int heightWidthRatio = getResources().getDisplayMetrics().widthPixels * imageSizeData.getHeight()
                                / imageSizeData.getWidth();
                        // A fresh ImageSizeData is passed on, so the list entity's own size stays
                        // unchanged.
                        ImageSizeData eleStr = new ImageSizeData();
                        eleStr.setWidth(imageSizeData.getWidth());
                        eleStr.setHeight(heightWidthRatio);
                        eleStr.setResizePic(imageSizeData.getResizePic());
                        intent.putExtra("transitions_img", eleStr);
                        View viewById = view.findViewById(R.id.iv_tupian);
                        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                                viewById, getString(R.string.image_transitions_name));
                        ActivityCompat.startActivity(getActivity(), intent, compat.toBundle());//转场动画
                    }

                }

            }
            @Override
            public void onLikeClick(int position, int likeState) {
                // These are the user's own items, so a like is refused with a toast.
                showToast("不能给自己的趣物点赞哦！");
            }
        });


        fragmentIntersetingBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 1000 ms whether or not the request has finished.
                refreshlayout.finishRefresh(1000);
                refreshlayout.setEnableLoadMore(false);
                mCount = 1;
                getList();
            }
        });
    }

    /**
     * Called by the recycler's pull refresh, which initView disables; it reloads from page 1 like
     * the outer refresh.
     */
    @Override
    public void onRefresh() {
        mCount = 1;
        getList();
    }

    @Override
    public void onLoadMore() {
        // Loads more only if every page so far was full. With pageSize 10 and mCount 2, 20 items
        // requests page 3, but 17 items means the last page was short, so only the indicator is
        // cleared.
        if (alldataList.size() == mCount * pageSize) {
            mCount++;
            getList();
        } else {
            fragmentIntersetingBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }

    private void getList() {
        // Cleared first so that the only entry sent is the new yfy_data JSON.
        map.clear();
        myGoodsRequsetBody.setGoodsAreaType(catCode);
        myGoodsRequsetBody.setPageNo(mCount);
        myGoodsRequsetBody.setPageSize(pageSize);
        // The header is rebuilt on every call, while the body carries the current tab, page number
        // and size.
        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(myGoodsRequsetBody);
        String jsonFromObject = JsonUtils.getJsonFromObject(requestDto);
        map.put("yfy_data",jsonFromObject);
        DebugLog.i("MyIntersetingFrag->getList请求体:"+jsonFromObject);
        ApiManager.getGoodsApi()
                .myGoods(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<List<IterEntity>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<List<IterEntity>> listApiResponseBody) {
                        DebugLog.i("MyIntersetingFrag->onNext:"+listApiResponseBody.toString());
                        // Status 0 is success. Status -2 opens login and closes the host activity,
                        // and any other status shows the server's description as a toast.
                        switch (listApiResponseBody.getYfy_check().getStatus()) {
                            case 0:
                                List<IterEntity> data = listApiResponseBody.getResponseListData(new TypeToken<List<IterEntity>>
                                        () {
                                }.getType());
                                // Page 1 replaces the list and decides whether the empty view is
                                // shown; later pages only append.
                                if (mCount == 1) {
                                    alldataList.clear();
                                    if (data.size() == 0) {
                                        String content = "";
                                        int icon = 0;
                                        // Picks the empty-state icon and text for the tab. An
                                        // unlisted code keeps icon 0 and empty text.
                                        switch (catCode) {
                                            case MyIntrestType.TYPE_COLLECTIONED:
                                                icon = R.mipmap.empty_shoulu;
                                                content = "还没有被成功收录的趣物哦\n赶紧发布精品趣物争取被收录吧";
                                                break;
                                            case MyIntrestType.TYPE_FAILED:
                                                icon = R.mipmap.empty_shixiao;
                                                content = "没有已失效的趣物哦\n继续去发布趣物吧";
                                                break;
                                            case MyIntrestType.TYPE_To_BE_AUDITED:
                                                icon = R.mipmap.empty_shenhe;
                                                content = "没有待审核的趣物哦\n继续去发布趣物吧";
                                                break;
                                            case MyIntrestType.TYPE_TO_BE_COLLECTION:
                                                icon= R.mipmap.empty_daishoulu;
                                                content="没有待收录的趣物哦\n继续去发布趣物吧";
                                                break;
                                            case MyIntrestType.TYPE_AUDITED_FAILED:
                                                icon= R.mipmap.empty_shenhefail;
                                                content="没有审核未通过的趣物哦\n继续去发布趣物吧";
                                                break;
                                        }
                                        NullableData nullableData = new NullableData(icon, content);
                                        fragmentIntersetingBinding.pullLoadMoreRecyclerView.setNullableData(nullableData);
                                    } else {
                                        fragmentIntersetingBinding.pullLoadMoreRecyclerView.setNullableData(null);
                                    }
                                }
                                alldataList.addAll(data);
                                mAdapter.notifyDataSetChanged();
                                // Only an empty page stops further loading. A short but non-empty
                                // page leaves it on, and onLoadMore then catches the short count.
                                if (data.size() == 0) {
                                    fragmentIntersetingBinding.pullLoadMoreRecyclerView.setHasMore(false);
                                } else {
                                    fragmentIntersetingBinding.pullLoadMoreRecyclerView.setHasMore(true);
                                }
                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                getActivity().finish();
                                break;
                            default:
                                showToast(listApiResponseBody.getYfy_check().getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        // RxJava sends either onError or onComplete, not both, so the loading
                        // indicator is stopped here by hand.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        fragmentIntersetingBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                });
    }

    @Override
    public void onResume() {
        // Every resume reloads from page 1, for example after coming back from the detail screen,
        // and drops pages loaded earlier.
        super.onResume();
        mCount = 1;
        getList();

    }
}
