/*
 * Shows paged search results for the query passed in the "search" extra, in a two-column staggered
 * grid. initView reads the query, works out the item width, binds the adapter to alldataList and
 * loads the first page. onRefresh resets count to 1 and onLoadMore raises it before calling
 * doSearch again. doSearch posts the query as JSON in a "yfy_data" form field and appends the
 * returned page to alldataList. Item taps open the detail screen, and like taps post the new like
 * state and change the local count only when the server answers with status 0; status -2 from
 * either request opens login and closes this screen.
 */
package com.ixdavo.infuneye.ui.interesting.activity;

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
import com.ixdavo.infuneye.databinding.ActivitySearchResultBinding;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.LikedBodyDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.entity.ImageSizeData;
import com.ixdavo.infuneye.entity.IterEntity;
import com.ixdavo.infuneye.entity.NullableData;
import com.ixdavo.infuneye.network.ApiManager;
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
 * @Description:搜索结果页面
 */
public class SearchResultActivity extends BaseDatabindActivity<ActivitySearchResultBinding> implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    private IntersetingRecycleViewAdapter mAdapter;
    private String content;
    /**
     * Page number sent as pageNo. It starts at 1, onLoadMore raises it before fetching and
     * onRefresh resets it to 1.
     */
    private int count = 1;
    /**
     * The adapter is built over this exact list, so it is only changed in place (clear and addAll)
     * and never reassigned; dataList holds just the most recent page.
     */
    private List<IterEntity> alldataList = new ArrayList<>();
    private List<IterEntity> dataList = new ArrayList<>();

    /**
     * Reused by every doSearch call: the map is cleared and the header, body and page fields are
     * overwritten each time.
     */
    CommonParamsDto paramsDto = new CommonParamsDto();
    RequestDto requestDto = new RequestDto();
    Map<String, String> map = new HashMap<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        // The caller must pass a "search" extra, because its length is read right away to put the
        // cursor at the end of the text.
        content = getIntent().getStringExtra("search");
        viewBinding.etSearch.setText(content);
        viewBinding.etSearch.setSelection(content.length());
        // The field is not focusable, so a tap reaches onClick (et_search), which returns to the
        // search screen instead of editing here.
        viewBinding.etSearch.setFocusable(false);

        viewBinding.pullLoadMoreRecyclerView.setStaggeredGridLayout(2);
        viewBinding.pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        //列表数据适配
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Converts 18 dp to pixels; at density 2.0 that is 36 px, and a 1080 px wide screen then
        // gives items (1080 - 36) / 2 = 522 px wide.
        int dp_36 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, displayMetrics));
        int itemWith = (displayMetrics.widthPixels - dp_36) / 2;
        mAdapter = new IntersetingRecycleViewAdapter(itemWith, alldataList);
        viewBinding.pullLoadMoreRecyclerView.setAdapter(mAdapter);
        // Loads page 1 right away, since count starts at 1.
        doSearch();
    }

    @Override
    protected void initListener() {
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.ivDelete.setOnClickListener(this);
        viewBinding.etSearch.setOnClickListener(this);

        mAdapter.setOnItemClickListener(new IntersetingRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View imageview) {
                Intent intent = new Intent(SearchResultActivity.this, IntrestDetailActivity.class);
                intent.putExtra("id", mAdapter.getIterEntity(position).getId());
                ImageSizeData imageSizeData = mAdapter.getIterEntity(position).getImageSizeData();
                // Images over 5000 px in either side open the detail screen without a
                // shared-element transition; smaller ones pass a size scaled to the screen width.
                if (imageSizeData.getHeight() > 5000 || imageSizeData.getWidth() > 5000) {
                    startActivity(intent);
                } else {
                    // Keeps the aspect ratio at full screen width using integer maths; an 800x1200
                    // image on a 1080 px screen gives 1200 * 1080 / 800 = 1620.
                    int imageHeight = (imageSizeData.getHeight() * getResources().getDisplayMetrics().widthPixels) / imageSizeData.getWidth();
                    ImageSizeData size = new ImageSizeData();
                    size.setWidth(imageSizeData.getWidth());
                    size.setHeight(imageHeight);
                    size.setResizePic(imageSizeData.getResizePic());
                    intent.putExtra("transitions_img", size);

                    // The item's iv_tupian view is the shared element, and it is matched to the
                    // detail screen by the image_transitions_name string.
                    View mimageView = imageview.findViewById(R.id.iv_tupian);
                    ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(SearchResultActivity.this,
                            mimageView, getString(R.string.image_transitions_name));
                    ActivityCompat.startActivity(SearchResultActivity.this, intent, activityOptionsCompat.toBundle());
                }
            }

            @Override
            public void onLikeClick(int isLike, int position) {
                String goodId = alldataList.get(position).getId();
                // Uses its own local map and request objects rather than the fields doSearch
                // reuses, so a like and a search in flight never share request state.
                Map<String, String> map = new HashMap<>();
                RequestDto requestDto = new RequestDto();
                requestDto.setYfy_header(getHeadEntity());
                LikedBodyDto likedBodyDto = new LikedBodyDto();
                likedBodyDto.setGoodsId(goodId);
                // isLike is the requested new state: 1 means like, and any other value means
                // unlike.
                likedBodyDto.setLikeNumber(isLike);
                requestDto.setYfy_body(likedBodyDto);
                map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
                ApiManager.getGoodsApi().postLikeGoods(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Registered with compositeDisposable so this request can be
                                // disposed together with the screen's other subscriptions.
                                compositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(ApiResponseBody<CodeResult> responseBody) {
                                DebugLog.i("sjz=" + responseBody.toString());
                                switch (responseBody.getYfy_check().getStatus()) {
                                    case 0:
                                        // Updated only after success. With a count of 5, isLike 1
                                        // gives "1" and 6, while any other value gives "0" and 4.
                                        boolean addLike = isLike == 1 ? true : false;
                                        alldataList.get(position).setIsLike(addLike ? "1" : "0");
                                        int newLikeNum = addLike ? alldataList.get(position).getLikeNumber() + 1 :
                                                alldataList.get(position).getLikeNumber() - 1;
                                        alldataList.get(position).setLikeNumber(newLikeNum);
                                        mAdapter.notifyDataSetChanged();
                                        break;
                                    case -2:
                                        // Status -2 sends the user to login and closes this
                                        // screen.
                                        startActivity(LoginActivity.class, null);
                                        finish();
                                        break;
                                    default:
                                        // Any other status shows the server's description text.
                                        showToast(responseBody.getYfy_check().getDesc());
                                        break;
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The toast shows the failure, and the list and like counts stay
                                // as they were.
                                showToast(e.getMessage());
                                DebugLog.e("SearchResultActivity->onError:" + e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    private void doSearch() {
        // The query is re-read and trimmed from the field on each call, so a refresh searches what
        // the field currently holds.
        content = viewBinding.etSearch.getText().toString().trim();
        if (content.isEmpty()) {
            showToast("搜索内容不能为空");
            // Stops the refresh or load-more indicator even though no request is sent, so it does
            // not keep spinning.
            viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            return;
        }
        // The map is shared, so it is cleared before its single yfy_data entry is put back.
        map.clear();
        setting.setSeekPask(content);
        requestDto.setYfy_header(getHeadEntity());

        paramsDto.setTitle(content);
        // The page size is fixed at 10 and pageNo follows count; after two load-mores the request
        // asks for page 3.
        paramsDto.setPageSize(10);
        paramsDto.setPageNo(count);
        requestDto.setYfy_body(paramsDto);
        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getGoodsApi().fetchAllGoods(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<List<IterEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<List<IterEntity>> responseBody) {
                        DebugLog.i("sjz==" + responseBody.toString());
                        switch (responseBody.getYfy_check().getStatus()) {
                            case 0:
                                // The TypeToken carries the generic List<IterEntity> type so the
                                // body can be parsed into entities.
                                dataList = responseBody.getResponseListData(new TypeToken<List<IterEntity>>() {
                                }.getType());
                                // Only page 1 clears the list and decides on the empty
                                // placeholder; an empty later page adds nothing and leaves the
                                // placeholder as it is.
                                if (count == 1) {
                                    alldataList.clear();
                                    if (dataList == null || dataList.size() == 0) {
                                        NullableData nullableData = new NullableData(R.mipmap.quwufenlei_null_icon, "搜索结果为空");
                                        viewBinding.pullLoadMoreRecyclerView.setNullableData(nullableData);
                                    } else
                                        viewBinding.pullLoadMoreRecyclerView.setNullableData(null);
                                }
                                // A null page is skipped, so the items already loaded stay.
                                if (dataList != null) {
                                    alldataList.addAll(dataList);
                                }
                                mAdapter.notifyDataSetChanged();
                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            default:
                                showToast(responseBody.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        // RxJava calls either onError or onComplete, not both, so the indicator is
                        // stopped here by hand when a request fails.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Handles the three views registered in initListener.
        switch (v.getId()) {
            case R.id.et_search:
                Bundle bundle = new Bundle();
                // Passes the current trimmed text as "searchKey" so the search screen can fill it
                // in, then finishes so this screen is not kept behind it.
                bundle.putString("searchKey", viewBinding.etSearch.getText().toString().trim());
                startActivity(SearchActivity.class, bundle);
                finish();
                break;
            case R.id.iv_delete:
                // Clears the query and opens the search screen with no bundle.
                viewBinding.etSearch.setText("");
                viewBinding.ivDelete.setVisibility(View.GONE);
                startActivity(SearchActivity.class, null);
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh starts again from page 1, which clears the list when the response arrives.
        count = 1;
        doSearch();
    }

    @Override
    public void onLoadMore() {
        // Load-more asks for the next page, whose items are appended.
        count++;
        doSearch();
    }
}
