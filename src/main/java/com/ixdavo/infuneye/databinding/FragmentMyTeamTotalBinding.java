/*
 * Wraps the inflated fragment_my_team_total layout, a FrameLayout root holding a
 * SmartRefreshLayout, a PullLoadMoreRecyclerView and a TextView, and exposes those views as final
 * fields. Every inflate and bind factory ends in the constructor, which maps the view tree once
 * into an array and takes each field from its slot. The binding holds no variables, so its dirty
 * flag only records whether a rebind is pending and updates no views.
 */
package com.ixdavo.infuneye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMyTeamTotalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the array slot mapBindings fills for it; slot 0 goes to the tagged
     * root, so ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so a new binding reports pending work; invalidateAll replaces it
     * with 1 and executeBindings resets it to 0, always under the binding's lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvCreat;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.pullLoadMoreRecyclerView, 2);
        sViewsWithIds.put(R.id.tv_creat, 3);
    }

    public FragmentMyTeamTotalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 for the root FrameLayout and 1 to 3 from sViewsWithIds, so R.id.tv_creat,
        // mapped to 3, lands in bindings[3] and becomes tvCreat.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout)bindings[0];
        // The tag that bind checks is only needed while mapping, so it is removed once the root
        // has been found.
        this.mboundView0.setTag((Object)null);
        this.pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView)bindings[2];
        this.refreshLayout = (SmartRefreshLayout)bindings[1];
        this.tvCreat = (TextView)bindings[3];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this){
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this){
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this){
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentMyTeamTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyTeamTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMyTeamTotalBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_my_team_total, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyTeamTotalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyTeamTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the root tag must
        // match this layout or a RuntimeException is thrown.
        return bind(inflater.inflate(R.layout.fragment_my_team_total, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMyTeamTotalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyTeamTotalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal keeps a null tag from throwing here; it is refused like
        // any other wrong tag.
        if (!"layout/fragment_my_team_total_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentMyTeamTotalBinding(bindingComponent, view);
        }
    }
}
