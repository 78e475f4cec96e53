/*
 * Gives typed access to the fragment_interseting layout: its SmartRefreshLayout root and the
 * PullLoadMoreRecyclerView it contains. The inflate overloads and bind produce instances, and bind
 * verifies the root's tag before the constructor runs. The constructor maps the two views into a
 * 2-slot array and marks the binding fully invalid. The layout has no variables, observed fields
 * or includes, so mDirtyFlags only records a pending full invalidation, which executeBindings
 * clears.
 */
package com.ixdavo.infuneye.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdavo.infuneye.R;

public class FragmentIntersetingBinding extends ViewDataBinding {


    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the recycler view, matched by id. Slot 0, the root, is located by its tag
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pullLoadMoreRecyclerView, 1);
    }

    @NonNull
    public final com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * The single flag, 0x1, marks a full invalidation. The starting value -1L makes the binding
     * pending before the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentIntersetingBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // A count of zero observed local fields, so onFieldChange returns false for every input.
        super(bindingComponent, root, 0);
        // Builds a 2-slot array: slot 0 becomes refreshLayout and slot 1 becomes
        // pullLoadMoreRecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.pullLoadMoreRecyclerView = (com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView) bindings[1];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        // The root's tag has served its purpose once the root is mapped, so it is cleared.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag, then requestRebind schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means an invalidation is still waiting to be executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; any id is reported as set and the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and resetting the flags under the lock means an invalidation made during the
            // pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @android.support.annotation.NonNull
    public static FragmentIntersetingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentIntersetingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_interseting and returns this binding type.
        return android.databinding.DataBindingUtil.<FragmentIntersetingBinding>inflate(inflater, com.ixdavo.infuneye.R.layout.fragment_interseting, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentIntersetingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentIntersetingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(com.ixdavo.infuneye.R.layout.fragment_interseting, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentIntersetingBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentIntersetingBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Roots without the tag layout/fragment_interseting_0, including those with a null tag,
        // throw RuntimeException.
        if (!"layout/fragment_interseting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIntersetingBinding(bindingComponent, view);
    }
}
