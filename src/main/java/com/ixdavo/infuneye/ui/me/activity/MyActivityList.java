/*
 * Shows a paged list of the user's messages of type 1 and opens a web detail page when one is
 * tapped. getList builds each request from the shared fields mCount (page number) and max (page
 * size), and merges the response into alldataList, which the adapter displays by reference.
 * Pull-to-refresh resets the page to 1 and reloads. Load-more moves to the next page only while
 * every page so far came back full. Results arrive on the main thread, so list and adapter updates
 * run there.
 */
package com.ixdavo.infuneye.ui.me.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityCommentListBinding;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.MessageDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.NullableData;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.me.adapter.ActivityMsgAdapter;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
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
 * 我的活动列表
 */
public class MyActivityList  extends BaseDatabindActivity<ActivityCommentListBinding> {

    private ActivityMsgAdapter mAdapter;

    /**
     * One-based page number sent as pageNo; max is the page size sent as pageSize.
     */
    private int mCount = 1;
    private int max = 10;

    /**
     * The adapter is given this same list instance, so getList must clear and add to it rather
     * than replace it, or the adapter would stop seeing new data.
     */
    private List<MessageDto> alldataList = new ArrayList<>();

    /**
     * These request objects are reused for every call; getList clears the map and overwrites the
     * DTO fields each time.
     */
    HashMap<String, String> map =new HashMap<>();
    CommonParamsDto paramsDto = new CommonParamsDto();
    RequestDto requestDto=new RequestDto();
    
    @Override
    protected void initView() {
        viewBinding.layoutCommonHeader.tvTitle.setText("活动");
        viewBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        viewBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        viewBinding.pullLoadMoreRecyclerView.setLinearLayout();
        viewBinding.refreshLayout.setRefreshHeader(new MaterialHeader(this));

        viewBinding.pullLoadMoreRecyclerView.setLinearLayout();

        // The result is posted to the main thread, so it is handled only after initView returns
        // and mAdapter has been assigned below.
        getList();
      
        mAdapter = new ActivityMsgAdapter(alldataList,true);
        viewBinding.pullLoadMoreRecyclerView.setAdapter(mAdapter);
        
    }

    @Override
    protected void initListener() {
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
        // Relies on mAdapter already having been created by initView.
        mAdapter.setOnItemClickListener(new ActivityMsgAdapter.OnItemClickListener() {
            @Override
            public void onClick(int postion) {
                MessageDto messageDto = alldataList.get(postion);
                // The detail page is the API base URL plus "share/activity-detail/" plus the
                // message's target id, e.g. base + "share/activity-detail/42".
                String url = ApiManager.getBaseUrl() + "share/activity-detail/" + messageDto.getTargetId();
                Bundle bundle = new Bundle();
                bundle.putString("WEBACTIVITY_URL_KEY", url);
                bundle.putString("WEBACTIVITY_TITLE_KEY", "活动详情");
                startActivity(WebViewLoadHtmlActivity.class, bundle);
            }
        });
        //刷新
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the refresh header after a 1000 ms delay, whether or not the request
                // below succeeds.
                refreshlayout.finishRefresh(1000);
                // Turns load-more back on, because the load-more listener switches it off once a
                // short page has been seen.
                refreshlayout.setEnableLoadMore(true);
                mCount = 1;
                getList();
            }
        });

        //load more
        viewBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // 上一页未满，说明没有更多数据
                if (alldataList.size() < (mCount * max)){
                    refreshlayout.finishLoadmore();
                    refreshlayout.setEnableLoadMore(false);
                    return;
                }
                refreshlayout.finishLoadmore(1000);
                
                mCount++;
                getList();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment_list;
    }

    private void getList() {
        map.clear();
        requestDto.setYfy_header(getHeadEntity());
        paramsDto.setPageSize(max);
        paramsDto.setPageNo(mCount);
        // The message type is fixed at 1 for this screen.
        paramsDto.setMessageType(1);
        
        requestDto.setYfy_body(paramsDto);
        String jsonFromObject = JsonUtils.getJsonFromObject(requestDto);
        
        DebugLog.i("MyActivityList->getList:请求体" +jsonFromObject);
        
        map.put("yfy_data", jsonFromObject);
     
        ApiManager.getImApi().messageList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<List<MessageDto>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<List<MessageDto>> listApiResponseBody) {
                        DebugLog.i("MyActivityList->onNext:=" + listApiResponseBody.toString());
                        // Status 0 is success. Status -2 sends the user to login and closes this
                        // screen. Any other status shows the server's description.
                        switch (listApiResponseBody.getYfy_check().getStatus()) {
                            case 0:
                                List<MessageDto> list = listApiResponseBody.getResponseListData(new TypeToken<List<MessageDto>>() {
                                }.getType());

                                // A first-page response replaces the whole list and sets the
                                // empty-state placeholder: it is shown for a null or empty result
                                // and cleared otherwise.
                                if (mCount == 1) {
                                    alldataList.clear();
                                    if (list == null || list.size() == 0) {//没有更多数据
                                        NullableData nullableData = new NullableData(R.mipmap.quwufenlei_null_icon, "暂无更多数据哦");
                                        viewBinding.pullLoadMoreRecyclerView.setNullableData(nullableData);
                                    } else {
                                        viewBinding.pullLoadMoreRecyclerView.setNullableData(null);
                                    }
                                }
                                // Later pages are appended. An empty later page leaves the list
                                // unchanged.
                                if (list != null && list.size() > 0) {
                                    alldataList.addAll(list);
                                }
                                mAdapter.notifyDataSetChanged();
                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            default:
                                showToast(listApiResponseBody.getYfy_check().getDesc());
                                break;
                        }
                        // Runs after any status, but not on a network error, because onError only
                        // shows a toast.
                        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        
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
}
