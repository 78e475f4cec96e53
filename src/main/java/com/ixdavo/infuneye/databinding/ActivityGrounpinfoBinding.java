/*
 * Wraps the group-info screen's inflated view tree in typed fields: a swipe-to-refresh root
 * holding a list, name and description text, and an included common header. The constructor maps
 * the tree once into a six-slot array and casts each slot into a final field. The header binding
 * sits in the included slot and is linked to this one as its container. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding's own
 * mDirtyFlags and then pass the same call to the header. The static inflate and bind methods are
 * the entry points, and bind checks the root's layout tag first.
 */
package com.ixdavo.infuneye.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdavo.infuneye.BR;
import com.ixdavo.infuneye.R;

public class ActivityGrounpinfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView groupDuction;
    @NonNull
    public final TextView groupName;
    @Nullable
    public final LayoutCommonHeaderBinding layoutCommonHeader;
    // bit 0x1 marks changes in the included header, 0x2 requests a full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    static {
        // Six slots: the root SwipeRefreshLayout at 0 and the header's parent LinearLayout at 1.
        // The included header fills slot 2, and the id-tagged views fill 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include found inside view slot 1 is placed in slot 2, where the constructor reads it
        // as a LayoutCommonHeaderBinding.
        sIncludes.setIncludes(1,
                new String[]{"layout_common_header"},
                new int[]{2},
                new int[]{R.layout.layout_common_header});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices the constructor casts from, such as slot 3 for
        // the RecyclerView.
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.group_name, 4);
        sViewsWithIds.put(R.id.group_duction, 5);
    }

    public ActivityGrounpinfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the header, dispatched as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.groupDuction = (TextView) bindings[5];
        this.groupName = (TextView) bindings[4];
        this.layoutCommonHeader = (LayoutCommonHeaderBinding) bindings[2];
        // Links the header binding to this one as its container, so it is treated as part of this
        // binding.
        setContainedBinding(this.layoutCommonHeader);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears layout tags on the two container views once mapping has found them, since neither
        // carries an id.
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
        this.swipeRefreshLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs after every field is set, because invalidateAll dereferences layoutCommonHeader.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 outright replaces the header-change bit, since a full rebind covers
            // it; the header is then invalidated as well.
            mDirtyFlags = 0x2L;
        }
        layoutCommonHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when the header has queued work, even if this binding's own flags are
        // clear.
        if (layoutCommonHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the header so both follow the same lifecycle.
        layoutCommonHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the header, is handled; other ids return false and request nothing.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommonHeader((LayoutCommonHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommonHeader(LayoutCommonHeaderBinding object, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true; a single-field
        // change is ignored.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change arriving mid-pass sets new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes any pending work in the included header.
        executeBindingsOn(layoutCommonHeader);
    }

    @NonNull
    public static ActivityGrounpinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrounpinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with this layout's resource id, optionally attaching to
        // root.
        return (ActivityGrounpinfoBinding) DataBindingUtil.<ActivityGrounpinfoBinding>inflate(inflater, R.layout.activity_grounpinfo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGrounpinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrounpinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes the detached view through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_grounpinfo, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGrounpinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrounpinfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, null included, ends in a
        // RuntimeException showing what was found.
        if (!"layout/activity_grounpinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGrounpinfoBinding(bindingComponent, view);
    }
}
