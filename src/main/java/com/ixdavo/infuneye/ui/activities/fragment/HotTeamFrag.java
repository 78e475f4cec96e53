/*
 * Shows a paged list of popular teams and lets the user apply to join one. Pages of ten are
 * fetched from the hot-team endpoint into displayTeamDtoList. The adapter reads that list
 * directly, so each fetch only needs to call notifyDataSetChanged. pageIndex is shared state:
 * pull-to-refresh, onResume and several join outcomes reset it to 1, which makes the next response
 * replace the list, while load-more increments it so the next response is appended. Joining first
 * registers the request with the server, then sends an IM group join request and marks the row as
 * applied. It also records the id globally so later fetches keep the mark.
 */
package com.ixdavo.infuneye.ui.activities.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindFragment;
import com.ixdavo.infuneye.constant.GlobalVariable;
import com.ixdavo.infuneye.databinding.FragmentMyTeamBinding;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.HtoTeamResultDto;
import com.ixdavo.infuneye.dto.InsertGoodsTeamDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.entity.NullableData;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.activities.activity.MemberDetailActivity;
import com.ixdavo.infuneye.ui.activities.activity.TeamDetailActivity;
import com.ixdavo.infuneye.ui.discover.data.SelectTeamData;
import com.ixdavo.infuneye.ui.home.adapter.HotTeamAdapter;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotTeamFrag extends BaseDatabindFragment {

    /**
     * 1-based page number sent as pageNo. The fetch response handler reads it to decide between
     * replacing and appending, so it must be set before fetchTeamData is called.
     */
    private int pageIndex=1;
    /**
     * Backing list shared by reference with the adapter. Each TeamDto is wrapped in SelectTeamData
     * so the row can carry an applied flag.
     */
    private List<SelectTeamData> displayTeamDtoList=new ArrayList<>();
    private FragmentMyTeamBinding fragmentMyTeamBinding;
    private HotTeamAdapter mAdapter;
    public static HotTeamFrag getInstance(){
        return new HotTeamFrag();
    }
    @NonNull
    @Override
    protected View getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentMyTeamBinding= DataBindingUtil.inflate(inflater, R.layout.fragment_my_team,container,false);
        return fragmentMyTeamBinding.getRoot();
    }

    @Override
    protected void initView() {
        fragmentMyTeamBinding.pullLoadMoreRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(true);
        fragmentMyTeamBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        fragmentMyTeamBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        MaterialHeader header = new MaterialHeader(mContext);
        fragmentMyTeamBinding.refreshLayout.setRefreshHeader(header);
        // Starts a refresh as soon as the view is set up; the refresh listener registered in
        // initListener resets to page 1 and fetches.
        fragmentMyTeamBinding.refreshLayout.autoRefresh();
        fragmentMyTeamBinding.pullLoadMoreRecyclerView.setLinearLayout();
        // The adapter is given this same list instance, so whatever clear and add calls leave in
        // displayTeamDtoList is what it shows after notifyDataSetChanged.
        mAdapter=new HotTeamAdapter(displayTeamDtoList);
        fragmentMyTeamBinding.pullLoadMoreRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new HotTeamAdapter.OnItemClickListener() {
            @Override
            public void onTeamLeaderClick(String id) {
                Bundle bundle=new Bundle();
                bundle.putString("id",id);
                startActivity(MemberDetailActivity.class,bundle);
            }

            @Override
            public void onItemClick(int posi) {
                Bundle bundle=new Bundle();
                // The whole row object, including its applied flag, goes to the detail screen
                // under the key teamBean.
                bundle.putSerializable("teamBean",displayTeamDtoList.get(posi));
                startActivity(TeamDetailActivity.class,bundle);
            }

            @Override
            public void onItemAddClick(int type,int posi) {
                // SelectTeamData rows are assignable to TeamDto here. posi indexes
                // displayTeamDtoList directly, so it must match the adapter's current rows. The
                // type argument is not used.
                TeamDto teamDto=displayTeamDtoList.get(posi);
                enterTeam(teamDto,posi);
            }
        });
        fragmentMyTeamBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(1000) ends the header animation after a fixed delay rather than
                // when the data arrives. Load-more is re-enabled because an earlier load-more may
                // have switched it off.
                refreshLayout.finishRefresh(1000);
                refreshLayout.setEnableLoadMore(true);
                pageIndex=1;
                fetchTeamData();
            }
        });
        fragmentMyTeamBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Stops paging when the list already holds more rows than the pages requested so
                // far times ten, plus one. Example: pageIndex 1 with 12 rows gives 12 > 11, so
                // load-more is disabled. With 10 rows, 10 > 11 is false, so pageIndex becomes 2
                // and page 2 is fetched and appended.
                if(displayTeamDtoList.size()>pageIndex*10+1){
                    refreshLayout.finishLoadmore();
                    refreshLayout.setEnableLoadMore(false);
                }else{
                    refreshLayout.finishLoadmore(1000);
                    pageIndex++;
                    fetchTeamData();
                }
            }
        });
    }
    /**
     * Sends a join request for one team and, on a zero status, starts the IM group application.
     * The body carries the team id and name and is serialised to JSON under the single form key
     * yfy_data, the same envelope fetchTeamData uses. position must still point at the same row
     * when the response arrives, because the success branch marks
     * displayTeamDtoList.get(position).
     */
    private void enterTeam(TeamDto teamDto,int position){
        RequestDto requestDto=new RequestDto();
        Map<String,String> map=new HashMap<>();
        requestDto.setYfy_header(getHeadEntity());
        InsertGoodsTeamDto insertDto=new InsertGoodsTeamDto();
        insertDto.setTeamId(teamDto.getId());
        insertDto.setTeamName(teamDto.getTeamName());
        requestDto.setYfy_body(insertDto);
        String data= JsonUtils.getJsonFromObject(requestDto);
        map.put("yfy_data",data);
        DebugLog.i("HotTeamFrag->enterTeam请求体:"+data);
        ApiManager.getGoodsApi().insertGoodsTeam(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription in the inherited compositeDisposable.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> o) {
                        DebugLog.i("HotTeamFrag->onNext:"+o.toString());
                        switch (o.getYfy_check().getStatus()){
                            case  0:{//成功
                                // The team id doubles as the IM group id, and the application
                                // message is empty. The callback runs independently of the lines
                                // below, which mark the row straight away.
                                TIMGroupManager.getInstance().applyJoinGroup(teamDto.getId(),"",new TIMCallBack() {

                                    @Override
                                    public void onError(int code, String desc) {
                                        DebugLog.e("HotTeamFrag->Im申请onError:"+code+"   :"+desc);
                                        // Only this error code gets handling: it shows the
                                        // team_disbanded message and reloads from page 1. Other
                                        // codes are only logged.
                                        if(code==10015){
                                            showToast(R.string.team_disbanded);
                                            pageIndex=1;
                                            fetchTeamData();
                                        }
                                    }

                                    @Override
                                    public void onSuccess() {
                                        DebugLog.i("HotTeamFrag->Im申请onSuccess:");
                                        showToast(R.string.wait_accept);
                                    }
                                });
                                // The row is marked as applied without waiting for the IM result.
                                // Adding the id to GlobalVariable lets later fetches mark this
                                // team again, since the list is rebuilt from server data each
                                // time.
                                displayTeamDtoList.get(position).setSelect(true);
                                GlobalVariable.addApplyingTeamids(teamDto.getId());
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                            case -2: {//需要重新登录
                                startActivity(LoginActivity.class,null);
                                getActivity().finish();
                            }
                            break;
                            case 1001:{//小队已解散
                                showToast(R.string.team_disbanded);
                                // Resetting to page 1 makes the next response clear and rebuild
                                // the list, dropping the stale team.
                                pageIndex=1;
                                fetchTeamData();
                            }
                            break;
                            case 1002: {//小队人数已满
                                showToast(R.string.team_full_of_people);
                                pageIndex=1;
                                fetchTeamData();
                            }
                            break;
                            default:showToast(o.getYfy_check().getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.e("HotTeamFrag->onError:"+e.toString());
                        // Network or parsing failures only show the message; the row is not
                        // marked.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logged-in users reload. pageIndex is reset before the call so the response replaces
        // the list; the fetch runs 500 ms later through the recycler view's post queue.
        if(setting.isLoginStatu()){
            pageIndex=1;
            fragmentMyTeamBinding.pullLoadMoreRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchTeamData();
                }
            },500);
        }
    }

    /**
     * Requests page pageIndex with a fixed size of 10, the same size the load-more check
     * multiplies by, and merges the result into displayTeamDtoList on the main thread.
     */
    private void fetchTeamData(){
        Map<String,String> map=new HashMap<>();
        RequestDto requestDto=new RequestDto();
        CommonParamsDto bean=new CommonParamsDto();
        bean.setPageNo(pageIndex);
        bean.setPageSize(10);
        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(bean);
        String data= JsonUtils.getJsonFromObject(requestDto);
        map.put("yfy_data",data);
        DebugLog.i("HotTeamFrag->fetchTeamData:请求体:"+data);
        ApiManager.getLoginApi().
                hotTeam(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ApiResponseBody<HtoTeamResultDto>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<HtoTeamResultDto> o) {
                        DebugLog.i("HotTeamFrag->onNext:"+o.toString());
                        switch (o.getYfy_check().getStatus()){
                            case  0:{//成功
                                HtoTeamResultDto resultDto=o.getResponseData(HtoTeamResultDto.class);
                                // Page 1 replaces the list. An empty or missing page 1 shows the
                                // empty-state view and any rows clear it; later pages are appended
                                // without touching the empty view.
                                if(pageIndex==1) {
                                    displayTeamDtoList.clear();
                                    if(resultDto.getTeamVOList()==null||resultDto.getTeamVOList().size()<=0){
                                        NullableData nullableData=new NullableData(R.mipmap.ic_empty,"暂无小队");
                                        fragmentMyTeamBinding.pullLoadMoreRecyclerView.setNullableData(nullableData);
                                    }else{
                                        fragmentMyTeamBinding.pullLoadMoreRecyclerView.setNullableData(null);
                                    }
                                }
                                List<TeamDto> teamDtoList=resultDto.getTeamVOList();
                                ArrayList<String> applyingIds=GlobalVariable.getApplyingTeamids();//获取申请中的小队id
                                if(teamDtoList!=null){
                                    for (TeamDto dto : teamDtoList) {
                                        SelectTeamData data=new SelectTeamData(dto);
                                        boolean isFind=true;
                                        // Linear search over the applying ids, where isFind turns
                                        // false on the first match to end the loop. Example:
                                        // applying ids [a, b] and dto id b mark the row after two
                                        // comparisons.
                                        for(int i=0;i<applyingIds.size()&&isFind;i++){
                                            if(applyingIds.get(i).equals(dto.getId())){
                                                data.setSelect(true);//如果申请中包含该小队id，显示已申请
                                                isFind=false;
                                            }
                                        }
                                        displayTeamDtoList.add(data);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                                break;
                            case -2: {//需要重新登录
                                startActivity(LoginActivity.class,null);
                                getActivity().finish();
                            }
                                break;
                            default:showToast(o.getYfy_check().getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        // RxJava never calls onComplete after onError, so it is called here to end
                        // the list's loading state on failure too.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        fragmentMyTeamBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                });
    }
}
