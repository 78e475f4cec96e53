/*
 * Lets the user pick one team from two collapsible lists, their own teams and activity teams, and
 * returns it to the caller. initView reads the preselected id and the show-activity flag from the
 * Intent, fires both requests and binds a TeamAdapter to each RecyclerView. Results arrive on the
 * main thread and fill myTeamDtoList and activityTeamDtoList as SelectTeamData rows, with the
 * preselected id marked. Tapping a row stores it in selectTeamDto and re-marks the selection
 * across both lists through handleSelect. The header's tv_ex view ends the screen and returns the
 * stored team with RESULT_OK only if a row was tapped.
 */
package com.ixdavo.infuneye.ui.discover.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivitySelectTeamBinding;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.discover.adapter.TeamAdapter;
import com.ixdavo.infuneye.ui.discover.data.SelectTeamData;
import com.ixdavo.infuneye.util.DebugLog;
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

public class SelectTeamActivity extends BaseDatabindActivity<ActivitySelectTeamBinding> {

    /**
     * Intent extra key for a boolean that defaults to true when absent. When it is false, no
     * activity teams are listed and that section is hidden.
     */
    public static final String KEY_SHOW_ACTIVITY = "KEY_SHOW_ACTIVITY";

    /**
     * Rows for the team-type 0 request, in server order. Responses append to this list, and it is
     * the list handed to myTeamAdapter.
     */
    private List<SelectTeamData> myTeamDtoList = new ArrayList<>();

    /**
     * Rows for the team-type 1 request. It holds only teams with activity status 2, and only when
     * showAcitivy is true.
     */
    private List<SelectTeamData> activityTeamDtoList = new ArrayList<>();

    private TeamAdapter myTeamAdapter;

    private TeamAdapter activityTeamAdapter;

    /**
     * Id of the team shown as selected on arrival, read from the selectTeamId extra. If the extra
     * is missing this becomes null and no row starts selected, because equals(null) is false.
     */
    private String selectTeamId = "";

    /**
     * Set only by a row tap, not by the preselected id, so finishing without tapping returns no
     * result.
     */
    private TeamDto selectTeamDto;

    private boolean showAcitivy = true;

    @Override
    protected void initView() {
        selectTeamId = getIntent().getStringExtra("selectTeamId");
        showAcitivy = getIntent().getBooleanExtra(KEY_SHOW_ACTIVITY, true);

        viewBinding.layoutCommonHeader.tvTitle.setText("选择小队");
        viewBinding.layoutCommonHeader.rightText.setText("完成");
        // Both requests start before the adapters exist. This works because observeOn delivers the
        // results on the main thread after initView has returned.
        getMyTeamData();
        getAcTeamData();
        myTeamAdapter = new TeamAdapter();
        activityTeamAdapter = new TeamAdapter();
        viewBinding.rcAct.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.rcMy.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.rcAct.setAdapter(activityTeamAdapter);
        viewBinding.rcMy.setAdapter(myTeamAdapter);
    }

    @Override
    protected void initListener() {
        viewBinding.rlMine.setOnClickListener(this);
        viewBinding.layoutCommonHeader.tvEx.setOnClickListener(this);
        viewBinding.rlActivity.setOnClickListener(this);
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
        myTeamAdapter.setOnItemClickListener(new TeamAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Rows are SelectTeamData, which the code passes wherever a TeamDto is expected,
                // so the row itself is stored and later put in the result Intent.
                selectTeamDto = myTeamDtoList.get(position);
                handleSelect(myTeamDtoList.get(position));
            }
        });
        activityTeamAdapter.setOnItemClickListener(new TeamAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                selectTeamDto = activityTeamDtoList.get(position);
                handleSelect(activityTeamDtoList.get(position));
            }
        });
    }


    /**
     * Marks every row in both lists whose id equals the tapped team's id, clears all others, then
     * refreshes both adapters. For example, tapping a team with id 7 in the activity list unmarks
     * the previously marked row in the own-team list. A team with id 7 that appears in both lists
     * ends up marked in both.
     */
    private void handleSelect(TeamDto teamDto) {
        for (SelectTeamData selectTeamData : myTeamDtoList) {
            selectTeamData.setSelect(selectTeamData.getId().equals(teamDto.getId()));
        }
        myTeamAdapter.updateData(myTeamDtoList);
        for (SelectTeamData selectTeamData : activityTeamDtoList) {
            selectTeamData.setSelect(selectTeamData.getId().equals(teamDto.getId()));
        }
        activityTeamAdapter.updateData(activityTeamDtoList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_mine:
                // Collapses or expands the own-team section. Both branches rotate the arrow from 0
                // to 180 degrees about its centre over 500 ms. With no fillAfter set, the view
                // returns to 0 degrees when the animation ends, and the image swapped in
                // onAnimationEnd then shows the new direction: arrow_up after collapsing,
                // arrow_down after expanding.
                if (viewBinding.layoutMyTeam.getVisibility() == View.VISIBLE) {
                    viewBinding.layoutMyTeam.setVisibility(View.GONE);
                    RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(500);
                    rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            viewBinding.ivArrow.setImageResource(R.mipmap.arrow_up);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    viewBinding.ivArrow.startAnimation(rotateAnimation);


                } else {
                    viewBinding.layoutMyTeam.setVisibility(View.VISIBLE);
                    RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(500);
                    rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            viewBinding.ivArrow.setImageResource(R.mipmap.arrow_down);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    viewBinding.ivArrow.startAnimation(rotateAnimation);

                }
                break;
            case R.id.rl_activity:
                // Same collapse and expand behaviour as the own-team section, applied to the
                // activity section and its ivArrowAty icon.
                if (viewBinding.layoutActTeam.getVisibility() == View.VISIBLE) {
                    viewBinding.layoutActTeam.setVisibility(View.GONE);
                    RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(500);
                    rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            viewBinding.ivArrowAty.setImageResource(R.mipmap.arrow_up);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    viewBinding.ivArrowAty.startAnimation(rotateAnimation);


                } else {
                    viewBinding.layoutActTeam.setVisibility(View.VISIBLE);
                    RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(500);
                    rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            viewBinding.ivArrowAty.setImageResource(R.mipmap.arrow_down);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    viewBinding.ivArrowAty.startAnimation(rotateAnimation);

                }
                break;
            case R.id.tv_ex:
                // Without a tapped row no result is set, so the caller receives the activity's
                // default canceled result.
                if (selectTeamDto != null) {
                    Intent intent = new Intent();
                    intent.putExtra("teamDto", selectTeamDto);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_team;
    }

    private void getMyTeamData() {
        Map<String, String> options = new HashMap<>();
        RequestDto requestDto = new RequestDto();
        CommonParamsDto commonParamsDto = new CommonParamsDto();
        // Team type 0 fills the own-team section. getAcTeamData sends the same request with type
        // 1.
        commonParamsDto.setTeamType("0");
        commonParamsDto.setPageNo(1);
        // Requests page 1 with a page size of 999999999, and no other page is ever requested, so
        // this one response is all the list holds.
        commonParamsDto.setPageSize(999999999);
        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(commonParamsDto);
        String reqBody = JsonUtils.getJsonFromObject(requestDto);
        DebugLog.i("SelectTeamActivity->getMyTeamData请求体:" + reqBody);
        options.put("yfy_data", reqBody);
        ApiManager.getGoodsApi().searchMyTeamByUserId(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponseBody<List<TeamDto>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(ApiResponseBody<List<TeamDto>> listApiResponseBody) {
                DebugLog.i("SelectTeamActivity->getMyTeamData:" + listApiResponseBody.toString());
                switch (listApiResponseBody.getYfy_check().getStatus()) {
                    case 0:
                        List<TeamDto> teamList = listApiResponseBody.getResponseListData(new TypeToken<List<TeamDto>>() {
                        }.getType());
                        // Each response appends to myTeamDtoList rather than replacing it. Rows
                        // whose id equals selectTeamId start marked.
                        for (TeamDto teamDto : teamList) {
                            SelectTeamData selectTeamData = new SelectTeamData(teamDto);
                            selectTeamData.setSelect(teamDto.getId().equals(selectTeamId));
                            myTeamDtoList.add(selectTeamData);
                        }
                        // From 14 teams up, the list gets layout weight 1 so it fills the
                        // remaining space of its LinearLayout parent instead of sizing to its
                        // content. With 13 teams the layout params stay unchanged. This checks the
                        // raw response size, which here equals the number of rows added.
                        if (teamList.size() >= 14) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewBinding.rcMy.getLayoutParams();
                            layoutParams.weight = 1;
                            viewBinding.rcMy.setLayoutParams(layoutParams);
                        }
                        myTeamAdapter.updateData(myTeamDtoList);
                        // tvCount shows how many rows the list holds.
                        viewBinding.tvCount.setText(String.valueOf(myTeamDtoList.size()));
                        break;
                    // Status -2 opens LoginActivity and closes this screen. Other non-zero
                    // statuses show the server description.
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
                // A failed request only shows the exception message, and the section keeps
                // whatever rows it had.
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void getAcTeamData() {
        Map<String, String> options = new HashMap<>();
        RequestDto requestDto = new RequestDto();
        CommonParamsDto commonParamsDto = new CommonParamsDto();
        commonParamsDto.setTeamType("1");
        commonParamsDto.setPageNo(1);
        commonParamsDto.setPageSize(999999999);
        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(commonParamsDto);
        String reqBody = JsonUtils.getJsonFromObject(requestDto);
        DebugLog.i("SelectTeamActivity->getAcTeamData请求体:" + reqBody);
        options.put("yfy_data", reqBody);
        ApiManager.getGoodsApi().searchMyTeamByUserId(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponseBody<List<TeamDto>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(ApiResponseBody<List<TeamDto>> listApiResponseBody) {
                DebugLog.i("SelectTeamActivity->getAcTeamData=" + listApiResponseBody.toString() + "\n" + showAcitivy);
                switch (listApiResponseBody.getYfy_check().getStatus()) {
                    case 0:
                        List<TeamDto> teamList = listApiResponseBody.getResponseListData(new TypeToken<List<TeamDto>>() {
                        }.getType());
                        //如果是活动
                        if (showAcitivy) {
                            for (TeamDto teamDto : teamList) {
                                //只加载进行中的活动
                                if (teamDto.getActivityStatus() == 2) {
                                    SelectTeamData selectTeamData = new SelectTeamData(teamDto);
                                    selectTeamData.setSelect(teamDto.getId().equals(selectTeamId));
                                    activityTeamDtoList.add(selectTeamData);
                                }
                            }
                        }
                        // Unlike the own-team check, this counts the filtered rows. For example,
                        // 20 teams with only 3 in status 2 leave the layout unchanged.
                        if (activityTeamDtoList.size() >= 14) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewBinding.rcAct.getLayoutParams();
                            layoutParams.weight = 1;
                            viewBinding.rcAct.setLayoutParams(layoutParams);
                        }
                        // An empty activity list hides the whole section header. This always
                        // happens when showAcitivy is false, since nothing was added above.
                        if (activityTeamDtoList.size() == 0) {
                            viewBinding.rlActivity.setVisibility(View.GONE);
                        }
                        activityTeamAdapter.updateData(activityTeamDtoList);
                        viewBinding.tvCountActivity.setText(String.valueOf(activityTeamDtoList.size()));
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
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
