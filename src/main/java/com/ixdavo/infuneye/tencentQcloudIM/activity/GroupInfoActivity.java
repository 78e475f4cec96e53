/*
 * Shows a team's name, brief and members for the team id passed in the "identify" extra, and
 * reloads them on pull-to-refresh. initView reads that id, builds a five-column grid whose tapped
 * member id opens MemberDetailActivity, then calls fetchData; onRefresh calls the same method.
 * fetchData sends the id as JSON under "yfy_data". On the main thread, it uses the reply's check
 * status to fill the views, send the user to login or close the screen.
 */
package com.ixdavo.infuneye.tencentQcloudIM.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityGrounpinfoBinding;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.dto.TeamMemberBean;
import com.ixdavo.infuneye.entity.TeamDescribeResponeBody;
import com.ixdavo.infuneye.interfaces.OnItemClickListener;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.tencentQcloudIM.adapters.GroupInfoAdapter;
import com.ixdavo.infuneye.ui.activities.activity.MemberDetailActivity;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupInfoActivity extends BaseDatabindActivity<ActivityGrounpinfoBinding>
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in initView before the first fetch, because onNext writes each successful member
     * list into it.
     */
    private GroupInfoAdapter groupInfoAdapter;

    private String identify;

    @Override
    protected void initView() {
        // Read first, because fetchData, called at the end of this method, puts this value in the
        // request body.
        identify = getIntent().getStringExtra("identify");

        viewBinding.layoutCommonHeader.tvTitle.setText("小队信息");

        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));

        groupInfoAdapter = new GroupInfoAdapter();

        // The adapter hands back a member id string, which MemberDetailActivity receives under the
        // "id" key.
        groupInfoAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String data) {
                Bundle bundle = new Bundle();
                bundle.putString("id", data);
                startActivity(MemberDetailActivity.class,
                        bundle);
            }
        });

        viewBinding.recyclerView.setAdapter(groupInfoAdapter);

        fetchData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_grounpinfo;
    }

    @Override
    protected void initListener() {
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
        viewBinding.swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Builds the request envelope: the shared header from getHeadEntity plus a body holding only
     * the team id, serialized to one JSON string sent as the "yfy_data" value.
     */
    private void fetchData() {
        RequestDto requestDto = new RequestDto();

        CommonParamsDto paramsDto = new CommonParamsDto();
        paramsDto.setTeamId(identify);

        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(paramsDto);

        Map<String, String> map = new HashMap<>();
        String json = JsonUtils.getJsonFromObject(requestDto);

        map.put("yfy_data", json);

        DebugLog.i("GroupInfoActivity->getData请求体:" + json);

        // The request runs on an IO thread and results arrive on the main thread, since onNext and
        // onComplete touch views.
        ApiManager.getGoodsApi()
                .fetchTeamDescribe(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<TeamDescribeResponeBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<TeamDescribeResponeBody> body) {
                        DebugLog.i("GroupInfoActivity->onNext:" + body.toString());
                        // Status 0 fills the grid and header texts. -2 opens LoginActivity and
                        // closes this screen. 1001 shows the disbanded message and finishes with
                        // RESULT_OK for the caller. Any other status shows the server's desc text.
                        switch (body.getYfy_check().getStatus()) {
                            case 0:
                                TeamDescribeResponeBody describeResponeBody =
                                        body.getResponseData(TeamDescribeResponeBody.class);

                                List<TeamMemberBean> memberBeanList
                                        = describeResponeBody.getTeamMember();
                                groupInfoAdapter.setDataList(memberBeanList);

                                viewBinding.groupName.setText(describeResponeBody.getTeam().getTeamName());
                                viewBinding.groupDuction.setText(describeResponeBody.getTeam().getTeamBrief());

                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            case 1001:
                                showToast(R.string.team_disbanded);
                                setResult(RESULT_OK);
                                finish();
                                break;
                            default:
                                showToast(body.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        // RxJava does not call onComplete after onError, so it is called by hand
                        // to stop the refresh spinner.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // The only place the spinner is cleared; after a successful reply it stops
                        // here once the stream completes, not in onNext.
                        viewBinding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // initListener registers this activity as the back icon's listener, so a click with that
        // id closes the screen.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads with the same team id, and the reply is written to the views as on the first
        // load.
        fetchData();
    }

}
