/*
 * Binds the message screen layout: a shared header include plus five row containers (system,
 * activity, fans, comment, collect), each paired with a TextView, all exposed as final fields. The
 * layout holds no variables, so executing bindings only forwards to the header include. sIncludes
 * and sViewsWithIds tell mapBindings where each view lands. The constructor casts those slots into
 * fields, registers the header as a child, clears the root tag and then invalidates everything.
 * Lifecycle owner changes, invalidation and pending checks are all passed on to the header as
 * well.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixdavo.infuneye.BR;
import com.ixdavo.infuneye.R;

public class ActivityMessageBinding extends ViewDataBinding {
    /**
     * There are twelve slots in total; slot 0, the root, includes the header layout in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns slots 2 to 11 in pairs: each row's LinearLayout takes an even slot and its TextView
     * the next odd one, for example ll_fans in 6 and ll_fans_content in 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutCommonHeaderBinding layoutCommonHeader;
    @NonNull
    public final LinearLayout llActivity;
    @NonNull
    public final TextView llActivityContent;
    @NonNull
    public final LinearLayout llCollect;
    @NonNull
    public final TextView llCollectContent;
    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final TextView llCommentContent;
    @NonNull
    public final LinearLayout llFans;
    @NonNull
    public final TextView llFansContent;
    @NonNull
    public final LinearLayout llSystem;
    @NonNull
    public final TextView llSystemContent;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a header change and 0x2 a full invalidation. The initial -1L keeps the binding
     * pending until the constructor's invalidateAll sets the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"layout_common_header"},
                new int[]{1},
                new int[]{R.layout.layout_common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_system, 2);
        sViewsWithIds.put(R.id.ll_system_content, 3);
        sViewsWithIds.put(R.id.ll_activity, 4);
        sViewsWithIds.put(R.id.ll_activity_content, 5);
        sViewsWithIds.put(R.id.ll_fans, 6);
        sViewsWithIds.put(R.id.ll_fans_content, 7);
        sViewsWithIds.put(R.id.ll_comment, 8);
        sViewsWithIds.put(R.id.ll_comment_content, 9);
        sViewsWithIds.put(R.id.ll_collect, 10);
        sViewsWithIds.put(R.id.ll_collect_content, 11);
    }

    public ActivityMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local observed field, the header include, matches the single case in onFieldChange.
        super(bindingComponent, root, 1);
        // The array length of 12 must match the slot numbers used in the static tables, or the
        // index reads below would fall outside it.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.layoutCommonHeader = (LayoutCommonHeaderBinding) bindings[1];
        setContainedBinding(this.layoutCommonHeader);
        this.llActivity = (LinearLayout) bindings[4];
        this.llActivityContent = (TextView) bindings[5];
        this.llCollect = (LinearLayout) bindings[10];
        this.llCollectContent = (TextView) bindings[11];
        this.llComment = (LinearLayout) bindings[8];
        this.llCommentContent = (TextView) bindings[9];
        this.llFans = (LinearLayout) bindings[6];
        this.llFansContent = (TextView) bindings[7];
        this.llSystem = (LinearLayout) bindings[2];
        this.llSystemContent = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // mboundView0 is the root, so this clears the marker tag that bind checks, after mapping
        // has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment drops any pending 0x1 bit, since the full-invalidation bit covers
            // it.
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so the scheduled rebind also runs its own bindings.
        layoutCommonHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending if this level has any bit set; otherwise the answer comes
            // from the header.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCommonHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCommonHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is accepted, the value is ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the header, is observed; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommonHeader((LayoutCommonHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommonHeader(LayoutCommonHeaderBinding object, int fieldId) {
        // Only BR._all marks the header dirty. For example, flags of 0x2 become 0x3 here, and
        // executeBindings resets them to 0.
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
            // The flags are reset before the header executes, so a change it reports meanwhile
            // remains pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutCommonHeader);
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMessageBinding>inflate(inflater, R.layout.activity_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates without a parent and then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_message, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout raises an exception instead of producing a
        // binding.
        if (!"layout/activity_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageBinding(bindingComponent, view);
    }
}
