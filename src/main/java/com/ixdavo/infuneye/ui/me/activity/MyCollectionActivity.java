/*
 * Shows the user's collected items in a two-column staggered grid, with this class handling
 * refresh and load-more for the list. getData fetches one page at a time using pageIndex and
 * pageSize, and merges the results into iterEntityList, which the adapter holds by reference.
 * Tapping an avatar opens the member page. Tapping an item opens its detail screen for a result,
 * and onActivityResult then updates or removes the item at the remembered clickPos. A like tap
 * posts the new like state and, on success, adjusts that item's flag and count locally.
 */
package com.ixdavo.infuneye.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityStrategeListBinding;
import com.ixdavo.infuneye.dto.CommonParamsDto;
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
import com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏 列表
 */
public class MyCollectionActivity extends BaseDatabindActivity<ActivityStrategeListBinding> implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * One-based page number; pageSize is both the request size and the threshold for detecting the
     * last page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private IntersetingRecycleViewAdapter mAdapter;

    /**
     * The adapter holds this same instance, so it is only cleared and appended to, never
     * reassigned.
     */
    private List<IterEntity> iterEntityList = new ArrayList<>();
    /**
     * Reused by getData for every page request; the like handler builds its own separate
     * RequestDto instead.
     */
    RequestDto requestDto = new RequestDto();
    HashMap<String, String> map = new HashMap<>();
    CommonParamsDto myGoodsRequsetBody = new CommonParamsDto();

    @Override
    protected void initView() {
        viewBinding.layoutCommonHeader.tvTitle.setText("我的收藏");

        viewBinding.pullLoadMoreRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(true);
        viewBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(true);
        viewBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        viewBinding.pullLoadMoreRecyclerView.setFooterViewText("正在加载...");
        viewBinding.pullLoadMoreRecyclerView.setStaggeredGridLayout(2);
        viewBinding.pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Converts 18 dp of horizontal spacing into pixels. For example, at density 3 this gives
        // 54 px, so a 1080 px screen yields (1080 - 54) / 2 = 513 px per column.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, dm);
        int itemWidth = (dm.widthPixels - padding) / 2;

        mAdapter = new IntersetingRecycleViewAdapter(itemWidth, iterEntityList);
        mAdapter.setOnItemClickListener(new IntersetingRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int postion, View v) {
                // Remembered so onActivityResult knows which list entry the detail screen's result
                // belongs to.
                clickPos = postion;
                if (v.getId() == R.id.img_user_icon) {
                    //点击用户头像
                    Bundle bundle = new Bundle();
                    bundle.putString("id", iterEntityList.get(postion).getUserId());
                    startActivity(MemberDetailActivity.class, bundle);
                } else {
                    Intent intent = new Intent(MyCollectionActivity.this, IntrestDetailActivity.class);
                    intent.putExtra("id", mAdapter.getIterEntity(postion).getId());
                    ImageSizeData data = mAdapter.getIterEntity(postion).getImageSizeData();
                    //最大限度容错点击 比如 有的图片有几万高  这样的病态图
                    if (data.getHeight() > 5000 || data.getWidth() > 5000) {
                        //图片过大，不做共享元素转场
                        startActivityForResult(intent, RESUEST_CODE);
                    } else {
                        //取页面的宽度和图片的比例然后进行转场
                        DisplayMetrics dm = getResources().getDisplayMetrics();
                        int width = dm.widthPixels;
                        // Scales the image height to the full screen width. For example, a
                        // 800x1200 image on a 1080 px screen gives 1200 * 1080 / 800 = 1620.
                        int height = data.getHeight() * width / data.getWidth();
                        ImageSizeData dataNew = new ImageSizeData();
                        dataNew.setWidth(data.getWidth());
                        dataNew.setHeight(height);
                        dataNew.setResizePic(data.getResizePic());
                        intent.putExtra("transitions_img", dataNew);
                        //创建共享转场需要用到作用于的View imageView
                        View sharedView = v.findViewById(R.id.iv_tupian);
                        // The transition name comes from a string resource, so the detail screen's
                        // image must use the same name for the animation to link the two views.
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                MyCollectionActivity.this,
                                sharedView, getString(R.string.image_transitions_name));
                        ActivityCompat.startActivityForResult(MyCollectionActivity.this, intent, RESUEST_CODE, options.toBundle());
                    }
                }
            }

            @Override
            public void onLikeClick(int postIsLike, int position) {
                // postIsLike is the state being requested: 1 means like, and any other value is
                // treated as unlike when updating the count.
                final String goodsId = iterEntityList.get(position).getId();
                Map<String, String> params = new HashMap<>();
                // A local RequestDto, so a like request does not overwrite the shared field that
                // getData reuses.
                RequestDto requestDto = new RequestDto();
                requestDto.setYfy_header(getHeadEntity());
                LikedBodyDto body = new LikedBodyDto();
                body.setGoodsId(goodsId);
                body.setLikeNumber(postIsLike);
                requestDto.setYfy_body(body);
                params.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
                ApiManager.getGoodsApi().postLikeGoods(params).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                compositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(ApiResponseBody<CodeResult> codeResultApiResponseBody) {
                                DebugLog.i("likeResult=" + codeResultApiResponseBody.toString());
                                switch (codeResultApiResponseBody.getYfy_check().getStatus()) {
                                    case 0:
                                        // The local update happens only after the server returns
                                        // status 0. For example, a count of 5 becomes 6 with flag
                                        // "1" when liking, or 4 with flag "0" otherwise.
                                        boolean isLike = postIsLike == 1;
                                        iterEntityList.get(position).setIsLike(isLike ? "1" : "0");
                                        int likeNumber = isLike ? iterEntityList.get(position).getLikeNumber() + 1 : iterEntityList.get(position).getLikeNumber() - 1;
                                        iterEntityList.get(position).setLikeNumber(likeNumber);
                                        mAdapter.notifyDataSetChanged();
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
                                showToast(e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
        viewBinding.pullLoadMoreRecyclerView.setAdapter(mAdapter);
        getData();
    }

    @Override
    protected void initListener() {
       viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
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
    protected int getContentViewId() {
        return R.layout.activity_stratege_list;
    }

    private void getData() {
        map.clear();
        myGoodsRequsetBody.setPageNo(pageIndex);
        myGoodsRequsetBody.setPageSize(pageSize);
        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(myGoodsRequsetBody);
        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        // Logs the whole parameter map serialized as JSON, not just the request body.
        DebugLog.i("MyCollectionActivity->getData:params=" + JsonUtils.getJsonFromObject(map));
        ApiManager.getGoodsApi().myCollection(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<List<IterEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<List<IterEntity>> listApiResponseBody) {
                        DebugLog.i("MyCollectionActivity->onNext:=" + listApiResponseBody.toString());

                        switch (listApiResponseBody.getYfy_check().getStatus()) {
                            case 0:
                                List<IterEntity> list = listApiResponseBody.getResponseListData(new TypeToken<List<IterEntity>>() {
                                }.getType());
                                // A null list leaves the current items untouched and only stops
                                // further loading.
                                if (list != null) {
                                    // A first-page response replaces the list and sets the
                                    // empty-state placeholder: it is shown when the page is empty
                                    // and cleared otherwise.
                                    if (pageIndex == 1) {
                                        iterEntityList.clear();
                                        if (list.size() == 0) {//没有更多数据
                                            NullableData nullableData = new NullableData(R.mipmap.pic_recorder_of_face, "还没有收藏任何趣物哦\n快去选择自己喜爱的趣物收藏吧");
                                            viewBinding.pullLoadMoreRecyclerView.setNullableData(nullableData);
                                        } else {
                                            viewBinding.pullLoadMoreRecyclerView.setNullableData(null);
                                        }
                                    }
                                    // A page shorter than pageSize is taken as the last one. For
                                    // example, 7 items with a pageSize of 10 disables further
                                    // load-more.
                                    if (list.size() < pageSize) {//没有更多数据了
                                        viewBinding.pullLoadMoreRecyclerView.setHasMore(false);
                                    }
                                    iterEntityList.addAll(list);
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

                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        // RxJava does not call onComplete after onError, so it is called here to
                        // end the refresh or loading indicator.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Reached after onNext on success, so the indicator stops for every
                        // status.
                        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Refresh re-enables load-more and hasMore, which a short or null page may have turned
        // off.
        viewBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        viewBinding.pullLoadMoreRecyclerView.setHasMore(true);
        pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request and is not rolled back if the request
        // fails.
        pageIndex++;
        getData();
    }

    /**
     * Identifies results coming back from the item detail screen started in the item click
     * handler.
     */
    private static final int RESUEST_CODE = 10099;
    private int clickPos;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results that are cancelled or belong to other requests.
        if (resultCode != Activity.RESULT_OK || requestCode != RESUEST_CODE) {
            return;
        }

        // Assumes the list still has the same entry at clickPos as when the item was tapped.
        IterEntity iterEntity = iterEntityList.get(clickPos);
        IntrestDetailDto intrestDetailDto = (IntrestDetailDto) data.getSerializableExtra("bean");
        // If isDel is 0, the item's like count and flag are synced from the returned bean.
        // Otherwise the item is dropped from the list.
        if (intrestDetailDto.getIsDel() == 0) {
            iterEntity.setLikeNumber(intrestDetailDto.getLikeNumber());
            iterEntity.setIsLike(String.valueOf(intrestDetailDto.getIsLike()));
        }else {
            iterEntityList.remove(clickPos);
        }
        mAdapter.notifyDataSetChanged();
    }
}
