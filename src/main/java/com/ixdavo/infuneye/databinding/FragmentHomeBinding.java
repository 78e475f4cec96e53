/*
 * Holds typed references to the four views of the fragment_home layout: the RelativeLayout root
 * plus an ImageView, a TabLayout and a ViewPager found by id. Callers obtain an instance through
 * the inflate or bind overloads, and bind rejects any view whose tag is not
 * layout/fragment_home_0. The layout has no variables or observed fields, so the dirty flags only
 * track whether a full invalidation is still pending, and executeBindings just clears them.
 */
package com.ixdavo.infuneye.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdavo.infuneye.R;

public class FragmentHomeBinding extends ViewDataBinding {


    /**
     * There are no included layouts, so mapBindings receives null here and finds only the tagged
     * root and the views listed by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 come from view ids. Slot 0 is the root, found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_tools, 1);
        sViewsWithIds.put(R.id.top_tabLayout, 2);
        sViewsWithIds.put(R.id.top_viewPager, 3);
    }

    @NonNull
    public final android.widget.ImageView ivTools;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.support.design.widget.TabLayout topTabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager topViewPager;
    /**
     * Only bit 0x1 is used, to mark a full invalidation. The starting value -1L keeps the binding
     * pending until the constructor's invalidateAll sets the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed local fields, which is why onFieldChange returns false for every input.
        super(bindingComponent, root, 0);
        // Fills a 4-slot array; each cast below reads one slot, for example slot 2 becomes
        // topTabLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivTools = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's binding tag is cleared once it has been used to locate the view.
        this.mboundView0.setTag(null);
        this.topTabLayout = (android.support.design.widget.TabLayout) bindings[2];
        this.topViewPager = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only flag. requestRebind then schedules a run of executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value means an invalidation has not yet been executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; every id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock means a concurrent invalidateAll is either seen in this pass
            // or left set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @android.support.annotation.NonNull
    public static FragmentHomeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentHomeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Hands inflation and binding of fragment_home to DataBindingUtil.
        return android.databinding.DataBindingUtil.<FragmentHomeBinding>inflate(inflater, com.ixdavo.infuneye.R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentHomeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentHomeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes the root through bind for the tag check.
        return bind(inflater.inflate(com.ixdavo.infuneye.R.layout.fragment_home, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentHomeBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentHomeBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag throws RuntimeException before any slot cast can run.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
