/*
 * Holds typed references to the views of the fragment_activites_list layout and to the bindings of
 * its three included layouts, and it makes the tree of bindings act as one unit. mapBindings fills
 * a 15-slot array that uses two static tables: one for the includes and one for the views with
 * ids. After that, invalidation, pending checks, lifecycle owners and execution are each passed on
 * to the three child bindings. When a child reports that it changed as a whole, onFieldChange
 * routes the report by its local field id to a handler, and that handler sets the child's bit in
 * mDirtyFlags.
 */
package com.ixdavo.infuneye.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdavo.infuneye.R;

@SuppressWarnings("unchecked")
public class FragmentActivitesListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each setIncludes call names the slot of the view that holds the include, the slot that
        // receives the included binding and the included layout. For example, the view in slot 2
        // (collapsingToolbarLayout) contains item_activity, and that binding goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2, 
            new String[] {"item_activity"},
            new int[] {4},
            new int[] {com.ixdavo.infuneye.R.layout.item_activity});
        sIncludes.setIncludes(3, 
            new String[] {"item_teamt"},
            new int[] {5},
            new int[] {com.ixdavo.infuneye.R.layout.item_teamt});
        sIncludes.setIncludes(1, 
            new String[] {"empty_act_layout"},
            new int[] {6},
            new int[] {com.ixdavo.infuneye.R.layout.empty_act_layout});
        // The id slots 7 to 14 follow the include slots 4 to 6, so the highest slot is 14, which
        // gives the array size of 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.iv_share, 11);
        sViewsWithIds.put(R.id.iv_search, 12);
        sViewsWithIds.put(R.id.pullLoadMoreRecyclerView, 13);
        sViewsWithIds.put(R.id.tv_creat, 14);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    @Nullable
    public final com.ixdavo.infuneye.databinding.EmptyActLayoutBinding emptyActLayout;
    @Nullable
    public final com.ixdavo.infuneye.databinding.ItemActivityBinding itemActivity;
    @Nullable
    public final com.ixdavo.infuneye.databinding.ItemTeamtBinding itemTeamt;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivSearch;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvCreat;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemActivity
        flag 1 (0x2L): itemTeamt
        flag 2 (0x4L): emptyActLayout
        flag 3 (0x8L): null
    flag mapping end*/
    public FragmentActivitesListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 local fields are ids 0, 1 and 2, which match the itemActivity, itemTeamt and
        // emptyActLayout cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[7];
        this.collapsingToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[2];
        this.collapsingToolbarLayout.setTag(null);
        this.emptyActLayout = (com.ixdavo.infuneye.databinding.EmptyActLayoutBinding) bindings[6];
        // Links the included binding to this one so that its rebind requests are routed through
        // this binding and it runs when executeBindingsOn is called from executeBindings.
        setContainedBinding(this.emptyActLayout);
        this.itemActivity = (com.ixdavo.infuneye.databinding.ItemActivityBinding) bindings[4];
        setContainedBinding(this.itemActivity);
        this.itemTeamt = (com.ixdavo.infuneye.databinding.ItemTeamtBinding) bindings[5];
        setContainedBinding(this.itemTeamt);
        this.ivBack = (android.widget.ImageView) bindings[9];
        this.ivSearch = (android.widget.ImageView) bindings[12];
        this.ivShare = (android.widget.ImageView) bindings[11];
        this.mboundView1 = (android.support.design.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.pullLoadMoreRecyclerView = (com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView) bindings[13];
        // The root view is the refresh layout in slot 0, which is the view that bind checks for
        // the layout tag.
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[10];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[8];
        this.tvCreat = (android.widget.TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3 (0x8L), which is kept apart from the bits 0x1L, 0x2L and 0x4L
                // that the change handlers set for the children.
                mDirtyFlags = 0x8L;
        }
        // Invalidates each child as well so that the whole tree rebinds, not only this binding.
        itemActivity.invalidateAll();
        itemTeamt.invalidateAll();
        emptyActLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first, then each child in turn; the first one with
        // pending work returns true, and false is returned only when all four are clear.
        if (itemActivity.hasPendingBindings()) {
            return true;
        }
        if (itemTeamt.hasPendingBindings()) {
            return true;
        }
        if (emptyActLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner, which may be null, to this binding and to each included binding so
     * that they observe one lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemActivity.setLifecycleOwner(lifecycleOwner);
        itemTeamt.setLifecycleOwner(lifecycleOwner);
        emptyActLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0, 1 or 2 returns false and marks nothing. For example, localFieldId 1
        // with fieldId 0 sets bit 0x2L and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeItemActivity((com.ixdavo.infuneye.databinding.ItemActivityBinding) object, fieldId);
            case 1 :
                return onChangeItemTeamt((com.ixdavo.infuneye.databinding.ItemTeamtBinding) object, fieldId);
            case 2 :
                return onChangeEmptyActLayout((com.ixdavo.infuneye.databinding.EmptyActLayoutBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onChangeItemActivity(com.ixdavo.infuneye.databinding.ItemActivityBinding ItemActivity, int fieldId) {
        // Only fieldId 0 marks the bit; any other fieldId returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTeamt(com.ixdavo.infuneye.databinding.ItemTeamtBinding ItemTeamt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyActLayout(com.ixdavo.infuneye.databinding.EmptyActLayoutBinding EmptyActLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock before the children run, so an invalidation that
        // arrives while they execute stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding writes no views itself; it runs the pending bindings of the children in the
        // same order that invalidateAll uses.
        executeBindingsOn(itemActivity);
        executeBindingsOn(itemTeamt);
        executeBindingsOn(emptyActLayout);
    }

    @NonNull
    public static FragmentActivitesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentActivitesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentActivitesListBinding)DataBindingUtil.inflate(inflater, com.ixdavo.infuneye.R.layout.fragment_activites_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentActivitesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentActivitesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.ixdavo.infuneye.R.layout.fragment_activites_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentActivitesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentActivitesListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that includes the actual tag when the view is not the tagged
        // root of fragment_activites_list, for example when its tag is null.
        if (!"layout/fragment_activites_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentActivitesListBinding(bindingComponent, view);
    }
}
