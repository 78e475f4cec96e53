/*
 * Shows a paged list of comment messages from the IM API and opens the related detail screen when
 * one is tapped. initView sets up the list, starts the first fetch and installs the adapter.
 * initListener wires pull-to-refresh, which goes back to page 1, and load-more, which moves to the
 * next page. getData sends a request for page mCount on the io scheduler and handles the reply on
 * the main thread: page 1 replaces alldataList and later pages are appended to it. mCount and
 * alldataList are shared between the listeners and the response handler.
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
import com.ixdavo.infuneye.interfaces.OnItemClickListener;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.interesting.activity.IntrestDetailActivity;
import com.ixdavo.infuneye.ui.me.adapter.CommentMssgAdapter;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description ：评论列表
 */
public class CommentsActivity extends BaseDatabindActivity<ActivityCommentListBinding> {

    private CommentMssgAdapter mAdapter;
    /**
     * One-based page number sent as pageNo. Refresh resets it to 1, load-more increments it, and a
     * failed request decrements it while it is above 1.
     */
    private int mCount = 1;
    /**
     * Page size sent with each request, and also used by load-more to tell whether the last page
     * came back full.
     */
    private int pageSize = 10;
    /**
     * Items from all loaded pages, in order. The click handler indexes this list by adapter
     * position, so it must match what the adapter shows.
     */
    private List<MessageDto> alldataList = new ArrayList<>();

    @Override
    protected void initView() {
        viewBinding.layoutCommonHeader.tvTitle.setText("评论");

        // The recycler's own pull and push refresh are switched off so that refreshLayout alone
        // handles refresh and load-more gestures.
        viewBinding.pullLoadMoreRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(true);
        viewBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        viewBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        viewBinding.pullLoadMoreRecyclerView.setLinearLayout();

        viewBinding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
        // The reply is delivered through the main-thread scheduler, so it is handled only after
        // initView has returned and mAdapter has been assigned.
        getData();

        mAdapter = new CommentMssgAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(Integer integer) {
                Bundle bundle = new Bundle();
                // The clicked position is used as an index into alldataList, and that item's
                // target id is passed to the detail screen under the key "id".
                bundle.putString("id", alldataList.get(integer).getTargetId());
                startActivity(IntrestDetailActivity.class, bundle);
            }
        });

        viewBinding.pullLoadMoreRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initListener() {
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);

        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header after 1000 ms and re-enables load-more, which an earlier short
                // page may have turned off.
                refreshLayout.finishRefresh(1000);
                refreshLayout.setEnableLoadMore(true);
                mCount = 1;
                getData();
            }
        });
        viewBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // If fewer items are held than mCount full pages, the last page was short and
                // nothing remains. For example, with pageSize 10 and mCount 2, 17 items means
                // there are no more pages, so load-more is disabled until the next refresh.
                if (alldataList.size() < mCount * pageSize) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.setEnableLoadMore(false);
                    return;
                }
                refreshLayout.finishLoadmore(1000);
                // The page number advances before the request; onError steps it back when the
                // request fails so the same page is asked for again.
                mCount++;
                getData();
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

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        CommonParamsDto commonParamsDto = new CommonParamsDto();
        RequestDto requestDto = new RequestDto();
        requestDto.setYfy_header(getHeadEntity());
        commonParamsDto.setPageSize(pageSize);
        commonParamsDto.setPageNo(mCount);
        // Every request from this screen sends message type 3.
        commonParamsDto.setMessageType(3);
        requestDto.setYfy_body(commonParamsDto);
        // The header and paging body are serialized to JSON and sent as the single form field
        // "yfy_data".
        String json = JsonUtils.getJsonFromObject(requestDto);
        map.put("yfy_data", json);
        DebugLog.i("CommentsActivity->getData请求体:" + json);
        Observable<ApiResponseBody<List<MessageDto>>> observable = ApiManager.getImApi().messageList(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<List<MessageDto>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is added to the shared compositeDisposable so it can be
                        // disposed together with the activity's other subscriptions.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<List<MessageDto>> listApiResponseBody) {
                        DebugLog.i("CommentsActivity->onNext:" + listApiResponseBody.toString());
                        // Status 0 carries the list. Status -2 sends the user to the login screen
                        // and closes this one. Any other status shows the server's description as
                        // a toast.
                        switch (listApiResponseBody.getYfy_check().getStatus()) {
                            case 0:
                                List<MessageDto> listData = listApiResponseBody.getResponseListData(new TypeToken<List<MessageDto>>() {
                                }.getType());
                                // Page 1 starts a new list, so a refresh drops earlier pages. An
                                // empty first page shows the placeholder, and a non-empty one
                                // hides it.
                                if (mCount == 1) {
                                    alldataList = new ArrayList<>();
                                    if (listData.size() == 0) {
                                        NullableData nullableData = new NullableData(R.mipmap.quwufenlei_null_icon, "暂无更多数据哦");
                                        viewBinding.pullLoadMoreRecyclerView.setNullableData(nullableData);
                                    } else {
                                        viewBinding.pullLoadMoreRecyclerView.setNullableData(null);   //关闭null界面
                                    }
                                }
                                // The whole accumulated list is handed to the adapter each time,
                                // not just the new page.
                                alldataList.addAll(listData);
                                mAdapter.update(alldataList);
                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            default:
                                showToast(listApiResponseBody.getYfy_check().getDesc());
                                break;
                        }
                        // Runs for every status, so the loading indicator stops even when the
                        // reply is not a success.
                        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mCount > 1) {
                            mCount--;
                        }
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
