/*
 * Wraps the fragment_team_interseting layout, whose root SmartRefreshLayout holds a FrameLayout
 * with an included layout_empty and a RecyclerView. Besides holding views, it owns a child
 * LayoutEmptyBinding: invalidation, pending checks, the lifecycle owner and binding passes all go
 * to the child too, and a change the child reports sets a bit in this binding's own flags. Bit 1
 * records an invalidate of this binding and bit 0 records a change from the child.
 */
package com.ixdavo.infuneye.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixdavo.infuneye.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentTeamIntersetingBinding extends ViewDataBinding {
    /**
     * Declares four slots and records that the view in slot 1 contains an include whose binding
     * goes into slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @Nullable
    public final LayoutEmptyBinding empty;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    private final FrameLayout mboundView1;

    static {
        // Ties parent slot 1 to one include named layout_empty at slot 2, inflated from
        // R.layout.layout_empty; recyclerView then takes slot 3 by id and the root refreshLayout
        // takes slot 0.
        sIncludes.setIncludes(1, new String[]{"layout_empty"}, new int[]{2}, new int[]{R.layout.layout_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public FragmentTeamIntersetingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final argument 1 reserves one observed local field, id 0, which is the included
        // binding that onFieldChange later receives.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.empty = (LayoutEmptyBinding)bindings[2];
        // Makes the child a contained binding, so its changes come back through onFieldChange with
        // local id 0.
        this.setContainedBinding(this.empty);
        this.mboundView1 = (FrameLayout)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.recyclerView = (RecyclerView)bindings[3];
        this.refreshLayout = (SmartRefreshLayout)bindings[0];
        // Both the root and the FrameLayout carried tags used for mapping; both are cleared once
        // their slots are filled.
        this.refreshLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this){
            // Sets bit 1 for this binding; the child is invalidated too, so both rebind on the
            // next pass.
            this.mDirtyFlags = 2L;
        }

        this.empty.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this){
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Own flags are checked first; even when they are clear, pending work in the child still
        // counts.
        if (this.empty.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner as this binding, so any lifecycle-aware data it observes
        // follows the same lifecycle.
        this.empty.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local id 0 is the only observed field, the included binding; any other id is
                // ignored.
                return this.onChangeEmpty((LayoutEmptyBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEmpty(LayoutEmptyBinding Empty, int fieldId) {
        // Only field id 0 counts as a change: it sets bit 0 and returns true so a rebind follows.
        // For example flags of 0 become 1, and flags of 2 become 3.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this){
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this){
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // This binding has no expressions of its own, so the pass only runs the child's pending
        // bindings.
        executeBindingsOn(this.empty);
    }

    @NonNull
    public static FragmentTeamIntersetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeamIntersetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentTeamIntersetingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_team_interseting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTeamIntersetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeamIntersetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_team_interseting, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTeamIntersetingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeamIntersetingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_team_interseting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentTeamIntersetingBinding(bindingComponent, view);
        }
    }
}
