/*
 * Gives typed fields for the views of the top_team_fragment layout, so callers reach them without
 * lookups by id. The static inflate overloads either hand the work to DataBindingUtil or inflate
 * the layout themselves and pass it to bind, which checks the root tag and then builds the
 * binding. The constructor fills each field from the slot that sViewsWithIds assigns to that view.
 * invalidateAll then sets mDirtyFlags and asks for a rebind. The layout binds no variables, so
 * executeBindings only clears that flag under the same lock.
 */
package com.ixdavo.infuneye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixdavo.infuneye.R;

public class TopTeamFragmentBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts; it is passed on to mapBindings as
     * is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, which needs no
     * entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivTools;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout topTabLayout;
    @NonNull
    public final ViewPager topViewPager;
    @NonNull
    public final TextView tvSearch;
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_tools, 1);
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.top_tabLayout, 4);
        sViewsWithIds.put(R.id.top_viewPager, 5);
    }

    public TopTeamFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable fields watched; with 0, onFieldChange
        // never sees a real change.
        super(bindingComponent, root, 0);
        // 6 slots cover the root at 0 and the five ids at 1 to 5; for example R.id.iv_tools maps
        // to 1, so bindings[1] becomes ivTools.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivTools = (ImageView) bindings[1];
        this.llSearch = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.topTabLayout = (TabLayout) bindings[4];
        this.topViewPager = (ViewPager) bindings[5];
        this.tvSearch = (TextView) bindings[3];
        // Clears the layout tag that bind checked; setRootTag then attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this same lock in hasPendingBindings and
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TopTeamFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopTeamFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; attachToRoot decides
        // whether the view is added to root.
        return DataBindingUtil.<TopTeamFragmentBinding>inflate(inflater, R.layout.top_team_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TopTeamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopTeamFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is never attached, and then goes through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.top_team_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static TopTeamFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopTeamFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal makes a null tag fail the check instead of throwing
        // NullPointerException; any other view throws a RuntimeException.
        if (!"layout/top_team_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopTeamFragmentBinding(bindingComponent, view);
    }
}
