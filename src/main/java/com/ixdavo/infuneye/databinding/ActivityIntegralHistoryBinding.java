/*
 * Binds the activity_integral_history layout: two image views, a type row, a swipe-menu list
 * inside a refresh layout, two text views, and an included empty-state layout. The constructor
 * maps the tree into nine slots, registers the empty-state binding as a child and marks everything
 * dirty. The child is the single observed local field: bit 0x1 flags a change to it and bit 0x2
 * flags a full rebind. Invalidation, pending checks, lifecycle owner and executeBindings all reach
 * the child too. Callers get an instance from inflate or bind, which both end in the constructor.
 */
package com.ixdavo.infuneye.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import com.ixdavo.infuneye.BR;
import com.ixdavo.infuneye.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ActivityIntegralHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSelect;
    @Nullable
    public final LayoutEmptyBinding layoutEmpty;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SwipeMenuRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvType;
    /**
     * All bits are set until invalidateAll narrows the flags to 0x2, so the binding never appears
     * idle before its first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // Nine slots: the root at 0, the empty-state include at 1, and seven views by id at 2 to
        // 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Declares one include under the root, the layout_empty layout, bound into slot 1.
        sIncludes.setIncludes(0,
                new String[]{"layout_empty"},
                new int[]{1},
                new int[]{R.layout.layout_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_select, 3);
        sViewsWithIds.put(R.id.ll_type, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.tv_total, 7);
        sViewsWithIds.put(R.id.tv_type, 8);
    }

    public ActivityIntegralHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The include count and id table must agree with the slot indexes cast below. Example:
        // refreshLayout is read from bindings[6] because the table maps its id to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[2];
        this.ivSelect = (ImageView) bindings[3];
        this.layoutEmpty = (LayoutEmptyBinding) bindings[1];
        // Links the empty-state binding to this one so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutEmpty);
        this.llType = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.recyclerView = (SwipeMenuRecyclerView) bindings[5];
        this.refreshLayout = (SmartRefreshLayout) bindings[6];
        this.tvTotal = (TextView) bindings[7];
        this.tvType = (TextView) bindings[8];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so its views are rebuilt on the next pass rather than
        // left as they were.
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps this binding reported as pending, even when this
        // binding's own flags are zero.
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child on the same lifecycle owner as the parent.
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the empty-state binding; any other id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutEmpty((LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutEmpty(LayoutEmptyBinding object, int fieldId) {
        // Only BR._all counts as a change. Example: with flags at 0, a whole-child change ORs in
        // 0x1, so hasPendingBindings returns true until the next executeBindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags before running the child means a change raised during that run
            // sets a new bit and is not dropped.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass as the parent.
        executeBindingsOn(layoutEmpty);
    }

    @NonNull
    public static ActivityIntegralHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityIntegralHistoryBinding>inflate(inflater, R.layout.activity_integral_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIntegralHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_integral_history, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityIntegralHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root's tag is anything other than this layout's marker, including when
        // the view has no tag.
        if (!"layout/activity_integral_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIntegralHistoryBinding(bindingComponent, view);
    }
}
