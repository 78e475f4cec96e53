/*
 * Shows a paged list of users the current account follows, with a button per row to unfollow after
 * confirmation or to follow again. initView fires the first getList, builds a FocusAdapter
 * constructed with 0 and attaches the row-tap handler. initListener wires the row button, refresh
 * and load-more. getList pages through the focus endpoint 10 rows at a time into alldataList.
 * cancleFocus posts one follow or unfollow for a row and, on success, stores the tag itself as
 * that row's mutual status, so the next tap picks the opposite action.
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
import com.ixdavo.infuneye.dto.FansDto;
import com.ixdavo.infuneye.dto.FocusBody;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.entity.NullableData;
import com.ixdavo.infuneye.interfaces.AdapterClickListener;
import com.ixdavo.infuneye.interfaces.DialogConfirmListener;
import com.ixdavo.infuneye.interfaces.OnItemClickListener;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.activities.activity.MemberDetailActivity;
import com.ixdavo.infuneye.ui.me.adapter.FocusAdapter;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.ixdavo.infuneye.widget.AlertDialogUtils;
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
import java.util.Map;

/**
 * 我的关注
 */

public class MyFocusActivity extends BaseDatabindActivity<ActivityCommentListBinding> {

    /**
     * Built in initView; initListener attaches the button handler to it afterwards and would fail
     * if it were still unset.
     */
    private FocusAdapter mAdapter;
    /**
     * Current 1-based page; set back to 1 on refresh and incremented before each further page
     * request.
     */
    private int mCount = 1;
    /**
     * Accumulated rows across pages. Both the row tap and the row button index it by adapter
     * position.
     */
    private List<FansDto> alldataList = new ArrayList<>();
    /**
     * Shared request state rebuilt on every getList call; the map is emptied first so exactly one
     * yfy_data entry is sent.
     */
    Map<String, String> map = new HashMap<>();
    RequestDto request = new RequestDto();
    CommonParamsDto paramsDto = new CommonParamsDto();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        viewBinding.layoutCommonHeader.tvTitle.setText("我的关注");
        viewBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        viewBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        viewBinding.pullLoadMoreRecyclerView.setLinearLayout();
        viewBinding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
        viewBinding.pullLoadMoreRecyclerView.setLinearLayout();

        // The first request goes out with mCount 1, so its reply clears the list and sets the
        // empty-state view.
        getList();
        mAdapter = new FocusAdapter(0);
        mAdapter.setOnItemClickListener(new OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(Integer position) {
                Bundle bundle=new Bundle();
                // Here the member page is keyed by the row's own id, the same id cancleFocus sends
                // as publishUserId.
                bundle.putString("id",alldataList.get(position).getId());
                startActivity(MemberDetailActivity.class,bundle);
            }
        });
        viewBinding.pullLoadMoreRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
        mAdapter.setOnAdapterClickListener(new AdapterClickListener() {
            @Override
            public void onClick(int type, int position) {
                FansDto fansDto = alldataList.get(position);
                // Status 1 or 3 counts as followed and needs confirmation before tag 0 is sent.
                // Any other status follows immediately with tag 1.
                if (fansDto.getMutualStatus() == 1 || fansDto.getMutualStatus() == 3) {//已关注
                    new AlertDialogUtils(mContext).show("是否确认取消关注？", new DialogConfirmListener() {
                        @Override
                        public void onConfirm() {
                            cancleFocus(fansDto.getId(), position, 0);
                        }
                    });
                } else {
                    cancleFocus(fansDto.getId(), position, 1);
                }
            }
        });

        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more, which a short page may have disabled, and restarts paging
                // from page 1 so the reply replaces the list.
                refreshLayout.finishRefresh(1000);
                refreshLayout.setEnableLoadMore(true);
                mCount = 1;
                getList();
            }
        });

        //上拉加载监听
        viewBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Checks whether the last page was full. For example, 30 rows with mCount 3 is not
                // below 30, so page 4 is fetched, while 25 rows stops paging and disables
                // load-more.
                if (alldataList.size() < (mCount * 10)) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.finishLoadmore(1000);
                    // Raised only when another page is requested, so mCount stays equal to the
                    // number of pages asked for.
                    mCount += 1;
                    getList();
                }
            }
        });
    }

    private void getList() {
        map.clear();
        request.setYfy_header(getHeadEntity());
        // Must stay in step with the 10 used in the load-more check.
        paramsDto.setPageSize(10);
        paramsDto.setPageNo(mCount);
        request.setYfy_body(paramsDto);
        // Sets the header again after the body, so whatever getHeadEntity returns at this point is
        // what gets serialized.
        request.setYfy_header(getHeadEntity());
        String parms = JsonUtils.getJsonFromObject(request);
        DebugLog.i("MyFocusActivity->getList请求体:" + parms);
        map.put("yfy_data", parms);
        // Runs the call on the io scheduler and delivers results on the main thread, where the
        // list and the views change.
        ApiManager.getLoginApi().focus(map).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ApiResponseBody<List<FansDto>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked in compositeDisposable alongside the activity's other
                        // subscriptions.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<List<FansDto>> value) {
                        DebugLog.i("MyFocusActivity->onNext:" + value.toString());

                        // Status -2 redirects to login and finishes, 0 merges the page, and any
                        // other status shows the server's description.
                        switch (value.getYfy_check().getStatus()) {
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            case 0:
                                List<FansDto> response = value.getResponseListData(new TypeToken<List<FansDto>>() {
                                }.getType());
                                // Page 1 replaces everything and picks the placeholder. Later
                                // pages append without touching the placeholder.
                                if (mCount == 1) {
                                    alldataList.clear();
                                    if (response==null||response.size() == 0) {
                                        NullableData nullableData = new NullableData(R.mipmap.no_concern_icon, "还没有关注任何用户");
                                        viewBinding.pullLoadMoreRecyclerView.setNullableData(nullableData);
                                    }else {
                                        viewBinding.pullLoadMoreRecyclerView.setNullableData(null);
                                    }
                                }
                                // A null payload adds nothing, but the adapter is still given the
                                // current list.
                                if (response != null) {
                                    alldataList.addAll(response);
                                }
                                // Hands the full accumulated list to the adapter, not just the new
                                // page.
                                mAdapter.update(alldataList);
                                break;
                            default:
                                showToast(value.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error text, then runs onComplete itself, because the stream
                        // does not call it after an error, so the load-more spinner still stops.
                        showToast(e.getMessage());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Ends the recycler view's pull or load state once a page request finishes
                        // or fails.
                        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Posts a single follow or unfollow for one row and, on success, patches that row in
     * alldataList rather than refetching the page.
     */
    private void cancleFocus(String publishUserId, int pos, int tag) {//tag  1 关注  0 取关

        Map<String, String> params = new HashMap<>();
        RequestDto requestDtos = new RequestDto();
        requestDtos.setYfy_header(getHeadEntity());
        FocusBody focusBody = new FocusBody();
        focusBody.setPublishUserId(publishUserId);
        // Serialized as "0" or "1" from the int tag.
        focusBody.setIsAttention(String.valueOf(tag));//0-未关注，1-已关注
        requestDtos.setYfy_body(focusBody);
        String paramsJson = JsonUtils.getJsonFromObject(requestDtos);
        params.put("yfy_data", paramsJson);
        DebugLog.i("sjz==params=关注=" + JsonUtils.getJsonFromObject(requestDtos));
        ApiManager.getGoodsApi().attention(params).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> likeReponseBody) {
                        DebugLog.i("MyFocusActivity->onNext:focus=" + likeReponseBody.toString());
                        switch (likeReponseBody.getYfy_check().getStatus()) {
                            case 0:
                                // Storing tag directly gives 1 after a follow and 0 after an
                                // unfollow. The click handler reads 1 as followed and 0 as not
                                // followed, so a row at 3 that is unfollowed becomes 0 and its
                                // next tap follows without a dialog.
                                alldataList.get(pos).setMutualStatus(tag);
                                // Redraws every row so the changed button state appears, then
                                // shows the server's message.
                                mAdapter.notifyDataSetChanged();
                                showToast(likeReponseBody.getYfy_check().getDesc());
                                break;
                            // An expired session returns -2; the user is sent to login and this
                            // screen closes without touching the list.
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            default:
                                showToast(likeReponseBody.getYfy_check().getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the message is shown; the row keeps its previous status.
                        showToast(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
