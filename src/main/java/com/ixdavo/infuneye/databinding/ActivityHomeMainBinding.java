/*
 * Turns the activity_home_main layout into typed view fields. The constructor maps the inflated
 * tree into a seven-slot array, copies each slot into a field, attaches this binding to the root
 * and marks everything dirty. The layout has no variables or observed fields, so the dirty flag
 * only records whether a rebind is pending, and executeBindings just clears it. Every static
 * inflate and bind path ends in the constructor; bind first checks the root's layout marker tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixdavo.infuneye.R;

public class ActivityHomeMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final LinearLayout llTabs;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvTabActivity;
    @NonNull
    public final TextView tvTabInterest;
    @NonNull
    public final TextView tvTabMe;
    @NonNull
    public final TextView tvTabTeam;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views found by id rather than by binding tag. Each value is the array slot that
        // mapBindings fills; slot 0 is kept for the root, so six ids need seven slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.ll_tabs, 2);
        sViewsWithIds.put(R.id.tv_tab_interest, 3);
        sViewsWithIds.put(R.id.tv_tab_activity, 4);
        sViewsWithIds.put(R.id.tv_tab_team, 5);
        sViewsWithIds.put(R.id.tv_tab_me, 6);
    }

    public ActivityHomeMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: the view with id fl_content lands in bindings[1], and the four tab text views
        // land in slots 3 to 6. The casts below throw if the layout changes a view's type.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flContent = (FrameLayout) bindings[1];
        this.llTabs = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvTabActivity = (TextView) bindings[4];
        this.tvTabInterest = (TextView) bindings[3];
        this.tvTabMe = (TextView) bindings[6];
        this.tvTabTeam = (TextView) bindings[5];
        // Clears the root's plain tag, which held the layout marker that bind checks, before
        // setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing into them; with nothing tracked, one bit is
            // enough to mean rebind everything.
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
    public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHomeMainBinding>inflate(inflater, R.layout.activity_home_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the marker tag
        // is still checked.
        return bind(inflater.inflate(R.layout.activity_home_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHomeMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag, or with another layout's marker, throws here; a null tag shows as
        // "null" in the message.
        if (!"layout/activity_home_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeMainBinding(bindingComponent, view);
    }
}
