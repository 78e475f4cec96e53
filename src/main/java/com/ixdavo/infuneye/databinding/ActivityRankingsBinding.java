/*
 * Binds the activity_rankings layout, which nests two included layouts, item_rankings and
 * ranking_header, beside an app bar, collapsing toolbar, two back icons, a title and a
 * PullLoadMoreRecyclerView. The constructor maps all nine slots in one pass and registers both
 * includes as children. mDirtyFlags gives each include its own bit, 0x1 for itemRankings and 0x2
 * for rankingHeader, and keeps 0x4 for a full invalidation. Every lifecycle call handles this
 * binding first and then the two children in a fixed order, item_rankings before ranking_header.
 * The static factories check the root tag before constructing.
 */
package com.ixdavo.infuneye.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixdavo.infuneye.BR;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView;

public class ActivityRankingsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @Nullable
    public final ItemRankingsBinding itemRankings;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBackIcon;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @Nullable
    public final RankingHeaderBinding rankingHeader;
    @NonNull
    public final TextView title;
    /**
     * -1L makes the binding pending at once; invalidateAll in the constructor then sets exactly
     * 0x4L.
     */
    private long mDirtyFlags = -1L;

    static {
        // Both includes live under slot 0; item_rankings takes slot 1 and ranking_header slot 2,
        // giving 9 slots with the id views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"item_rankings", "ranking_header"},
                new int[]{1, 2},
                new int[]{R.layout.item_rankings, R.layout.ranking_header});
        // Six id-mapped views fill slots 3 to 8; the constructor's casts depend on these exact
        // indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_back_icon, 6);
        sViewsWithIds.put(R.id.pullLoadMoreRecyclerView, 7);
        sViewsWithIds.put(R.id.title, 8);
    }

    public ActivityRankingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: 0 for itemRankings and 1 for rankingHeader, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        // 1 root + 2 includes + 6 id views = 9, the same size given to IncludedLayouts.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[3];
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[4];
        this.itemRankings = (ItemRankingsBinding) bindings[1];
        // Each include is registered as a child right after its field is set, so both rebind with
        // this binding.
        setContainedBinding(this.itemRankings);
        this.ivBack = (ImageView) bindings[5];
        this.ivBackIcon = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) bindings[7];
        this.rankingHeader = (RankingHeaderBinding) bindings[2];
        setContainedBinding(this.rankingHeader);
        this.title = (TextView) bindings[8];
        // With the root's layout tag cleared, a later bind() on the same view fails its check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit; per-include bits pending at the time are
            // dropped.
            mDirtyFlags = 0x4L;
        }
        // Both children are invalidated, itemRankings first and then rankingHeader.
        itemRankings.invalidateAll();
        rankingHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this mask is 0; the first child with pending work ends the search.
        if (itemRankings.hasPendingBindings()) {
            return true;
        }
        if (rankingHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner goes to this binding and then to each include.
        super.setLifecycleOwner(lifecycleOwner);
        itemRankings.setLifecycleOwner(lifecycleOwner);
        rankingHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; any variable id gets true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the item_rankings include and case 1 the ranking header; unknown ids return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeItemRankings((ItemRankingsBinding) object, fieldId);
            case 1:
                return onChangeRankingHeader((RankingHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemRankings(ItemRankingsBinding object, int fieldId) {
        // A whole-object change of itemRankings sets bit 0x1; after a full invalidation the mask
        // is 0x4 | 0x1 = 0x5.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRankingHeader(RankingHeaderBinding object, int fieldId) {
        // The header uses bit 0x2; with both includes changed after invalidateAll the mask is 0x4
        // | 0x1 | 0x2 = 0x7.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Every bit is cleared under the lock, then both children run outside it.
            mDirtyFlags = 0;
        }
        // Runs itemRankings first and rankingHeader second, the same order used everywhere in this
        // binding.
        executeBindingsOn(itemRankings);
        executeBindingsOn(rankingHeader);
    }

    @NonNull
    public static ActivityRankingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRankingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRankingsBinding>inflate(inflater, R.layout.activity_rankings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRankingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRankingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without attaching to a parent and hands the view to bind() for validation.
        return bind(inflater.inflate(R.layout.activity_rankings, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRankingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRankingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/activity_rankings_0", or a RuntimeException with the
        // actual tag is thrown.
        if (!"layout/activity_rankings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRankingsBinding(bindingComponent, view);
    }
}
