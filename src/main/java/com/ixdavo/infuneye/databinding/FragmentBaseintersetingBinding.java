/*
 * Holds typed references to the views of the fragment_baseinterseting layout and connects them to
 * the data-binding framework. A static table maps twelve view ids to slots 1 to 12, and
 * mapBindings fills those slots from the root view, with the root RelativeLayout in slot 0. The
 * constructor casts each slot into its field, clears the root marker tag and schedules a first
 * rebind. The layout has no variables and no observed fields, so executeBindings only resets
 * mDirtyFlags. The inflate overloads either hand the layout to DataBindingUtil or inflate it
 * without a parent and pass it to bind, which checks the root tag.
 */
package com.ixdavo.infuneye.databinding;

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
public class FragmentBaseintersetingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // The slot numbers here must stay below the array size of 13 passed to mapBindings; a new
        // id at slot 13 would need that size raised to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rll_head, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.iv_message, 4);
        sViewsWithIds.put(R.id.tv_message, 5);
        sViewsWithIds.put(R.id.tab, 6);
        sViewsWithIds.put(R.id.top_tabLayout, 7);
        sViewsWithIds.put(R.id.layout_category, 8);
        sViewsWithIds.put(R.id.tv_now_category_name, 9);
        sViewsWithIds.put(R.id.tv_more, 10);
        sViewsWithIds.put(R.id.top_viewPager, 11);
        sViewsWithIds.put(R.id.layout_refresh, 12);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivMessage;
    @NonNull
    public final android.widget.LinearLayout layoutCategory;
    @NonNull
    public final android.widget.LinearLayout layoutRefresh;
    @NonNull
    public final android.widget.LinearLayout llSearch;
    @NonNull
    public final android.widget.RelativeLayout rllHead;
    @NonNull
    public final android.widget.RelativeLayout tab;
    @NonNull
    public final android.support.design.widget.TabLayout topTabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager topViewPager;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.TextView tvMore;
    @NonNull
    public final android.widget.TextView tvNowCategoryName;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 passed to super means no local fields are observed, so onFieldChange is never needed
     * to mark flags.
     */
    public FragmentBaseintersetingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is filled with the root view found by its layout tag, and the remaining slots
        // come from sViewsWithIds by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivHead = (android.widget.ImageView) bindings[2];
        this.ivMessage = (android.widget.ImageView) bindings[4];
        this.layoutCategory = (android.widget.LinearLayout) bindings[8];
        this.layoutRefresh = (android.widget.LinearLayout) bindings[12];
        this.llSearch = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        this.rllHead = (android.widget.RelativeLayout) bindings[1];
        this.tab = (android.widget.RelativeLayout) bindings[6];
        this.topTabLayout = (android.support.design.widget.TabLayout) bindings[7];
        this.topViewPager = (android.support.v4.view.ViewPager) bindings[11];
        this.tvMessage = (android.widget.TextView) bindings[5];
        this.tvMore = (android.widget.TextView) bindings[10];
        this.tvNowCategoryName = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // This runs after setRootTag so that the rebind it requests applies to a binding that is
        // already registered on its root view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every id and value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock means a later invalidateAll sets them
            // again and is not lost; no view is written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentBaseintersetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseintersetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentBaseintersetingBinding)DataBindingUtil.inflate(inflater, com.ixdavo.infuneye.R.layout.fragment_baseinterseting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBaseintersetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseintersetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.ixdavo.infuneye.R.layout.fragment_baseinterseting, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBaseintersetingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseintersetingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that includes the actual tag when the view is not the tagged
        // root of this layout; a null tag or another layout's tag fails here.
        if (!"layout/fragment_baseinterseting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBaseintersetingBinding(bindingComponent, view);
    }
}
