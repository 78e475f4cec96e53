/*
 * Loads the goods categories from the server, shows the current one's name, and hosts a pager with
 * one IntersetingFrag per tab status. getNowCatcode exposes the chosen code, and
 * notifyFeedsCatCode tells the attached feeds it changed. fetchCategories runs on each initView
 * and on the refresh button; it resets to the first category, builds the pager once, and
 * afterwards notifies the feeds only when the code changed. A category picked in
 * MoreInterestCategoryActivity comes back through onActivityResult. The avatar and unread badge
 * follow the login state: onResume redraws them and calls notiyRefreshUnreadCount, whose count the
 * registered receiver shows.
 */
package com.ixdavo.infuneye.ui.interesting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.HomeMainActivity;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindFragment;
import com.ixdavo.infuneye.broadcastReceiver.UnReadMessageCountReceiver;
import com.ixdavo.infuneye.databinding.FragmentBaseintersetingBinding;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.CatEntity;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.interesting.activity.MoreInterestCategoryActivity;
import com.ixdavo.infuneye.ui.interesting.activity.SearchActivity;
import com.ixdavo.infuneye.ui.interesting.adapter.InterseFragmentStatePagerAdapter;
import com.ixdavo.infuneye.ui.me.activity.MessageActivity;
import com.ixdavo.infuneye.ui.me.activity.SettingActivity;
import com.ixdavo.infuneye.util.ImageLoader;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Home's interest feed: the items of the chosen category, newest or hottest, one IntersetingFrag
 * per tab. "More" picks the category; the search bar opens the search; the message icon, with the
 * unread count, opens the message centre and the head what the Me tab's head opens, behind the
 * log-in.
 */
public class IntersetingBaseFrag extends BaseDatabindFragment {
    /**
     * Request code that onActivityResult matches.
     */
    private static final int REQUEST_CATEGORY = 100;
    /** The tabs, by the tabStatus each one asks the feed for: 0 newest, 1 hottest. */
    private static final int[] TAB_STATUSES = {0, 1};

    /**
     * Set in getContentView; every other method uses it, so they need the view to exist.
     */
    private FragmentBaseintersetingBinding binding;
    /**
     * Built once by showFeed after the first successful fetch and null until then; it outlives a
     * rebuilt view.
     */
    private InterseFragmentStatePagerAdapter pagerAdapter;
    /**
     * Server order; categoryIndex points into it.
     */
    private final List<CatEntity> categories = new ArrayList<>();
    /**
     * Valid only while categories is non-empty; each successful fetch resets it to 0.
     */
    private int categoryIndex;

    @NonNull
    @Override
    protected View getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_baseinterseting, container, false);
        return binding.getRoot();
    }

    /** Shows the unread count that Home broadcasts, as the Me tab does. */
    private final UnReadMessageCountReceiver unreadReceiver = new UnReadMessageCountReceiver(new UnReadMessageCountReceiver.RefreshUnReadReceiver() {
        @Override
        public void onRefreshUnReadSuccess(long count) {
            binding.tvMessage.setText(String.valueOf(count));
            // A count of 0 is hidden, and INVISIBLE keeps the badge's space.
            binding.tvMessage.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    });

    @Override
    protected void initView() {
        // Registered on each initView and unregistered in onDestroy.
        getActivity().registerReceiver(unreadReceiver, new IntentFilter(HomeMainActivity.ACTION_UNREAD_MESSAGE_COUNT));
        // When the view is rebuilt, the kept adapter is reattached instead of new feed fragments
        // being built.
        if (pagerAdapter != null) {
            binding.topViewPager.setAdapter(pagerAdapter);
            binding.topTabLayout.setupWithViewPager(binding.topViewPager);
        }
        fetchCategories();
    }

    @Override
    protected void initListener() {
        binding.tvMore.setOnClickListener(this);
        binding.llSearch.setOnClickListener(this);
        binding.layoutRefresh.setOnClickListener(this);
        binding.ivMessage.setOnClickListener(this);
        binding.ivHead.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (setting.isLoginStatu()) {
            // Circle-cropped head portrait, with the default portrait as placeholder and on error.
            ImageLoader.getInstance().displayCircleCropTransform(setting.get_head_portrait(), binding.ivHead, R.mipmap.default_protrait, R.mipmap.default_protrait);
            ((HomeMainActivity) getActivity()).notiyRefreshUnreadCount();
        } else {
            binding.ivHead.setImageResource(R.mipmap.default_protrait);
            // Logged out: default head and no badge.
            binding.tvMessage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(unreadReceiver);
    }

    /** The code of the category shown, or "" for every category. */
    public String getNowCatcode() {
        // "" when there are no categories, as before the first fetch or when the server sent none.
        return categories.isEmpty() ? "" : categories.get(categoryIndex).getCatCode();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                // Before categories load, More does nothing.
                if (!categories.isEmpty()) {
                    ArrayList<String> names = new ArrayList<>();
                    for (CatEntity category : categories) {
                        names.add(category.getCatName());
                    }
                    Intent intent = new Intent(mContext, MoreInterestCategoryActivity.class);
                    // The names go in server order with the current index, so the returned
                    // position indexes the same list.
                    intent.putStringArrayListExtra(MoreInterestCategoryActivity.INIT_SELECT_CATEGORYLIST_KEY, names);
                    intent.putExtra(MoreInterestCategoryActivity.INIT_SELECT_CATEGOR_INDEX_KEY, categoryIndex);
                    startActivityForResult(intent, REQUEST_CATEGORY);
                }
                break;
            case R.id.ll_search:
                startActivity(SearchActivity.class, null);
                break;
            case R.id.layout_refresh:
                fetchCategories();
                break;
            case R.id.iv_message:
                // Both messages and the head lead to login when logged out.
                startActivity(setting.isLoginStatu() ? MessageActivity.class : LoginActivity.class, null);
                break;
            case R.id.iv_head:
                startActivity(setting.isLoginStatu() ? SettingActivity.class : LoginActivity.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CATEGORY && resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra falls back to the current index, which the check below ignores.
            int index = data.getIntExtra(MoreInterestCategoryActivity.SELECT_CATEGORY_POSITION_KEY, categoryIndex);
            // Out-of-range or unchanged positions cause no reload.
            if (index >= 0 && index < categories.size() && index != categoryIndex) {
                categoryIndex = index;
                showCategory();
                notifyFeedsCatCode();
            }
        }
    }

    /**
     * pagerAdapter is non-null here: both callers run only after a successful fetch, and that
     * fetch builds the adapter.
     */
    private void notifyFeedsCatCode() {
        for (int i = 0; i < TAB_STATUSES.length; i++) {
            Fragment fragment = pagerAdapter.getCurrentFragment(i);
            // Positions with no fragment yet, or one not attached, are skipped.
            if (fragment instanceof IntersetingFrag && fragment.isAdded()) {
                ((IntersetingFrag) fragment).notifyChangeCatCode();
            }
        }
    }

    private void showCategory() {
        // Needs categoryIndex to be valid, so it is called only with a non-empty list.
        binding.tvNowCategoryName.setText(categories.get(categoryIndex).getCatName());
        binding.layoutCategory.setVisibility(View.VISIBLE);
    }

    private void showFeed() {
        List<Fragment> fragments = new ArrayList<>();
        // One feed per status, in the same order as the titles below: first newest, then hottest.
        for (int status : TAB_STATUSES) {
            fragments.add(IntersetingFrag.newInstance(status));
        }
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tab_newest));
        titles.add(getString(R.string.tab_hottest));
        // The child fragment manager makes the feeds belong to this fragment.
        pagerAdapter = new InterseFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles);
        binding.topViewPager.setAdapter(pagerAdapter);
        binding.topTabLayout.setupWithViewPager(binding.topViewPager);
    }

    private void fetchCategories() {
        RequestDto requestDto = new RequestDto();
        // The request is the base class's header with an empty body, sent as JSON in the form
        // field yfy_data.
        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(new HashMap<String, String>());
        Map<String, String> map = new HashMap<>();
        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        // Runs on the IO scheduler and delivers on the main thread, where the views are changed.
        ApiManager.getGoodsApi().fetchAllGoodsCategory(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<List<CatEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the base class's compositeDisposable.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<List<CatEntity>> value) {
                        // A nonzero status shows the server's text, shows the refresh button and
                        // keeps the old categories.
                        if (value.getYfy_check().getStatus() != 0) {
                            showToast(value.getYfy_check().getDesc());
                            binding.layoutRefresh.setVisibility(View.VISIBLE);
                            return;
                        }
                        List<CatEntity> list = value.getResponseListData(new TypeToken<List<CatEntity>>() {
                        }.getType());
                        // Read before clearing, so the check below compares the old and new codes.
                        String previousCatCode = getNowCatcode();
                        categories.clear();
                        // A null list leaves categories empty; the feed is still built, with code
                        // "".
                        if (list != null) {
                            categories.addAll(list);
                        }
                        // Always back to the first category, even after the user picked another.
                        categoryIndex = 0;
                        binding.layoutRefresh.setVisibility(View.GONE);
                        if (!categories.isEmpty()) {
                            showCategory();
                        }
                        if (pagerAdapter == null) {
                            showFeed();
                        } else if (!TextUtils.equals(previousCatCode, getNowCatcode())) {
                            notifyFeedsCatCode();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the error text and the refresh button, keeping
                        // the old categories.
                        showToast(e.getMessage());
                        binding.layoutRefresh.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
