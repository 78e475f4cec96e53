/*
 * Lets the user pick a goods category from a list loaded from the server and returns the chosen
 * entry to the caller. initView starts the request through getData, then builds a CategrayAdapter
 * on atList with refresh and load-more turned off. initListener then attaches the item listener,
 * so the adapter must already exist when it runs. When the response arrives on the main thread,
 * atList is replaced and pushed into the adapter, and a tap on row n returns entry n of atList
 * with RESULT_OK.
 */
package com.ixdavo.infuneye.ui.discover.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.HomeMainActivity;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityCommentListBinding;
import com.ixdavo.infuneye.dto.GetGoodsCategoryRequestBody;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.CatEntity;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.interesting.adapter.CategrayAdapter;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCateActivity extends BaseDatabindActivity<ActivityCommentListBinding> {
    /**
     * Backing list for the rows. It is replaced wholesale by the server response, and item clicks
     * index into it by adapter position.
     */
    private List<CatEntity> atList = new ArrayList<>();
    private CategrayAdapter mAdapter;
    @Override
    protected void initView() {
        viewBinding.layoutCommonHeader.tvTitle.setText("选择分类");
        // The request can start before the adapter is built because observeOn delivers its result
        // on the main thread, after initView has returned.
        getData();
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableRefresh(false);
        viewBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        viewBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        mAdapter = new CategrayAdapter(atList);
        viewBinding.pullLoadMoreRecyclerView.setLinearLayout();
        viewBinding.pullLoadMoreRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new CategrayAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                CatEntity catEntity=atList.get(position);
                Intent intent=new Intent(mContext,HomeMainActivity.class);
                // The Intent only carries the result back to whoever started this screen through
                // setResult; its HomeMainActivity target is not launched here.
                intent.putExtra("bean",catEntity);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment_list;
    }

    private void getData() {
        Map<String, String> options = new HashMap<>();
        RequestDto requestDto = new RequestDto();
        requestDto.setYfy_header(getHeadEntity());
        GetGoodsCategoryRequestBody goodsCategoryRequestBody = new GetGoodsCategoryRequestBody();

        /*
         * 是否只查询tab类型的目录 0 否  1 是
         * */
        goodsCategoryRequestBody.setTabOnly(0);
        requestDto.setYfy_body(goodsCategoryRequestBody);
        // The header and body are serialized together into one JSON string, sent under the
        // yfy_data key.
        options.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getGoodsApi().fetchAllGoodsCategory(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponseBody<List<CatEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(ApiResponseBody<List<CatEntity>> listApiResponseBody) {
                // Status 0 means success. Status -2 sends the user to LoginActivity and closes
                // this screen. Any other status shows the server's description as a toast.
                switch (listApiResponseBody.getYfy_check().getStatus()) {
                    case 0:
                        atList = listApiResponseBody.getResponseListData(new TypeToken<List<CatEntity>>(){}.getType());
                        if (atList != null) {
                           mAdapter.updateData(atList);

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
                // A network or parsing failure only shows the exception message, and the list
                // keeps its current rows.
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });

    }

}
