/*
 * Holds typed references to the fragment_interset layout: a SmartRefreshLayout root and the
 * PullLoadMoreRecyclerView inside it. Instances come from the inflate overloads or from bind,
 * which checks the root's tag first. The constructor maps both views into a 2-slot array and
 * starts fully invalid. With no variables, observed fields or includes, the dirty flags only
 * record a pending full invalidation, which executeBindings clears.
 */
package com.ixdavo.infuneye.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdavo.infuneye.R;

public class FragmentIntersetBinding extends ViewDataBinding {


    /**
     * There are no includes, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the recycler view is found by id, in slot 1. The root in slot 0 is found by its
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pullLoadMoreRecyclerView, 1);
    }

    @NonNull
    public final com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Bit 0x1 is the one flag and marks a full invalidation. The starting value -1L keeps the
     * binding pending until the constructor sets the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentIntersetBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // There are no observed local fields, so onFieldChange has no case to handle.
        super(bindingComponent, root, 0);
        // Fills two slots: slot 0 is the root refreshLayout and slot 1 is the recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.pullLoadMoreRecyclerView = (com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView) bindings[1];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        // The root's tag is cleared once it has been used to locate the view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag and schedules executeBindings through requestRebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value means the invalidation has not yet been run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and drops the value, since none are declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock keeps an invalidation made during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @android.support.annotation.NonNull
    public static FragmentIntersetBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentIntersetBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_interset and builds this binding type from it.
        return android.databinding.DataBindingUtil.<FragmentIntersetBinding>inflate(inflater, com.ixdavo.infuneye.R.layout.fragment_interset, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentIntersetBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentIntersetBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind so that the tag check applies.
        return bind(inflater.inflate(com.ixdavo.infuneye.R.layout.fragment_interset, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentIntersetBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentIntersetBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not layout/fragment_interset_0, including a null tag, throws
        // RuntimeException.
        if (!"layout/fragment_interset_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIntersetBinding(bindingComponent, view);
    }
}
