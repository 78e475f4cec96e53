/*
 * Stacks a RecyclerView inside a SwipeRefreshLayout, an empty page and a footer text in a vertical
 * LinearLayout. A swipe sets hasMore back to true and calls the listener's onRefresh. Scrolling
 * down until the list can go no further calls loadMore, which sets loadingMore, shows the footer
 * if it has text and calls onLoadMore. No further load-more can start until
 * setPullLoadMoreCompleted clears loadingMore, so the owner must call it when each refresh or page
 * load ends. setHasMore(false) stops paging until the next swipe.
 */
package com.ixdavo.infuneye.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdavo.infuneye.entity.NullableData;

/**
 * A RecyclerView with its own pull-to-refresh, a load-more when the list is scrolled to its end,
 * a footer text and an empty page. Refresh and load-more are switched on and off apart.
 */
public class PullLoadMoreRecyclerView extends LinearLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final LinearLayout emptyView;
    private final ImageView emptyIcon;
    private final TextView emptyText;
    private final TextView footerView;
    private PullLoadMoreListener listener;
    /**
     * Mirrors whether the swipe gesture is enabled; only isPullRefreshEnable reads it.
     */
    private boolean pullRefreshEnable = true;
    /**
     * Gates loadMore only; the scroll listener still fires but loadMore returns early.
     */
    private boolean pushRefreshEnable = true;
    /**
     * Starts true, is set by setHasMore, and is reset to true by every user swipe refresh.
     */
    private boolean hasMore = true;
    /**
     * True from a successful loadMore until setPullLoadMoreCompleted; the swipe refresh does not
     * clear it.
     */
    private boolean loadingMore;

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 lets the list and the empty page share the space above the
        // footer; setNullableData keeps one of them GONE, so the visible one takes it all.
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        emptyView = new LinearLayout(context);
        emptyView.setOrientation(VERTICAL);
        emptyView.setGravity(Gravity.CENTER);
        emptyIcon = new ImageView(context);
        emptyText = new TextView(context);
        emptyText.setGravity(Gravity.CENTER);
        emptyView.addView(emptyIcon);
        emptyView.addView(emptyText);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setVisibility(GONE);
        // The footer sits below the scrolling list, so it stays put while the list scrolls.
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A list that ran out of pages can page again after a refresh.
                hasMore = true;
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Downward scrolls only, at the bottom edge. Each further scroll event there calls
                // loadMore again; the loadingMore guard turns those into no-ops until the load is
                // completed.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setLinearLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setStaggeredGridLayout(int spanCount) {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        swipeRefreshLayout.setEnabled(enable);
    }

    public void setPushRefreshEnable(boolean enable) {
        pushRefreshEnable = enable;
    }

    /**
     * Only moves the spinner; SwipeRefreshLayout does not call its refresh listener for this, so
     * neither onRefresh nor the hasMore reset happen here.
     */
    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * With empty text the footer stays hidden even while a page loads.
     */
    public void setFooterViewText(String text) {
        footerView.setText(text);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * A non-null value shows the empty page with its icon and text; null shows the list again.
     */
    public void setNullableData(NullableData nullableData) {
        if (nullableData == null) {
            emptyView.setVisibility(GONE);
            swipeRefreshLayout.setVisibility(VISIBLE);
        } else {
            emptyIcon.setImageResource(nullableData.getNullIconRes());
            emptyText.setText(nullableData.getNullText());
            emptyView.setVisibility(VISIBLE);
            swipeRefreshLayout.setVisibility(GONE);
        }
    }

    /**
     * Also ends a swipe refresh. Without this call after a page load, loadingMore stays true and
     * paging stops for good.
     */
    public void setPullLoadMoreCompleted() {
        swipeRefreshLayout.setRefreshing(false);
        loadingMore = false;
        footerView.setVisibility(GONE);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Asks the listener for the next page, once at a time, while there is more and it is on.
     */
    public boolean loadMore() {
        // Any of these four ends the call with no change to state.
        if (!pushRefreshEnable || !hasMore || loadingMore || listener == null) {
            return false;
        }
        loadingMore = true;
        // Set before onLoadMore is called, so a listener that completes synchronously hides the
        // footer again at once.
        footerView.setVisibility(footerView.getText().length() > 0 ? VISIBLE : GONE);
        listener.onLoadMore();
        return true;
    }

    public boolean isPullRefreshEnable() {
        return pullRefreshEnable;
    }
}
