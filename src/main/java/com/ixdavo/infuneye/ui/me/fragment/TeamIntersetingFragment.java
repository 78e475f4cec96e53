/*
 * Loads one team's items page by page (10 per page) from the goods API and shows them in a
 * two-column staggered grid, with pull-to-refresh and load-more. newInstance stores the request
 * type and team id as arguments, and initView builds the adapter and reads them back. onResume and
 * the refresh listener reset to page 1, and load-more advances pageIndex, all through
 * fetchTeamDetailGoodsList. That method clears alldataList for page 1 and appends for later pages.
 * Item taps open a member or detail screen, like taps post a like and patch the item locally, and
 * onActivityResult uses clickPos to copy back what the detail screen returns.
 */
package com.ixdavo.infuneye.ui.me.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindFragment;
import com.ixdavo.infuneye.databinding.FragmentTeamIntersetingBinding;
import com.ixdavo.infuneye.dto.IntrestDetailDto;
import com.ixdavo.infuneye.dto.LikedBodyDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.dto.TeamDetailGoodsListDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.entity.ImageSizeData;
import com.ixdavo.infuneye.entity.IterEntity;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.activities.activity.MemberDetailActivity;
import com.ixdavo.infuneye.ui.activities.activity.TeamDetailActivity;
import com.ixdavo.infuneye.ui.interesting.activity.IntrestDetailActivity;
import com.ixdavo.infuneye.ui.interesting.adapter.IntersetingRecycleViewAdapter;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamIntersetingFragment extends BaseDatabindFragment {
    /**
     * One-based number of the last page requested. onResume and refresh reset it to 1, and
     * onLoadMore raises it only when every page so far came back full.
     */
    private int pageIndex = 1;
    private IntersetingRecycleViewAdapter mRecyclerViewAdapter;
    /**
     * Items shown in the grid, in adapter order. It is handed to the adapter in initView, and
     * every change to it is followed by notifyDataSetChanged.
     */
    private List<IterEntity> alldataList = new ArrayList<>();
    private FragmentTeamIntersetingBinding fragmentIntersetingBinding;

    private static final String TYPE_KEY = "TYPE_KEY";
    private static final String TEAMID_KEY = "TEAMID_KEY";
    private String requestType;//请求类型
    private String teamId;
    /**
     * Position of the last tapped item, saved before the detail screen opens so onActivityResult
     * knows which entry to update.
     */
    private int clickPos;
    /**
     * Request code for both ways of opening the detail screen; onActivityResult acts only on
     * results carrying it.
     */
    private static final int RESUEST_CODE = 10099;

    @Override
    public void onClick(View v) {

    }

    /**
     * The two values go into the arguments Bundle rather than fields, so they are still there when
     * initView reads them with getArguments.
     */
    public static TeamIntersetingFragment newInstance(String requestType, String teamId) {
        final TeamIntersetingFragment fragment = new TeamIntersetingFragment();
        final Bundle args = new Bundle();
        args.putString(TYPE_KEY, requestType);
        args.putString(TEAMID_KEY, teamId);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected View getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because initView, the listeners and the network callbacks all reach
        // their views through this binding, so they depend on this method having run first.
        fragmentIntersetingBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_interseting, container, false);
        return fragmentIntersetingBinding.getRoot();
    }

    @Override
    protected void initView() {
        fragmentIntersetingBinding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        fragmentIntersetingBinding.refreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // Converts the 18 dp gap to pixels for the current density; at density 3.0 it gives 54 px.
        int itemDivider = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                18,
                dm);
        // Width of one column: screen width minus the gap, halved. For example, (1080 - 54) / 2 =
        // 513 px.
        int twidth = (dm.widthPixels - itemDivider) / 2;
        mRecyclerViewAdapter = new IntersetingRecycleViewAdapter(twidth, alldataList);
        mRecyclerViewAdapter.setOnItemClickListener(new IntersetingRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(final int pos, View v) {
                clickPos = pos;
                // A tap on the avatar opens the member page with the item's user id; a tap
                // anywhere else opens the detail screen for the item's id.
                if (v.getId() == R.id.img_user_icon) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", alldataList.get(pos).getUserId());
                    startActivity(MemberDetailActivity.class, bundle);
                } else {
                    Intent intent = new Intent(getActivity(), IntrestDetailActivity.class);
                    intent.putExtra("id", mRecyclerViewAdapter.getIterEntity(pos).getId());
                    ImageSizeData imageSizeData = mRecyclerViewAdapter.getIterEntity(pos).getImageSizeData();
                    // If either side of the image exceeds 5000 px, the detail screen opens without
                    // the shared-image transition and without the size extra.
                    if (imageSizeData.getHeight() > 5000 || imageSizeData.getWidth() > 5000) {
                        startActivityForResult(intent, RESUEST_CODE);
                    } else {
                        // Scales the height to the full screen width while keeping the aspect
                        // ratio. Multiplying before dividing keeps integer precision; a 1080 px
                        // screen and an 800x1200 image give 1080 * 1200 / 800 = 1620.
                        int mheight = getResources().getDisplayMetrics().widthPixels * imageSizeData.getHeight() / imageSizeData.getWidth();
                        ImageSizeData data = new ImageSizeData();
                        data.setWidth(imageSizeData.getWidth());
                        data.setHeight(mheight);
                        data.setResizePic(imageSizeData.getResizePic());
                        // The detail screen receives the original width, the scaled height and the
                        // resized picture. The tapped item's iv_tupian view is shared under the
                        // image_transitions_name string.
                        intent.putExtra("transitions_img", data);
                        View view = v.findViewById(R.id.iv_tupian);
                        ActivityOptionsCompat mActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                                view, getString(R.string.image_transitions_name));
                        startActivityForResult(intent, RESUEST_CODE, mActivityOptions.toBundle());
                    }

                }
            }

            @Override
            public void onLikeClick(final int isLike, final int pos) {
                // Two checks run before any request. A logged-out user, or a user liking their own
                // item (server user id equals the stored one), gets a toast and nothing is sent.
                String id = alldataList.get(pos).getId();
                String userId = alldataList.get(pos).getUserId();
                if (!setting.isLoginStatu()) {
                    showToast("您当前处于未登录状态，不能点赞哦！");
                    return;
                }
                if (setting.getUserId().equals(userId)) {
                    showToast("不能给自己的趣物点赞哦！");
                    return;
                }
                //点赞
                final Map<String, String> map = new HashMap<>();
                RequestDto requestDto = new RequestDto();
                requestDto.setYfy_header(getHeadEntity());
                LikedBodyDto bodyDto = new LikedBodyDto();
                bodyDto.setGoodsId(id);
                bodyDto.setLikeNumber(isLike);
                requestDto.setYfy_body(bodyDto);
                map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
                ApiManager.getGoodsApi().postLikeGoods(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ApiResponseBody<CodeResult>>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                compositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(ApiResponseBody<CodeResult> response) {
                                DebugLog.i("sjz=" + response.toString());
                                // Status 0 means success, and -2 sends the user to the login
                                // screen and finishes the host activity. Any other status shows
                                // the server's description.
                                switch (response.getYfy_check().getStatus()) {
                                    default:
                                        //失败
                                        showToast(response.getYfy_check().getDesc());
                                        break;
                                    case 0:
                                        // The item is updated locally instead of being reloaded.
                                        // When isLike is 1, the flag becomes "1" and the count
                                        // goes up by one (5 becomes 6); any other value sets "0"
                                        // and takes one away.
                                        boolean isLikes = isLike == 1;
                                        alldataList.get(pos).setIsLike(isLikes ? "1" : "0");
                                        int lkeNumber = isLikes ? alldataList.get(pos).getLikeNumber() + 1 :
                                                alldataList.get(pos).getLikeNumber() - 1;
                                        alldataList.get(pos).setLikeNumber(lkeNumber);
                                        mRecyclerViewAdapter.notifyDataSetChanged();
                                        break;
                                    case -2:
                                        //未登录
                                        startActivity(LoginActivity.class, null);
                                        getActivity().finish();
                                        break;
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast(e.getMessage());
                                DebugLog.e("TeamIntersetingFragment->onError:" + e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });

        fragmentIntersetingBinding.recyclerView.setAdapter(mRecyclerViewAdapter);
        // Both arguments are read here, and fetchTeamDetailGoodsList puts them in every request
        // body, so a fetch issued before initView would send nulls.
        requestType = getArguments().getString(TYPE_KEY);
        teamId = getArguments().getString(TEAMID_KEY);

    }

    @Override
    public void onResume() {
        super.onResume();
        // 获取团队详情中的趣物列表
        fragmentIntersetingBinding.refreshLayout.setEnableLoadMore(true);
        pageIndex = 1;
        fetchTeamDetailGoodsList(pageIndex);
    }

    @Override
    protected void initListener() {
        fragmentIntersetingBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh animation stops after a fixed 1000 ms, whether or not the request
                // has finished.
                refreshlayout.finishRefresh(1000);
                refreshlayout.setEnableLoadMore(true);
                pageIndex = 1;
                fetchTeamDetailGoodsList(pageIndex);
                ((TeamDetailActivity) getActivity()).notifyRemoveChange();
            }
        });
        //加载更多
        fragmentIntersetingBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A short total means the last page was not full, so paging stops. With pageIndex
                // 2, 17 items is less than 20 and disables load-more, while exactly 20 items
                // requests page 3.
                if (alldataList.size() < pageIndex * 10) {
                    refreshlayout.finishLoadmore();
                    refreshlayout.setEnableLoadMore(false);
                } else {
                    refreshlayout.finishLoadmore(1000);
                    pageIndex++;
                    fetchTeamDetailGoodsList(pageIndex);
                }
            }
        });
    }

    /**
     * pageNo 1 replaces the whole list and updates the empty view; any higher page only appends.
     */
    private void fetchTeamDetailGoodsList(final int pageNo) {
        RequestDto dto = new RequestDto();
        final Map<String, String> map = new HashMap<>();
        dto.setYfy_header(getHeadEntity());
        TeamDetailGoodsListDto body = new TeamDetailGoodsListDto();
        // The page size of 10 must agree with the pageIndex * 10 test in onLoadMore, or paging
        // would stop too early or run past the end.
        body.setPageSize(10);
        body.setPageNo(pageNo);
        body.setType(requestType);
        body.setTeamId(teamId);
        dto.setYfy_body(body);
        map.put("yfy_data", JsonUtils.getJsonFromObject(dto));
        ApiManager.getGoodsApi().teamDetailGoodsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<List<IterEntity>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<List<IterEntity>> response) {
                        DebugLog.i("TeamIntersetingFragment->onNext:" + response.toString());
                        switch (response.getYfy_check().getStatus()) {
                            default:
                                showToast(response.getYfy_check().getDesc());
                                break;
                            case 0:
                                // The anonymous TypeToken subclass keeps the generic
                                // List<IterEntity> type at runtime, so getResponseListData can
                                // parse the payload as a list of entities.
                                java.lang.reflect.Type type = new TypeToken<List<IterEntity>>() {
                                }.getType();
                                List<IterEntity> tlist = response.getResponseListData(type);
                                // The empty-state view is shown or hidden only on the first page.
                                // An empty later page just adds nothing, and load-more stops on
                                // the next pull through the size check.
                                if (pageNo == 1) {
                                    alldataList.clear();
                                    if (tlist.size() == 0) {
                                        fragmentIntersetingBinding.empty.llNull.setVisibility(View.VISIBLE);
                                        fragmentIntersetingBinding.empty.nullText.setText("还没有发布过趣物");
                                        fragmentIntersetingBinding.empty.nullIcon.setImageResource(R.mipmap.quwufenlei_null_icon);
                                    } else {
                                        fragmentIntersetingBinding.empty.llNull.setVisibility(View.GONE);
                                    }
                                }
                                alldataList.addAll(tlist);
                                mRecyclerViewAdapter.notifyDataSetChanged();
                                break;
                            // -2 is handled the same way as in the like request: open the login
                            // screen and finish the host activity.
                            case -2:
                                startActivity(LoginActivity.class, null);
                                getActivity().finish();
                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Acts only on a RESULT_OK reply to RESUEST_CODE, and expects the Intent to carry an
        // IntrestDetailDto under "bean".
        if (resultCode == Activity.RESULT_OK && requestCode == RESUEST_CODE) {
            IterEntity iterEntity = alldataList.get(clickPos);
            IntrestDetailDto intrestDetailDto = (IntrestDetailDto) data.getSerializableExtra("bean");
            // isDel 0 means the item still exists, so its like count and flag are copied onto the
            // tapped entry. Any other value is passed to the host activity through
            // notifyRemoveChange instead.
            if (intrestDetailDto.getIsDel() == 0) {
                iterEntity.setLikeNumber(intrestDetailDto.getLikeNumber());
                iterEntity.setIsLike(String.valueOf(intrestDetailDto.getIsLike()));
            } else {
                ((TeamDetailActivity) getActivity()).notifyRemoveChange();
            }
            mRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

}
