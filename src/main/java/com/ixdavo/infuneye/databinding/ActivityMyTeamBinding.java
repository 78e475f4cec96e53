/*
 * Binds the team screen layout: a tools icon, two tab-like rows with their texts, two indicator
 * views and a ViewPager, exposed as final fields through ten slots. There are no includes,
 * variables or observed fields, so its only state is one dirty bit that invalidateAll sets and
 * executeBindings clears. The constructor maps the slots, clears the root tag and invalidates.
 * ActivityMyTeamMainBinding holds an instance of this class as an included child and forwards
 * invalidation and execution to it.
 */
package com.ixdavo.infuneye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixdavo.infuneye.R;

public class ActivityMyTeamBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivTools;
    @NonNull
    public final LinearLayout llActivity;
    @NonNull
    public final LinearLayout llIntrest;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvActivity;
    @NonNull
    public final TextView tvCreat;
    @NonNull
    public final TextView tvIntrest;
    @NonNull
    public final View viewIndicator;
    @NonNull
    public final View viewIndicator1;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Only bit 0x1 is used, set by invalidateAll. The initial -1L keeps hasPendingBindings true
     * until the constructor's invalidateAll sets the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // The layout has no include, so mapBindings receives null here.
        sIncludes = null;
        // Slots 1 to 9 come from view ids; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_tools, 1);
        sViewsWithIds.put(R.id.ll_activity, 2);
        sViewsWithIds.put(R.id.ll_intrest, 3);
        sViewsWithIds.put(R.id.tv_activity, 4);
        sViewsWithIds.put(R.id.tv_creat, 5);
        sViewsWithIds.put(R.id.tv_intrest, 6);
        sViewsWithIds.put(R.id.view_indicator, 7);
        sViewsWithIds.put(R.id.view_indicator1, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    public ActivityMyTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observed fields, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        // The array length of 10 covers slot 0 plus the nine id-mapped slots.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivTools = (ImageView) bindings[1];
        this.llActivity = (LinearLayout) bindings[2];
        this.llIntrest = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvActivity = (TextView) bindings[4];
        this.tvCreat = (TextView) bindings[5];
        this.tvIntrest = (TextView) bindings[6];
        this.viewIndicator = (View) bindings[7];
        this.viewIndicator1 = (View) bindings[8];
        this.viewPager = (ViewPager) bindings[9];
        // Slot 0 is the root, so this clears the marker tag that bind checks.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no children, pending state depends solely on this flag being nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id returns true and the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every notification reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply; clearing the flag is the whole execution, and it
        // turns hasPendingBindings false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation and binding to DataBindingUtil with this layout's resource id.
        return DataBindingUtil.<ActivityMyTeamBinding>inflate(inflater, R.layout.activity_my_team, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates without a parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_my_team, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; any other tag raises an exception.
        if (!"layout/activity_my_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyTeamBinding(bindingComponent, view);
    }
}
