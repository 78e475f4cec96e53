/*
 * Shows a help-center list fetched once from the IM API and opens each entry in a web view.
 * initView binds the adapter to mList and calls getData. getData appends the server's list to
 * mList and notifies the adapter. The click listener then reads mList by position to build the
 * web-view bundle. Pull-down refresh is off and load-more only closes its footer, so the list
 * never pages.
 */
package com.ixdavo.infuneye.ui.me.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityCommentListBinding;
import com.ixdavo.infuneye.dto.HelpCenterDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.me.adapter.HelpAdapter;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.HttpUtil;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelpCenterActivity extends BaseDatabindActivity<ActivityCommentListBinding> implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    /**
     * Shared with the adapter and indexed by click position. getData only appends to it and never
     * clears it.
     */
    private List<HelpCenterDto> mList = new ArrayList<>();
    private HelpAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        viewBinding.layoutCommonHeader.tvTitle.setText("帮助中心");
        mAdapter = new HelpAdapter(mList);
        viewBinding.pullLoadMoreRecyclerView.setRefreshing(false);
        // Pull-down refresh is disabled but push-up load-more stays on. Because onLoadMore only
        // ends the footer, a push shows "loading" and closes it without fetching anything.
        viewBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        viewBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        viewBinding.pullLoadMoreRecyclerView.setRefreshing(false);// 不使用该刷新方式
        viewBinding.pullLoadMoreRecyclerView.setFooterViewText("正在加载...");
        viewBinding.pullLoadMoreRecyclerView.setLinearLayout();
        viewBinding.pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        viewBinding.pullLoadMoreRecyclerView.setAdapter(mAdapter);
        // The only fetch for this screen; nothing else calls getData.
        getData();
    }

    @Override
    protected void initListener() {
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new HelpAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                HelpCenterDto data = mList.get(position);
                Bundle bundle = new Bundle();
                // The entry's serName becomes the page title, and its serDec is passed under the
                // URL key with overview mode switched on.
                bundle.putInt("WEBACTIVITY_TYPE_KEY", 1);
                bundle.putString("WEBACTIVITY_TITLE_KEY", data.getSerName());
                bundle.putString("WEBACTIVITY_URL_KEY",  data.getSerDec());
                bundle.putBoolean("WEBACTIVITY_OVERVIEWMODE_KEY", true);
                startActivity(WebViewLoadHtmlActivity.class, bundle);
            }
        });
    }

    private void getData() {
        RequestDto dto = new RequestDto();
        HashMap<String, String> map = new HashMap<>();
        // Uses the header without a token and sets no body, so the request carries only that
        // header. The whole RequestDto is serialized to JSON under the yfy_data form key.
        dto.setYfy_header(HttpUtil.getHeaderWithoutToken());
        map.put("yfy_data", JsonUtils.getJsonFromObject(dto));
        ApiManager.getImApi()
                .helpCenter(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<List<HelpCenterDto>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the base class's compositeDisposable so this subscription is
                        // disposed along with the activity's others.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<List<HelpCenterDto>> listApiResponseBody) {
                        DebugLog.i("MeFrag->onNext:=" + listApiResponseBody.toString());
                        // Status 0 appends the list; a null or empty list still triggers a notify.
                        // Status -2 sends the user to LoginActivity and closes this screen, and
                        // any other status toasts the server's description.
                        switch (listApiResponseBody.getYfy_check().getStatus()) {
                            case 0: {
                                Type type = new TypeToken<List<HelpCenterDto>>() {
                                }.getType();
                                List<HelpCenterDto> dtoList = listApiResponseBody.getResponseListData(type);
                                if (dtoList != null && dtoList.size() > 0) {
                                    mList.addAll(dtoList);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                            case -2: {
                                startActivity(LoginActivity.class, null);
                                finish();
                            }
                            break;
                            default:
                                showToast(listApiResponseBody.getYfy_check().getDesc());
                                break;
                        }
                        // Runs after every status branch so the load footer is closed whatever the
                        // outcome.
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

    @Override
    public void onRefresh() {

    }


    @Override
    public void onLoadMore() {
        // Closes the footer at once, because there is no further page to request.
        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }


    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered in initListener, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;
        }
    }
}
