/*
 * Shows the current user's teams of one type in a paged list, with taps leading to team detail,
 * leader detail and member list screens. The type comes from the fragment arguments and is sent
 * with every request along with pageIndex and a page size of 10. Refresh and onResume reset
 * pageIndex to 1 so the response replaces displayTeamDtoList. Load-more increments it so the
 * response is appended, and a failed page steps pageIndex back. After each successful response the
 * whole list is handed to the adapter through setTeamDtoList.
 */
package com.ixdavo.infuneye.ui.activities.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindFragment;
import com.ixdavo.infuneye.databinding.FragmentMyTeamBinding;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.entity.NullableData;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.activities.activity.MemberDetailActivity;
import com.ixdavo.infuneye.ui.activities.activity.MemberListActivity;
import com.ixdavo.infuneye.ui.activities.activity.TeamDetailActivity;
import com.ixdavo.infuneye.ui.activities.adapter.MyTeamAdapter;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTeamFrag extends BaseDatabindFragment implements View.OnClickListener {

    /**
     * Team type read from the arguments in initView, "0" when the key is absent.
     */
    private String teamType;
    private FragmentMyTeamBinding fragmentMyTeamBinding;
    private int pageIndex=1;
    private List<TeamDto> displayTeamDtoList=new ArrayList<>();
    private MyTeamAdapter mAdapter;
    private static final String QUESTION_TEAMTYPE_KEY="QUESTION_TEAMTYPE_KEY";

    /**
     * Stores type in the arguments bundle so initView can read it back, including after the system
     * recreates the fragment.
     */
    public static MyTeamFrag createMyTeamFrag(String type){
        MyTeamFrag fragment=new MyTeamFrag();
        Bundle bundle=new Bundle();
        bundle.putString(QUESTION_TEAMTYPE_KEY,type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected View getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentMyTeamBinding= DataBindingUtil.inflate(inflater, R.layout.fragment_my_team,container,false);
        return fragmentMyTeamBinding.getRoot();
    }

    @Override
    protected void initView() {
        // getArguments() is non-null only when arguments were set, as createMyTeamFrag does. The
        // default applies when the bundle lacks the key.
        teamType=getArguments().getString(QUESTION_TEAMTYPE_KEY,"0");
        fragmentMyTeamBinding.pullLoadMoreRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(true);
        fragmentMyTeamBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        fragmentMyTeamBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        MaterialHeader header = new MaterialHeader(mContext);
        fragmentMyTeamBinding.refreshLayout.setRefreshHeader(header);
        fragmentMyTeamBinding.pullLoadMoreRecyclerView.setLinearLayout();
        mAdapter=new MyTeamAdapter();
        fragmentMyTeamBinding.pullLoadMoreRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new MyTeamAdapter.OnItemClickListener() {
            @Override
            public void onClick(int posi) {
                Bundle bundle=new Bundle();
                bundle.putSerializable("teamBean",displayTeamDtoList.get(posi));
                startActivity(TeamDetailActivity.class,bundle);
            }

            @Override
            public void onTeamLeaderClick(String id) {
                Bundle bundle=new Bundle();
                bundle.putString("id",id);
                startActivity(MemberDetailActivity.class,bundle);
            }

            @Override
            public void onShowTeamList(int posi) {
                Bundle bundle=new Bundle();
                bundle.putSerializable("bean",displayTeamDtoList.get(posi));
                DebugLog.i("MyTeamFrag->onShowTeamList:"+displayTeamDtoList.get(posi).toString());
                // The member list screen gets KEY_ACTIVITY_END true only when activityStatus is 1.
                bundle.putBoolean("KEY_ACTIVITY_END",displayTeamDtoList.get(posi).getActivityStatus()==1?true:false);
                startActivity(MemberListActivity.class,bundle);
            }
        });
        fragmentMyTeamBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                refreshLayout.setEnableLoadMore(true);
                pageIndex=1;
                fetchTeamData(teamType);
            }
        });
        fragmentMyTeamBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Paging stops once the list holds more than pageIndex*10 rows. Example: pageIndex
                // 1 with 10 rows gives 10 > 10 false, so pageIndex becomes 2 and page 2 is
                // requested and appended.
                if(displayTeamDtoList.size()>pageIndex*10){
                    refreshLayout.finishLoadmore();
                    refreshLayout.setEnableLoadMore(false);
                }else{
                    refreshLayout.finishLoadmore(1000);
                    pageIndex++;
                    fetchTeamData(teamType);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume while logged in, without delay, so coming back from a detail screen
        // reloads page 1.
        if(setting.isLoginStatu()) {
            pageIndex=1;
            fetchTeamData(teamType);
        }
    }

    /**
     * Builds the same yfy_data JSON envelope as the other requests, with the team type, page
     * number and page size 10 in the body, and applies the result on the main thread.
     */
    private void fetchTeamData(String type){
        Map<String,String> map=new HashMap<>();
        RequestDto requestDto=new RequestDto();
        CommonParamsDto bean=new CommonParamsDto();
        bean.setTeamType(type);
        bean.setPageNo(pageIndex);
        bean.setPageSize(10);
        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(bean);
        String data= JsonUtils.getJsonFromObject(requestDto);
        DebugLog.i("MyTeamFrag->fetchTeamData请求体:"+data);
        map.put("yfy_data",data);
        ApiManager.getGoodsApi().
                searchMyTeamByUserId(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ApiResponseBody<List<TeamDto>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<List<TeamDto>> o) {
                        DebugLog.i("MyTeamFrag->onNext:" + o.toString());
                        switch (o.getYfy_check().getStatus()) {
                            case 0: {//成功
                                // TypeToken keeps the generic List<TeamDto> type, which a plain
                                // class literal would lose to erasure, so the list parser knows
                                // the element type.
                                Type listType=new TypeToken<List<TeamDto>>(){}.getType();
                                List<TeamDto> list=o.getResponseListData(listType);
                                if(pageIndex==1){
                                    displayTeamDtoList.clear();
                                    if(list==null||list.size()==0){
                                        NullableData nullableData=new NullableData(R.mipmap.ic_empty,"暂无小队");
                                        fragmentMyTeamBinding.pullLoadMoreRecyclerView.setNullableData(nullableData);
                                    }else{
                                        fragmentMyTeamBinding.pullLoadMoreRecyclerView.setNullableData(null);
                                    }
                                }
                                if(list!=null){
                                    displayTeamDtoList.addAll(list);
                                }
                                // The adapter receives the full list after each successful page,
                                // including one that was just emptied.
                                mAdapter.setTeamDtoList(displayTeamDtoList);
                            }
                            break;
                            case -2: {//需要重新登录
                                startActivity(LoginActivity.class,null);
                                getActivity().finish();
                            }
                            break;
                            default:
                                // A failed load-more steps pageIndex back so the next load-more
                                // asks for the same page again. Example: load-more moves pageIndex
                                // from 1 to 2, the server returns a non-zero status, and pageIndex
                                // goes back to 1.
                                if(pageIndex>1){
                                    pageIndex--;
                                }
                                showToast(o.getYfy_check().getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        if(pageIndex>1){
                            pageIndex--;
                        }
                        // RxJava does not call onComplete after onError, so the loading state is
                        // ended here by hand.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        fragmentMyTeamBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                });
    }
}
