/*
 * Runs a team search screen: the user types a keyword, submits it from the keyboard, and pages
 * through server results in a pull-to-refresh list. The integer "pos" extra picks one of three
 * backend queries. Every query goes through searchTeamData, which builds a JSON header-and-body
 * envelope, posts it under the "yfy_data" key, and on the main thread wraps each returned TeamDto
 * in SelectTeamData before appending it to the adapter's backing list. The page counter is state
 * shared by refresh, load-more and the response handlers; it is raised before a load and lowered
 * when a load is refused or fails. Tapping join on a row calls enterTeam, which records the team
 * id in GlobalVariable's applying list, so later searches show that team as already applied.
 */
package com.ixdavo.infuneye.ui.home.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.constant.GlobalVariable;
import com.ixdavo.infuneye.databinding.ActivitySearchResultBinding;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.HtoTeamResultDto;
import com.ixdavo.infuneye.dto.InsertGoodsTeamDto;
import com.ixdavo.infuneye.dto.MultipleTypeData;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.dto.TeamRankDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.entity.NullableData;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.activities.activity.MemberDetailActivity;
import com.ixdavo.infuneye.ui.activities.activity.MemberListActivity;
import com.ixdavo.infuneye.ui.activities.activity.TeamDetailActivity;
import com.ixdavo.infuneye.ui.discover.data.SelectTeamData;
import com.ixdavo.infuneye.ui.home.adapter.TeamSearchAdapter;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.util.MultipleTypeDataHelper;
import com.ixdavo.infuneye.util.StringHelper;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView;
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

/**
 * @Description: 组队小队搜索界面
 */
public class TeamSearchResultActivity extends BaseDatabindActivity<ActivitySearchResultBinding>
        implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * 每页条数
     */
    private int pageSize = 10;
    /**
     * 页数
     */
    private int pageCount = 1;
    /**
     * 搜索关键字
     */
    private String searchKey;

    //搜索类型 0热门小队；1我的小队；其他为活动小队
    private int searchType;
    /**
     * Activity id taken from the "id" extra; it is sent, as the activity filter, only when
     * searchType is neither 0 nor 1.
     */
    private String id;
    /**
     * Created in initView; initListener attaches its item listener to this same object, so
     * initView has to run before initListener or that call would hit null.
     */
    private TeamSearchAdapter mAdapter;

    /**
     * This list is handed to the adapter once and never reassigned. Each response handler clears
     * or appends to it in place and then calls notifyDataSetChanged.
     */
    private List<MultipleTypeData> displayTeamDtoList = new ArrayList<>();

    /**
     * Builds the MultipleTypeData entries for a single page; it is cleared before each page is
     * copied, so only that page's items are appended.
     */
    private MultipleTypeDataHelper helper = new MultipleTypeDataHelper();
    /**
     * Form map reused by every search; searchTeamData clears it first and then puts the single
     * "yfy_data" entry, while enterTeam builds its own local map.
     */
    HashMap<String, String> map = new HashMap<>();

    /**
     * Search body reused across calls: each search overwrites page size, page number and its
     * keyword field before serialization, and the activity branch sets activityId and teamName
     * instead of teamKeyword.
     */
    CommonParamsDto paramsDto = new CommonParamsDto();
    RequestDto requestDto = new RequestDto();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_result;
    }
    @Override
    protected void initView() {
        // A missing "pos" extra defaults to 0, the hot-team search; any value other than 0 or 1
        // falls through to the activity-team search.
        searchType = getIntent().getIntExtra("pos", 0);//搜索类型
        id = getIntent().getStringExtra("id");
        // Only the hint depends on searchType here; searchTeamData reads the same field again to
        // choose the endpoint and the result list getter.
        if (searchType == 0) {
            viewBinding.etSearch.setHint("搜索热门小队");

        } else if (searchType == 1) {
            viewBinding.etSearch.setHint("搜索我的小队");
        } else {
            viewBinding.etSearch.setHint("搜索活动小队");
        }
        // The delete icon starts hidden; the text watcher below shows it once the field holds any
        // text.
        viewBinding.ivDelete.setVisibility(View.GONE);
        viewBinding.pullLoadMoreRecyclerView.setLinearLayout();
        // This activity receives onRefresh and onLoadMore from the list widget, and both end up in
        // searchTeamData.
        viewBinding.pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        mAdapter = new TeamSearchAdapter(displayTeamDtoList);
        viewBinding.pullLoadMoreRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initListener() {
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.ivDelete.setOnClickListener(this);
        // A search runs only on the keyboard's search action, not on each keystroke; resetting
        // pageCount to 1 makes the response handler replace the old results instead of appending.
        viewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageCount = 1;
                    searchTeamData();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // for it still runs.
                return false;
            }
        });
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tests the raw text, not the trimmed text, so a field holding only spaces shows
                // the delete icon even though searchTeamData rejects it as empty.
                if (!s.toString().isEmpty()) {
                    viewBinding.ivDelete.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.ivDelete.setVisibility(View.GONE);
                }
            }
        });
        mAdapter.setOnItemClickListener(new TeamSearchAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("teamBean", (TeamDto) displayTeamDtoList.get(position).getData());
                startActivity(TeamDetailActivity.class, bundle);
            }

            @Override
            public void onTeamLeaderClick(String userId) {
                Bundle bundle = new Bundle();
                bundle.putString("id", userId);
                startActivity(MemberDetailActivity.class, bundle);

            }

            @Override
            public void onShowTeamList(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", (TeamDto) displayTeamDtoList.get(position).getData());
                // KEY_ACTIVITY_END is true only when activityStatus equals 1; every other status
                // passes false.
                bundle.putBoolean("KEY_ACTIVITY_END", ((TeamDto) displayTeamDtoList.get(position).getData()).getActivityStatus() == 1);
                startActivity(MemberListActivity.class, bundle);

            }

            @Override
            public void onAddClick(int position) {
                // The row position is passed on so the same row can be marked as applying once the
                // server accepts the request.
                TeamDto teamDto = (TeamDto) displayTeamDtoList.get(position).getData();
                enterTeam(teamDto, position);
            }
        });
    }

    /**
     * 申请入队
     */
    private void enterTeam(final TeamDto teamDto, final int position) {
        // These locals shadow the requestDto and map fields, so a join request never overwrites
        // the body of a search that is being built.
        RequestDto requestDto = new RequestDto();
        Map<String, String> map = new HashMap<>();
        requestDto.setYfy_header(getHeadEntity());
        InsertGoodsTeamDto dto = new InsertGoodsTeamDto();
        dto.setTeamId(teamDto.getId());
        dto.setTeamName(teamDto.getTeamName());
        requestDto.setYfy_body(dto);
        String data = JsonUtils.getJsonFromObject(requestDto);
        map.put("yfy_data", data);
        // Subscribes on the io scheduler and delivers on the main thread, so the handlers below
        // can touch views and the adapter directly.
        ApiManager.getGoodsApi().insertGoodsTeam(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Held in the base class's compositeDisposable together with the search
                        // requests, so it can be disposed along with them.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> codeResultApiResponseBody) {
                        // The yfy_check status picks the branch: -2 opens login and closes this
                        // screen, 0 means accepted, 1001 and 1002 show fixed messages, and any
                        // other status shows the server's desc text.
                        switch (codeResultApiResponseBody.getYfy_check().getStatus()) {
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;//需要重新登录
                            case 0:
                                //申请加入im群聊
                                TIMGroupManager.getInstance().applyJoinGroup(teamDto.getId(), "", new TIMCallBack() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        DebugLog.e("TeamSearchResultActivity->Im申请onError:" + code + "   :" + desc);
                                        if (code == 10015) {
                                            showToast(R.string.team_disbanded);
                                        }
                                    }

                                    @Override
                                    public void onSuccess() {
                                        DebugLog.i("TeamSearchResultActivity->Im申请onSuccess:");
                                        showToast(getString(R.string.wait_accept));
                                    }
                                });
                                //将该小队标记为申请中
                                SelectTeamData selectData = (SelectTeamData) displayTeamDtoList.get(position).getData();
                                selectData.setSelect(true);
                                GlobalVariable.addApplyingTeamids(selectData.getId());
                                //这里通知一下适配器刷新
                                mAdapter.notifyDataSetChanged();
                                break;
                            case 1001:
                                showToast(R.string.team_disbanded);
                                break;
                            case 1002:
                                showToast(R.string.team_full_of_people);
                                break;
                            default:
                                showToast(codeResultApiResponseBody.getYfy_check().getDesc());
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure only shows the throwable's message; the row
                        // and the global applying list stay unchanged.
                        showToast(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    @Override
    public void onClick(View v) {
        // Handles taps on the back and delete icons, the two views that initListener registers
        // this activity for.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the text also fires afterTextChanged, which hides the icon too; results
                // already shown stay in the list.
                viewBinding.etSearch.setText("");
                viewBinding.ivDelete.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 搜索接口
     */
    private void searchTeamData() {
        // The keyword is read fresh and trimmed on every call, load-more included. For example,
        // after a page 1 search for "ab", changing the field to "cd" and pulling up appends page 2
        // of "cd" below the "ab" rows.
        searchKey = viewBinding.etSearch.getText().toString().trim();
        if (searchKey.isEmpty()) {
            showToast("搜索内容不能为空");
            // Undoes the increment made by onLoadMore so a refused load does not skip a page: a
            // load raising 2 to 3 with a blank field drops back to 2. Page 1 is left alone.
            if (pageCount > 1) {
                pageCount--;
            }
            // No request will fire, so the refresh or load-more indicator is stopped here.
            viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            return;
        }
        // Cleared first so the map carries only this call's payload.
        map.clear();
        if (searchType == 0) {//组队小队热门搜索
            requestDto.setYfy_header(getHeadEntity());
            //请求体
            paramsDto.setPageSize(pageSize);
            paramsDto.setPageNo(pageCount);
            paramsDto.setTeamKeyword(searchKey);
            requestDto.setYfy_body(paramsDto);
            String data = JsonUtils.getJsonFromObject(requestDto);
            DebugLog.i("TeamSearchResultActivity->searchTeamData请求体:" + data);
            map.put("yfy_data", data);
            ApiManager.getLoginApi()
                    .searchTeamByKeyword(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponseBody<HtoTeamResultDto>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            compositeDisposable.add(disposable);
                        }

                        @Override
                        public void onNext(ApiResponseBody<HtoTeamResultDto> data) {
                            DebugLog.i("TeamSearchResultActivity->onNext:" + data.toString());
                            switch (data.getYfy_check().getStatus()) {
                                case 0:
                                    // Hot and my-team results are read through getResponseData;
                                    // the activity branch reads through getYfy_check().getData
                                    // instead.
                                    HtoTeamResultDto resultDto = data.getResponseData(HtoTeamResultDto.class);
                                    List<TeamDto> teamList = resultDto.getTeamVOList();
                                    // Only the first page clears the displayed list
                                    // and decides whether to show the empty-result view. Later
                                    // pages keep the data already shown.
                                    if (pageCount == 1) {
                                        helper.clear();
                                        displayTeamDtoList.clear();
                                        if (teamList == null || teamList.size() == 0) {//数据为空
                                            NullableData nullable = new NullableData(R.mipmap.quwufenlei_null_icon, "搜索结果为空");
                                            viewBinding.pullLoadMoreRecyclerView.setNullableData(nullable);
                                        } else {
                                            viewBinding.pullLoadMoreRecyclerView.setNullableData(null);
                                        }
                                    }
                                    // Cleared on every page so the helper holds only this page's
                                    // entries; displayTeamDtoList keeps earlier pages.
                                    helper.clear();
                                    if (teamList != null && teamList.size() > 0) {
                                        //获取申请中的小队id，与每个小队的id比较，如果相等，就设置这个小队为已申请状态。
                                        ArrayList<String> idList = GlobalVariable.getApplyingTeamids();
                                        // For each team, the applying ids are scanned in order and
                                        // the flag stops at the first match. With ids ["7","9"],
                                        // team "9" is marked on the second comparison; cost grows
                                        // as teams times ids.
                                        for (TeamDto teamDto : teamList) {
                                            SelectTeamData selectData = new SelectTeamData(teamDto);
                                            boolean flag = true;
                                            for (int i = 0; i < idList.size() && flag; i++) {
                                                if (idList.get(i).equals(teamDto.getId())) {
                                                    selectData.setSelect(true);
                                                    flag = false;
                                                }
                                            }
                                            // The first argument is 0 here, 1 in the my-team
                                            // branch and 2 in the activity branch, one fixed value
                                            // per search branch, passed along with each entry.
                                            helper.add(0, selectData);
                                        }

                                    }
                                    // Appends after earlier pages: two pages of 10 teams give 20
                                    // rows. A later page with no teams adds nothing and leaves the
                                    // empty-result view as it was.
                                    displayTeamDtoList.addAll(helper.getDatas());
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                // Status -2 opens the login screen and closes this one; rows
                                // already shown are not touched.
                                case -2://需要重新登录
                                    startActivity(LoginActivity.class, null);
                                    finish();
                                    break;
                                default:
                                    showToast(data.getYfy_check().getDesc());
                                    break;
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            showToast(e.getMessage());
                            // A failure undoes the load-more increment, so the next pull asks for
                            // the same page again.
                            if (pageCount > 1) {
                                pageCount--;
                            }
                            // Called by hand because RxJava does not call onComplete after
                            // onError, and without it the list's indicator would keep running.
                            onComplete();

                        }

                        @Override
                        public void onComplete() {
                            // Stops whichever refresh or load-more indicator started this request.
                            viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }

                    });

        } else if (searchType == 1) {//我的小队

            // Same envelope and paging as the hot search; only the endpoint and the result getter,
            // getMyTeamVOList, differ.
            requestDto.setYfy_header(getHeadEntity());
            //请求体
            paramsDto.setPageSize(pageSize);
            paramsDto.setPageNo(pageCount);
            paramsDto.setTeamKeyword(searchKey);
            requestDto.setYfy_body(paramsDto);
            String data = JsonUtils.getJsonFromObject(requestDto);
            map.put("yfy_data", data);
            ApiManager.getLoginApi()
                    .searchMyTeamByKeyword(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponseBody<HtoTeamResultDto>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            compositeDisposable.add(disposable);
                        }

                        @Override
                        public void onNext(ApiResponseBody<HtoTeamResultDto> data) {
                            DebugLog.i("TeamSearchResultActivity->onNext:" + data.toString());
                            switch (data.getYfy_check().getStatus()) {
                                case 0:
                                    HtoTeamResultDto htoTeamResultDto = data.getResponseData(HtoTeamResultDto.class);
                                    List<TeamDto> teamDtoList = htoTeamResultDto.getMyTeamVOList();
                                    if (pageCount == 1) {
                                        helper.clear();
                                        displayTeamDtoList.clear();
                                        if (teamDtoList == null || teamDtoList.size() == 0) {//数据为空
                                            NullableData nullableData = new NullableData(R.mipmap.quwufenlei_null_icon, "搜索结果为空");
                                            viewBinding.pullLoadMoreRecyclerView.setNullableData(nullableData);
                                        } else {
                                            viewBinding.pullLoadMoreRecyclerView.setNullableData(null);
                                        }
                                    }
                                    helper.clear();
                                    if (teamDtoList != null && teamDtoList.size() > 0) {
                                        //获取申请中的小队id，与每个小队的id比较，如果相等，就设置这个小队为已申请状态。
                                        ArrayList<String> idList = GlobalVariable.getApplyingTeamids();
                                        for (TeamDto teamDto : teamDtoList) {
                                            SelectTeamData selectData = new SelectTeamData(teamDto);
                                            boolean flag = true;
                                            for (int i = 0; i < idList.size() && flag; i++) {
                                                if (idList.get(i).equals(teamDto.getId())) {
                                                    selectData.setSelect(true);
                                                    flag = false;
                                                }
                                            }
                                            // Type argument 1 marks entries from the my-team
                                            // search.
                                            helper.add(1, selectData);

                                        }

                                    }
                                    // Appends this page after rows from earlier pages, as in the
                                    // hot search.
                                    displayTeamDtoList.addAll(helper.getDatas());
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                case -2://需要重新登录
                                    startActivity(LoginActivity.class, null);
                                    finish();
                                    break;
                                default:
                                    showToast(data.getYfy_check().getDesc());
                                    break;
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            showToast(e.getMessage());
                            // Keeps the page number in step after a failed load-more so a retry
                            // requests the same page.
                            if (pageCount > 1) {
                                pageCount--;
                            }
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }

                    });

        } else {//搜索活动小队列表

            // Activity-team search: used for every searchType other than 0 and 1, scoped to the
            // activity id from the intent.
            requestDto.setYfy_header(getHeadEntity());
            //请求体
            paramsDto.setPageSize(pageSize);
            paramsDto.setPageNo(pageCount);
            // Sends the activity id and the keyword as teamName, not teamKeyword, to the goods
            // API's actTeam endpoint.
            paramsDto.setActivityId(id);
            paramsDto.setTeamName(searchKey);
            requestDto.setYfy_body(paramsDto);
            String data = JsonUtils.getJsonFromObject(requestDto);
            map.put("yfy_data", data);
            DebugLog.i("TeamSearchResultActivity->searchTeamData请求体" + data);
            ApiManager.getGoodsApi()
                    .actTeam(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponseBody<TeamRankDto>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(ApiResponseBody<TeamRankDto> teamRankBeanApiResponseBody) {
                            DebugLog.i("sjz==rank=" + teamRankBeanApiResponseBody.toString());
                            switch (teamRankBeanApiResponseBody.getYfy_check().getStatus()) {
                                case 0:
                                    // The result is read from yfy_check's data as a TeamRankDto;
                                    // its team list drives the rows.
                                    TeamRankDto teamRankBean = teamRankBeanApiResponseBody.getYfy_check().getData(TeamRankDto.class);
                                    teamRankBean.getActivity();
                                    List<TeamDto> teamBeanList = teamRankBean.getTeamList();
                                    if (pageCount == 1) {
                                        helper.clear();
                                        displayTeamDtoList.clear();
                                        if (teamBeanList == null || teamBeanList.size() == 0) {//数据为空
                                            NullableData nullableData = new NullableData(R.mipmap.quwufenlei_null_icon, "搜索结果为空");
                                            viewBinding.pullLoadMoreRecyclerView.setNullableData(nullableData);
                                        } else {
                                            viewBinding.pullLoadMoreRecyclerView.setNullableData(null);
                                        }
                                    }
                                    helper.clear();
                                    if (teamBeanList != null && teamBeanList.size() > 0) {
                                        //获取申请中的小队id，与每个小队的id比较，如果相等，就设置这个小队为已申请状态。
                                        ArrayList<String> idList = GlobalVariable.getApplyingTeamids();
                                        for (TeamDto teamDto : teamBeanList) {
                                            SelectTeamData selectData = new SelectTeamData(teamDto);
                                            boolean flag = true;
                                            for (int i = 0; i < idList.size() && flag; i++) {
                                                if (idList.get(i).equals(teamDto.getId())) {
                                                    selectData.setSelect(true);
                                                    flag = false;
                                                }
                                            }
                                            // Type argument 2 marks entries from the activity-team
                                            // search.
                                            helper.add(2, selectData);
                                        }

                                    }
                                    displayTeamDtoList.addAll(helper.getDatas());
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                case -2://需要重新登录
                                    startActivity(LoginActivity.class, null);
                                    finish();
                                    break;
                                default:
                                    showToast(teamRankBeanApiResponseBody.getYfy_check().getDesc());

                                    break;
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            showToast(e.getMessage());
                            // Same rollback as the other branches, so the next load-more retries
                            // this page.
                            if (pageCount > 1) {
                                pageCount--;
                            }
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }

                    });
        }
    }

    @Override
    public void onRefresh() {
        // Decides from the keyword saved by the last search, not from the field's current text;
        // searchTeamData then reads the field again. Before any search has run, searchKey is still
        // unset.
        if (StringHelper.isEmpty(searchKey)) {
            viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            showToast("搜索条件不能为空");
            return;
        }
        // Refresh always restarts at page 1, so the handler clears the list and re-evaluates the
        // empty-result view.
        pageCount = 1;
        searchTeamData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request is sent. If the keyword is blank, searchTeamData
        // returns early and lowers the page number again.
        pageCount++;
        searchTeamData();

    }
}
