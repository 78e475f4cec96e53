/*
 * Gives typed access to the member_footer layout: a root LinearLayout, two inner LinearLayouts, an
 * ImageView and three TextViews. None of them has a data variable or expression. The static
 * inflate overloads and bind all reach the constructor. The constructor uses mapBindings to sort
 * the tree's views into a seven-slot array by the static id table, then assigns each field from
 * its slot. Rebinding clears a single dirty flag and touches no view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixdavo.infuneye.R;

public class MemberFooterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imgUserIcon;
    @NonNull
    public final LinearLayout llChart;
    @NonNull
    public final LinearLayout llMine;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvShareCount;
    /**
     * All bits are set at first, so the binding reads as pending until executeBindings resets the
     * flag to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots follow the order of the put calls, not field order. ll_mine is 1 and tv_detail is
        // 6, and index 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_mine, 1);
        sViewsWithIds.put(R.id.img_user_icon, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_share_count, 4);
        sViewsWithIds.put(R.id.ll_chart, 5);
        sViewsWithIds.put(R.id.tv_detail, 6);
    }

    public MemberFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots cover the root plus six mapped ids. Adding an id to the table means raising
        // this size and adding a matching field.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each cast relies on the table above. imgUserIcon reads slot 2 because img_user_icon was
        // put at 2, and llChart reads slot 5.
        this.imgUserIcon = (ImageView) bindings[2];
        this.llChart = (LinearLayout) bindings[5];
        this.llMine = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvDetail = (TextView) bindings[6];
        this.tvName = (TextView) bindings[3];
        this.tvShareCount = (TextView) bindings[4];
        // Removes the layout tag from the root, now that bind has verified it, before setRootTag
        // records this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes of the flag happen only inside this lock. This matches the read in
        // hasPendingBindings and the reset in executeBindings.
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

    /**
     * With no declared variables, any id returns true and the argument is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always false, since no observable fields are registered.
     */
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

    /**
     * Uses the default component, then delegates to DataBindingUtil with the given parent and
     * attach choice.
     */
    @NonNull
    public static MemberFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MemberFooterBinding>inflate(inflater, R.layout.member_footer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MemberFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.member_footer, null, false), bindingComponent);
    }

    @NonNull
    public static MemberFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the root's tag is not exactly "layout/member_footer_0",
        // including when it is null.
        if (!"layout/member_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MemberFooterBinding(bindingComponent, view);
    }
}
